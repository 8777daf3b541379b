/*
 * Assigns the given DownloadUtils to the downloadUtils field of an InvoiceDetailsFragment
 * instance.
 */
package com.talnetro.android_app.presentation.view.documents;

import com.talnetro.android_app.DownloadUtils;

public final class InvoiceDetailsFragment_MembersInjector {
  public static void injectDownloadUtils(InvoiceDetailsFragment instance, DownloadUtils downloadUtils) {
    instance.downloadUtils = downloadUtils;
  }
}
