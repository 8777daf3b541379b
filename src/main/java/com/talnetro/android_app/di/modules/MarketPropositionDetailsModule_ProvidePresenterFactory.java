/*
 * Supplies MarketPropositionDetailsPresenter objects to Dagger via
 * MarketPropositionDetailsModule.provideMarketPropositionDetailsPresenter. That method takes a
 * MarketService, a PreferenceService, RxSchedulers, a MarketAskOfferValidation and a Gson
 * instance. The constructor stores the module and five providers. get() sends them to
 * provideFromProviders, which resolves each provider exactly once per call and forwards the values
 * to provideChecked. provideChecked invokes the module and turns a null presenter into a
 * NullPointerException. create() exposes the same construction as a static call.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionDetailsPresenter;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketPropositionDetailsModule_ProvidePresenterFactory implements Factory<MarketPropositionDetailsPresenter> {
  private final MarketPropositionDetailsModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketAskOfferValidation> validationProvider;

  private final Provider<Gson> gsonProvider;

  public MarketPropositionDetailsModule_ProvidePresenterFactory(
      MarketPropositionDetailsModule module, Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketAskOfferValidation> validationProvider, Provider<Gson> gsonProvider) {
    // Each field is set once and never changed. None of the five providers is called here, so no
    // service, validation or Gson instance is created yet.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.validationProvider = validationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MarketPropositionDetailsPresenter get() {
    // Resolution runs service, preference service, schedulers, validation, Gson. If one provider
    // throws, the ones after it are not called and no presenter is created.
    return provideFromProviders(module, serviceProvider, preferenceServiceProvider, schedulersProvider, validationProvider, gsonProvider);
  }

  /**
   * The presenter from provideMarketPropositionDetailsPresenter goes through checkNotNull before
   * it is returned, so null never reaches an injection site for this type.
   */
  public static MarketPropositionDetailsPresenter provideChecked(
      MarketPropositionDetailsModule module, MarketService service,
      PreferenceService preferenceService, RxSchedulers schedulers,
      MarketAskOfferValidation validation, Gson gson) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketPropositionDetailsPresenter(service, preferenceService, schedulers, validation, gson), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketPropositionDetailsPresenter provideFromProviders(
      MarketPropositionDetailsModule module, Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketAskOfferValidation> validationProvider, Provider<Gson> gsonProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), preferenceServiceProvider.get(), schedulersProvider.get(), validationProvider.get(), gsonProvider.get());
    } public static MarketPropositionDetailsModule_ProvidePresenterFactory create(
      MarketPropositionDetailsModule module, Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketAskOfferValidation> validationProvider, Provider<Gson> gsonProvider) {
    // Constructor arguments follow its parameter order. The distinct Provider type arguments make
    // an accidental swap a compile error.
    return new MarketPropositionDetailsModule_ProvidePresenterFactory(module, serviceProvider, preferenceServiceProvider, schedulersProvider, validationProvider, gsonProvider);
  }
}
