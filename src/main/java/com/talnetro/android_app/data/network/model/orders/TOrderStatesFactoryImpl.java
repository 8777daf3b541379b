/*
 * Supplies fixed status strings: "Current" and "Coming" form the current list, and "Completed"
 * alone forms the completed list.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TOrderStatesFactoryImpl implements TOrderStatesFactory {

    @Override
    public List<String> getCurrentOrderStatusList() {
        return CollectionsKt.listOf(new String[]{"Current", "Coming"});
    }

    @Override
    public List<String> getCompletedOrderStatusList() {
        return CollectionsKt.listOf("Completed");
    }
}
