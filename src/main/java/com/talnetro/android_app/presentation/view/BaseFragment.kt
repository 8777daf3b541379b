/*
 * Gives fragments a lazily built injecting view-model factory and default arguments through the
 * InjectableViewModelFactory contract. Injection must set the factory field before any view model
 * is requested, or the getter throws.
 */
package com.talnetro.android_app.presentation.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.talnetro.android_app.di.ui.InjectableViewModelFactory
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory
import dagger.Lazy

/**
 * Base class for fragments that supply an injecting factory for their view models.
 */
abstract class BaseFragment : Fragment, InjectableViewModelFactory {
    protected lateinit var factory: Lazy<InjectingSavedStateViewModelFactory>

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {}

    constructor() : super()

    override val injectingSavedStateViewModelFactory: InjectingSavedStateViewModelFactory
        get() {
            if (!::factory.isInitialized) throw RuntimeException("VM's factory is not initialized. Probably fragment was not injected!")
            // Dagger's Lazy builds the factory on the first get() and returns that same instance
            // afterwards.
            return factory.get()
        }

    /**
     * A fragment created without arguments gets an empty bundle.
     */
    override val defaultArguments: () -> Bundle = { arguments ?: Bundle.EMPTY }

    private val activityViewModelStore: () -> ViewModelStore = { requireActivity().viewModelStore }

    private val parentViewModelStore: () -> ViewModelStore =
        { requireParentFragment().viewModelStore }
}
