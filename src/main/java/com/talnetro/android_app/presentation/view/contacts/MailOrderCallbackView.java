/*
 * Screen callbacks for a callback request: error, progress and sent states.
 */
package com.talnetro.android_app.presentation.view.contacts;

public interface MailOrderCallbackView {
    void showCallbackError();

    void showCallbackProgress();

    void showCallbackSent();
}
