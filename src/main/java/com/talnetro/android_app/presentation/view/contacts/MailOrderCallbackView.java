package com.talnetro.android_app.presentation.view.contacts;

/**
 * Screen callbacks for callback request progress and the sent confirmation.
 */
public interface MailOrderCallbackView {
    void showCallbackProgress();

    void hideCallbackProgress();

    void showCallbackSent();
}
