package com.talnetro.android_app.di.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Combines saved-state and view-model-store ownership with the injecting factory and a supplier of
 * default argument Bundles.
 */
interface InjectableViewModelFactory : SavedStateRegistryOwner, ViewModelStoreOwner {
    val injectingSavedStateViewModelFactory: InjectingSavedStateViewModelFactory
    val defaultArguments: () -> Bundle
}
