/*
 * Returned by ApplicationComponent.createEmbargoCopyComponent; it injects a dialog,
 * EmbargoCopyDialog.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.preferences.EmbargoCopyDialog;

public interface EmbargoCopyComponent {

    void injectEmbargoCopyDialog(EmbargoCopyDialog embargoCopyDialog);

}
