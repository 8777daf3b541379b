/*
 * Looks up the latest published version by fetching a store web page with Jsoup and reading the
 * text next to a "Current Version" label. The request runs only when the Flowable is subscribed,
 * blocking whichever thread the subscriber uses. It emits one string: the version text, "no
 * version", or an IOException's text.
 */
package com.talnetro.android_app.presentation.view.utils

import com.talnetro.android_app.VersionSettings
import io.reactivex.Flowable
import java.io.IOException
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

object VersionChecker {
    fun getLatestVersion(): Flowable<Any> {
        return Flowable.fromCallable {
            try {
                // Waits up to 30000 ms, i.e. 30 seconds, for the response; the host comes from
                // VersionSettings.hostOr, with the store address passed in.
                val doc: Element? = Jsoup.connect(VersionSettings.hostOr("https://play.google.com") + "/store/apps/details?id=com.doflowers.android&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get()
                if (doc != null) {
                    // The first child from siblingElements() of the first matching element wins; nothing after
                    // it is read.
                    val versionElements = doc.getElementsContainingOwnText("Current Version")
                    for (v in versionElements) {
                        if (v.siblingElements() != null) {
                            for (matchedElement in v.siblingElements()) {
                                return@fromCallable matchedElement.text()
                            }
                        }
                    }
                    "no version"
                } else "no version"
            } catch (e: IOException) {
                // Network and HTTP failures become an ordinary emitted value rather than an error
                // signal; other exceptions still reach onError.
                e.toString()
            }
        }
    }
}
