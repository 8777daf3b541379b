/*
 * Carries a push token, language id and device type, all fixed at construction.
 */
package com.talnetro.android_app.data.network.model.tools

class TPushToken(token: String, langId: Int, deviceType: String) {
    val token: String
    val langId: Int
    val deviceType: String

    init {
        this.token = token
        this.langId = langId
        this.deviceType = deviceType
    }
}
