/*
 * Immutable holder that pairs a sort catalog with a list of embargoes and a flag telling whether
 * an embargo applies.
 */
package com.talnetro.android_app.presentation.model.preferences;

import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

public class EmbargoBundle {
    public final DSortsCatalog catalog;
    public final List<Embargo> embargoes;
    public final boolean hasEmbargo;

    public EmbargoBundle(DSortsCatalog catalog, List<Embargo> embargoes, boolean hasEmbargo) {
        this.catalog = catalog;
        this.embargoes = embargoes;
        this.hasEmbargo = hasEmbargo;
    }
}
