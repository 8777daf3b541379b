/*
 * Supplies a BasicAuthInterceptor.AccessRevokedErrorHandler on demand. It resolves a Context from
 * its provider and passes it to RestApiModule.provideAccessRevokedErrorHandler. The call runs from
 * get() to provideInstance to provideErrorHandler, and no handler is cached along the way.
 */
package com.talnetro.android_app.di.modules;

import android.content.Context;

import com.talnetro.android_app.data.network.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestApiModule_ProvideErrorHandlerFactory implements Factory<BasicAuthInterceptor.AccessRevokedErrorHandler> {
  private final RestApiModule module;

  private final Provider<Context> contextProvider;

  public RestApiModule_ProvideErrorHandlerFactory(RestApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call runs the whole chain again, so nothing here keeps the handler from an earlier call.
   */
  @Override
  public BasicAuthInterceptor.AccessRevokedErrorHandler get() {
    return provideInstance(module, contextProvider);
  }

  public static RestApiModule_ProvideErrorHandlerFactory create(RestApiModule module,
      Provider<Context> contextProvider) {
    return new RestApiModule_ProvideErrorHandlerFactory(module, contextProvider);
  }

  /**
   * The Context is fetched before the module method runs, so a failure in that provider surfaces
   * before any handler is built.
   */
  public static BasicAuthInterceptor.AccessRevokedErrorHandler provideInstance(RestApiModule module,
      Provider<Context> contextProvider) {
    return provideErrorHandler(module, contextProvider.get());
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * with the message below instead of passing null on.
   */
  public static BasicAuthInterceptor.AccessRevokedErrorHandler provideErrorHandler(RestApiModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAccessRevokedErrorHandler(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
