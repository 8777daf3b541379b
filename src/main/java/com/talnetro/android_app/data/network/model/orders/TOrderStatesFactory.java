/*
 * Declares the two status-list queries and exposes one shared TOrderStatesFactoryImpl through
 * COMPANION.getInstance(), created once when Companion is initialized.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.util.List;

public interface TOrderStatesFactory {

    Companion COMPANION = Companion.$$INSTANCE;

    List<String> getCurrentOrderStatusList();

    List<String> getCompletedOrderStatusList();

    final class Companion {

        static final Companion $$INSTANCE = new Companion();
        private static final TOrderStatesFactoryImpl instance = new TOrderStatesFactoryImpl();

        private Companion() {
        }

        public final TOrderStatesFactoryImpl getInstance() {
            return instance;
        }
    }
}
