/*
 * Screen callbacks for an SOS request: error, sent and progress states.
 */
package com.talnetro.android_app.presentation.view.contacts;

public interface SosView {
    void showSosError();

    void showSosSent();

    void showSosProgress();
}
