/*
 * Groups invoices with the customer and plantation lists delivered alongside them, with the same
 * shape as TClaimsBundle but holding invoices instead of claims.
 */
package com.talnetro.android_app.data.network.model.documents;

import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.List;

public class TInvoicesBundle {
    public final List<TInvoice> invoices;
    public final List<TUser> customers;
    /**
     * Orders-package TPlantation, as in TClaimsBundle, not the catalog one.
     */
    public final List<TPlantation> plantations;

    public TInvoicesBundle(List<TInvoice> invoices, List<TUser> customers, List<TPlantation> plantations) {
        this.invoices = invoices;
        this.customers = customers;
        this.plantations = plantations;
    }
}
