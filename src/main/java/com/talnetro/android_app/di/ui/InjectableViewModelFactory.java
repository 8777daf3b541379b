package com.talnetro.android_app.di.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;

/**
 * Combines saved-state and view-model-store ownership with the injecting factory and a supplier of
 * default argument Bundles.
 */
public interface InjectableViewModelFactory extends SavedStateRegistryOwner, ViewModelStoreOwner {
    InjectingSavedStateViewModelFactory getInjectingSavedStateViewModelFactory();
    Function0<Bundle> getDefaultArguments();
}
