/*
 * Callbacks a registration request screen implements: it is told of an API error, handed a loaded
 * contact list, and told when the request was sent.
 */
package com.talnetro.android_app.presentation.view.registration;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TGeneralContact;

import java.util.List;

public interface RegistrationRequestView {
    void onError(TApiError error);
    void onContactsLoaded(List<TGeneralContact> contacts);
    void onRequestSent();
}
