/*
 * Immutable holder grouping a sorts catalog with completed invoice rows and network-model like and
 * embargo lists. The constructor stores each reference as given, so the lists stay shared with
 * whoever built them.
 */
package com.talnetro.android_app.presentation.model.preferences;

import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

public class CompletedInvoiceBundle {
    public final DSortsCatalog sortsCatalog;
    public final List<DCompletedInvoiceRow> rows;
    public final List<TLike> likes;
    public final List<TEmbargo> embargoes;

    public CompletedInvoiceBundle(DSortsCatalog sortsCatalog, List<DCompletedInvoiceRow> rows, List<TLike> likes, List<TEmbargo> embargoes) {
        this.sortsCatalog = sortsCatalog;
        this.rows = rows;
        this.likes = likes;
        this.embargoes = embargoes;
    }
}
