/*
 * Groups the sets of orders, users, trucks, points and dates into one holder that is built in a
 * single step and has no further logic.
 */
package com.talnetro.android_app.domain.model.orders;

import com.talnetro.android_app.data.network.model.orders.TPoint;
import com.talnetro.android_app.data.network.model.orders.TTruck;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.Date;
import java.util.Set;

public class DOrdersBundle {
    public final Set<DOrder> orders;
    public final Set<TUser> users;
    public final Set<TTruck> trucks;
    public final Set<TPoint> points;
    public final Set<Date> dates;

    /**
     * Stores the five set references as given, so later changes the caller makes to those sets
     * show up through these final fields.
     */
    public DOrdersBundle(Set<DOrder> orders, Set<TUser> users, Set<TTruck> trucks, Set<TPoint> points, Set<Date> dates) {
        this.orders = orders;
        this.users = users;
        this.trucks = trucks;
        this.points = points;
        this.dates = dates;
    }
}
