package com.talnetro.android_app.presentation.view.messages;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.messages.DMessage;
import com.talnetro.android_app.domain.model.messages.DMessageBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

/**
 * Errors use TApiError: showError shows a failed load, showActionError a failed read or delete.
 */
public interface MessagesView extends MvpViewLUE<DMessageBundle, TApiError> {

    void showBundle(DMessageBundle bundles);

    void showMessage(DMessage message);

    void showActionError(TApiError error);

    /**
     * Called while a change to messages is in progress, as opposed to a load.
     */
    void showActionProgress();
}
