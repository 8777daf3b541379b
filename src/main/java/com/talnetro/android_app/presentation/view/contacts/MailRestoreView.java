package com.talnetro.android_app.presentation.view.contacts;

/**
 * Screen callbacks for restore progress and the restored confirmation.
 */
public interface MailRestoreView {
    void showRestoreProgress();
    void hideRestoreProgress();
    void showRestored();
}
