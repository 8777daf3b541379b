/*
 * Holds one DInvoiceDetails together with a cached flag, both fixed in the constructor.
 */
package com.talnetro.android_app.domain.model.documents;

public class DInvoiceDetailsBundle {
    public final boolean cached;
    public final DInvoiceDetails details;

    public DInvoiceDetailsBundle(boolean cached, DInvoiceDetails details) {
        this.cached = cached;
        this.details = details;
    }
}
