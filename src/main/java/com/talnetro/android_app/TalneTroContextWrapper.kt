/*
 * Builds a context whose configuration uses the current user's saved locale, read from the private
 * "pref_dao_v1" preferences, and also makes that locale the JVM default.
 */
package com.talnetro.android_app

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import androidx.appcompat.view.ContextThemeWrapper

import com.f2prateek.rx.preferences2.RxSharedPreferences

import java.util.Locale

class TalneTroContextWrapper : ContextThemeWrapper() {

    companion object {
        fun wrapWithLocale(base: Context): ContextWrapper {
            val config: Configuration = base.resources.configuration

            val rxPrefs = RxSharedPreferences.create(base.applicationContext.getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE))
            val currentUser = CurrentUser(rxPrefs)

            // When an ex token is stored, its locale wins; otherwise the user's own locale is
            // used.
            val locale = Locale(
                when(currentUser.hasExToken()) {
                    true -> currentUser.exUserLocale
                    else -> currentUser.userLocale
                }
            ).also(Locale::setDefault)


            val isLocaleListSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

            config.setLocale(locale)

            // On API 24 and up, the one-item locale list becomes the default and the
            // configuration's list. Older versions set the layout direction from the locale
            // instead.
            if (isLocaleListSupported) {
                val localeList = LocaleList(locale)

                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
            } else {
                config.setLayoutDirection(locale)
            }

            // Returns a plain wrapper around a new context built from the edited configuration.
            return ContextWrapper(base.createConfigurationContext(config))
        }
    }
}
