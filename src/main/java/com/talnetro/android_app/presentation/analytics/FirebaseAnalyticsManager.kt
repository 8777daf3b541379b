package com.talnetro.android_app.presentation.analytics

import android.content.Context
import com.talnetro.android_app.TalneTroApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Singleton manager for Firebase Analytics.
 * Provides a simple interface to track events via Firebase.
 * Injects its Context through the application component.
 */
class FirebaseAnalyticsManager {
    // Context supplied via Dagger field injection
    lateinit var context: Context

    /**
     * Injection runs when the instance is built, so the application component must exist before
     * `instance` is first read.
     */
    init {
        TalneTroApplication.getAppComponent().injectFirebaseAnalyticsManager(this)
    }

    /**
     * Looked up on every access; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    private val analytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    /**
     * Track a custom event
     * @param eventName The name of the event
     */
    fun trackEvent(eventName: String) {
        // A null bundle logs the event with no parameters.
        analytics.logEvent(eventName, null)
    }

    companion object {
        @JvmStatic
        val instance = FirebaseAnalyticsManager()
    }
}
