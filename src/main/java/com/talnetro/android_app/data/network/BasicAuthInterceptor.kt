/*
 * Picks the auth token a request should carry from its path and full URL.
 */
package com.talnetro.android_app.data.network

import com.talnetro.android_app.CurrentUser

import okhttp3.Request

fun Request.resolveAuthToken(accessTokenProvider: AccessTokenProvider, currentUser: CurrentUser): String {
    val requestUrl = this.url.toString()
    val requestPath = this.url.encodedPath

    //todo smart defining by url
    val isUserMicroserviceEndpoint = requestPath.contains("/api/gadgets/user/user_logout/")
          || requestPath.contains("/api/gadgets/user/user_login/")
          || requestPath.contains("/api/gadgets/user/manager_on_user/")
          || requestPath.contains("/api/gadgets/user/back_to_manager/")

    // Login, logout and manager switch paths get the web test token when "test" appears anywhere
    // in the URL, else the web token. User data paths get the web token, and all other paths get
    // the session token.
    val tokenToUse = when {
        isUserMicroserviceEndpoint && requestUrl.contains("test") -> currentUser.webTestToken
        isUserMicroserviceEndpoint && !requestUrl.contains("test") -> currentUser.webToken
        requestPath.contains("/api/gadgets/user/user_data/") -> currentUser.webToken
        else -> accessTokenProvider.sessionToken
    }
    // Throws when the chosen token is null.
    return tokenToUse!!
}
