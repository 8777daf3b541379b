/*
 * Builds a JobsScheduler for dependency injection. Each get or newInstance call reads the Context
 * from the provider and constructs a new scheduler, which registers the job creator again.
 */
package com.talnetro.android_app.jobs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsScheduler_Factory implements Factory<JobsScheduler> {
  private final Provider<Context> contextProvider;

  public JobsScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobsScheduler get() {
    return newInstance(contextProvider);
  }

  public static JobsScheduler_Factory create(Provider<Context> contextProvider) {
    return new JobsScheduler_Factory(contextProvider);
  }

  /**
   * The context is taken from the provider at this moment and passed to the constructor; it is not
   * stored.
   */
  public static JobsScheduler newInstance(Provider<Context> contextProvider) {
    return new JobsScheduler(contextProvider.get());
  }
}
