/*
 * Sets a BaseActivity's viewModelFactory field to a dagger Lazy, so the factory itself is created
 * only when first requested.
 */
package com.talnetro.android_app.presentation.view;

import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory;

import dagger.Lazy;

public final class BaseActivity_MembersInjector {
  public static void injectViewModelFactory(BaseActivity instance,
      Lazy<InjectingSavedStateViewModelFactory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
