/*
 * Groups a list of orders with sets of customers and trucks; in the trucks set, trucks sharing an
 * id count as one entry because TTruck equality uses only id.
 */
package com.talnetro.android_app.data.network.model.orders;

import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.List;
import java.util.Set;

public class TOrdersBundle {

    public final List<TOrder> orders;
    public final Set<TUser> customers;
    public final Set<TTruck> trucks;

    public TOrdersBundle(List<TOrder> orders, Set<TUser> customers, Set<TTruck> trucks) {
        this.orders = orders;
        this.customers = customers;
        this.trucks = trucks;
    }
}
