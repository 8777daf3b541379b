/*
 * Builds a LikesPresenter from seven collaborators: schedulers, preference, statistic, orders and
 * profile services, a catalog repository and a like mapper. All seven are resolved from providers
 * at request time and passed to the module's createPresenter. That method also adds the module's
 * enabled flag and returns a new presenter each time. get() and the static provideInstance both
 * resolve the providers in the same fixed order and delegate to proxyProvidePresenter. That method
 * is the one place the module is called and the result is null-checked. The constructor only
 * stores references; no provider runs until a presenter is requested.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesModule_ProvideLikesPresenterFactory implements Factory<LikesPresenter> {
    /**
     * Provides the enabled flag, which is the one input not resolved through a provider.
     */
    private final LikesModule module;

    /**
     * The seven provider fields below are queried in declaration order on every request, and that
     * order matches createPresenter's parameters.
     */
    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<PreferenceService> preferenceServiceProvider;

    private final Provider<StatisticService> statisticServiceProvider;

    private final Provider<OrdersService> ordersServiceProvider;

    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<CatalogRemoteRepository> catalogRepositoryProvider;

    private final Provider<BaseLikeMapper> likeMapperProvider;

    /**
     * Constructor parameters follow the same order as the fields and createPresenter. Mixing up
     * two same-shaped arguments here would compile only if their types matched, and every type
     * differs, so a mismatch fails to build.
     */
    public LikesModule_ProvideLikesPresenterFactory(LikesModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<PreferenceService> preferenceServiceProvider,
            Provider<StatisticService> statisticServiceProvider,
            Provider<OrdersService> ordersServiceProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<CatalogRemoteRepository> catalogRepositoryProvider,
            Provider<BaseLikeMapper> likeMapperProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.statisticServiceProvider = statisticServiceProvider;
        this.ordersServiceProvider = ordersServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.likeMapperProvider = likeMapperProvider;
    }

    @Override
    public LikesPresenter get() {
        // Arguments are evaluated left to right, so schedulers are resolved first and the like
        // mapper last. If any provider throws, the later providers are skipped and no presenter is
        // created.
        return proxyProvidePresenter(module, schedulersProvider.get(), preferenceServiceProvider.get(), statisticServiceProvider.get(), ordersServiceProvider.get(), profileServiceProvider.get(), catalogRepositoryProvider.get(), likeMapperProvider.get());
    }

    /**
     * Keeps the providers without resolving them, so building the factory has no side effects on
     * the services.
     */
    public static LikesModule_ProvideLikesPresenterFactory create(LikesModule module,
        Provider<RxSchedulers> schedulersProvider,
        Provider<PreferenceService> preferenceServiceProvider,
        Provider<StatisticService> statisticServiceProvider,
        Provider<OrdersService> ordersServiceProvider,
        Provider<ProfileService> profileServiceProvider,
        Provider<CatalogRemoteRepository> catalogRepositoryProvider,
        Provider<BaseLikeMapper> likeMapperProvider) {
        return new LikesModule_ProvideLikesPresenterFactory(module, schedulersProvider, preferenceServiceProvider, statisticServiceProvider, ordersServiceProvider, profileServiceProvider, catalogRepositoryProvider, likeMapperProvider);
    }

    /**
     * Returns the same kind of result as get() on a factory made from these arguments, without
     * creating a factory object.
     */
    public static LikesPresenter provideInstance(LikesModule module,
        Provider<RxSchedulers> schedulersProvider,
        Provider<PreferenceService> preferenceServiceProvider,
        Provider<StatisticService> statisticServiceProvider,
        Provider<OrdersService> ordersServiceProvider,
        Provider<ProfileService> profileServiceProvider,
        Provider<CatalogRemoteRepository> catalogRepositoryProvider,
        Provider<BaseLikeMapper> likeMapperProvider) {
        return proxyProvidePresenter(module, schedulersProvider.get(), preferenceServiceProvider.get(), statisticServiceProvider.get(), ordersServiceProvider.get(), profileServiceProvider.get(), catalogRepositoryProvider.get(), likeMapperProvider.get());
    }

    /**
     * Takes already-resolved values, so a caller can supply collaborators directly without
     * wrapping them in providers.
     */
    public static LikesPresenter proxyProvidePresenter(LikesModule instance,
        RxSchedulers schedulers, PreferenceService preferenceService,
        StatisticService statisticService, OrdersService ordersService,
        ProfileService profileService, CatalogRemoteRepository catalogRepository,
        BaseLikeMapper likeMapper) {
        // createPresenter uses new and so never returns null. This check guards the contract: a
        // null would throw a NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.createPresenter(schedulers, preferenceService, statisticService, ordersService, profileService, catalogRepository, likeMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
