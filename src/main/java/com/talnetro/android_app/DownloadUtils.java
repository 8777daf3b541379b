/*
 * Queues a document download with Android's DownloadManager, authorized with the token of
 * whichever identity CurrentUser treats as current. The URL is built from the injected base URL
 * and the document id. The file lands in the public Downloads folder under the given name. The
 * transfer runs in the system download service after enqueue, so the method returns before any
 * data arrives.
 */
package com.talnetro.android_app;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import timber.log.Timber;

public class DownloadUtils {
    private final CurrentUser currentUser;
    private final String baseUrl;
    private final Context context;

    public DownloadUtils(CurrentUser currentUser, Context context, String baseUrl) {
        this.currentUser = currentUser;
        this.context = context;
        this.baseUrl = baseUrl;
    }

    public void downloadDocument(String documentId, String displayName) {
        // Plain concatenation: baseUrl must carry its own trailing separator, and documentId goes
        // in unencoded, so id 42 yields a URL ending in documents/unzip?doc=42.
        String str = this.baseUrl + "documents/unzip?doc=" + documentId;
        Timber.d("Document download url: %s", str);

        // The request allows Wi-Fi or mobile data but not roaming, keeps its notification after
        // completion and saves as displayName plus .xls.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
        request.addRequestHeader("Authorization", this.currentUser.hasExToken() ? this.currentUser.getExUserToken() : this.currentUser.getUserToken())
                .setVisibleInDownloadsUi(true)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle(displayName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, displayName + ".xls");
        ((DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
