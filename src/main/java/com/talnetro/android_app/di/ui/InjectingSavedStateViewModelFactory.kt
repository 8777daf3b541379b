/*
 * Builds saved-state view model factories that obtain view models from a map of class to provider.
 * The lookup tries the exact class first and then any registered subclass, and create fails with
 * IllegalArgumentException when nothing matches.
 */
package com.talnetro.android_app.di.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider

class InjectingSavedStateViewModelFactory(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) {
    /**
     * If several keys are subclasses of c, the first one in the map's iteration order wins.
     */
    private fun findViewModel(c: Class<out ViewModel>): ViewModel? {
        val viewModel = viewModelProviders[c]
            ?: viewModelProviders.entries.firstOrNull { c.isAssignableFrom(it.key) }?.value
        // Each lookup calls the provider, so the result is whatever get() returns for that
        // binding.
        return viewModel?.get()
    }

    fun createFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null): AbstractSavedStateViewModelFactory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                findViewModel(modelClass) as? T
                    ?: throw IllegalArgumentException("Unknown model class $modelClass")
        }
}
