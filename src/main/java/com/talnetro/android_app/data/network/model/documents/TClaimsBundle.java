/*
 * Groups a list of claims with the customer and plantation lists delivered alongside them.
 */
package com.talnetro.android_app.data.network.model.documents;

import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.List;

public class TClaimsBundle {
    public final List<TClaim> claims;
    public final List<TUser> customers;
    public final List<TPlantation> plantations;

    public TClaimsBundle(List<TClaim> claims, List<TUser> customers, List<TPlantation> plantations) {
        this.claims = claims;
        this.customers = customers;
        this.plantations = plantations;
    }
}
