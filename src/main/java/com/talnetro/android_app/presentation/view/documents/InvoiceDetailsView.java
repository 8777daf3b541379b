/*
 * Operations for an invoice details screen: show a loaded bundle, toggle progress and report a
 * data error.
 */
package com.talnetro.android_app.presentation.view.documents;

import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;

public interface InvoiceDetailsView {
	void showInvoiceDetails(DInvoiceDetailsBundle bundle);
	void showProgress(Boolean show);
	void showDataError();
}
