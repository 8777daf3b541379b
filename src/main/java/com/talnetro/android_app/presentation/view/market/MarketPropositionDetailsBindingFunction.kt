/*
 * Function object that turns a root view into its FragmentMarketPropositionsDetails1Binding.
 * @JvmSuppressWildcards keeps the View parameter free of wildcards in the JVM signature.
 */
package com.talnetro.android_app.presentation.view.market

import android.view.View
import com.talnetro.android_app.databinding.FragmentMarketPropositionsDetails1Binding

internal object MarketPropositionDetailsBindingFunction : (@JvmSuppressWildcards View) ->
FragmentMarketPropositionsDetails1Binding {
    override fun invoke(view: View): FragmentMarketPropositionsDetails1Binding {
        return FragmentMarketPropositionsDetails1Binding.bind(view)
    }
}
