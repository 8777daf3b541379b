package com.talnetro.android_app.di.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/**
 * A view model of this fragment's store, made by its injecting factory with its default arguments.
 */
inline fun <reified VM : ViewModel> InjectableViewModelFactory.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, {
        injectingSavedStateViewModelFactory.createFactory(this, defaultArguments())
    })
