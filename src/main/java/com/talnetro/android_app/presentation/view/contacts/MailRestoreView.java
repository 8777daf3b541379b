/*
 * Screen callbacks for a restore request: done, error and progress states.
 */
package com.talnetro.android_app.presentation.view.contacts;

public interface MailRestoreView {
    void showRestored();
    void showRestoreError();
    void showRestoreProgress();
}
