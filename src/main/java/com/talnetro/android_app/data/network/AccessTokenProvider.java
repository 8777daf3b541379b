/*
 * Supplies authentication state, header token values and a language id for outgoing network
 * requests.
 */
package com.talnetro.android_app.data.network;

public interface AccessTokenProvider {

    boolean isUserAuthorized();

    boolean isAdmin();

    String getSessionToken();

    String getUserAuthorization();

    String getAdminAuthorization();

    String getLangId();

    boolean isCsrfTokenRequired();
}
