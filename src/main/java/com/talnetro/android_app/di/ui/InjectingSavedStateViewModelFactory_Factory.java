/*
 * Builds an InjectingSavedStateViewModelFactory from a map linking each ViewModel class to a
 * provider of its instances.
 */
package com.talnetro.android_app.di.ui;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class InjectingSavedStateViewModelFactory_Factory implements Factory<InjectingSavedStateViewModelFactory> {
  /**
   * Provider of the whole map, resolved only when a factory is built.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public InjectingSavedStateViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public InjectingSavedStateViewModelFactory get() {
    return newInstance(viewModelProviders);
  }

  public static InjectingSavedStateViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new InjectingSavedStateViewModelFactory_Factory(viewModelProviders);
  }

  public static InjectingSavedStateViewModelFactory newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    // The map is fetched once per call and passed to the constructor; the per-class providers
    // inside stay unresolved, so no ViewModel is created here.
    return new InjectingSavedStateViewModelFactory(viewModelProviders.get());
  }
}
