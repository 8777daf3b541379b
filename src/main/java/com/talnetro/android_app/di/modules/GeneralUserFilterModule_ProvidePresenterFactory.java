/*
 * Supplies a GeneralUserFilterPresenter by resolving an AuthorizeRemoteRepository and an
 * RxSchedulers and passing both to the module's provideGeneralUserFilterPresenter. The instance
 * get() and the static provideInstance share one path through proxyProvidePresenter, which rejects
 * a null result. Nothing is resolved at construction; every request queries both providers again.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralUserFilterModule_ProvidePresenterFactory implements Factory<GeneralUserFilterPresenter> {
    /**
     * Held for the life of the factory; each request calls this same module.
     */
    private final GeneralUserFilterModule module;

    private final Provider<AuthorizeRemoteRepository> repositoryProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public GeneralUserFilterModule_ProvidePresenterFactory(GeneralUserFilterModule module,
            Provider<AuthorizeRemoteRepository> repositoryProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public GeneralUserFilterPresenter get() {
        // The repository is resolved before the schedulers. A provider failure aborts the request
        // before the module is reached.
        return proxyProvidePresenter(module, repositoryProvider.get(), schedulersProvider.get());
    }

    public static GeneralUserFilterModule_ProvidePresenterFactory create(GeneralUserFilterModule module,
        Provider<AuthorizeRemoteRepository> repositoryProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new GeneralUserFilterModule_ProvidePresenterFactory(module, repositoryProvider, schedulersProvider);
    }

    /**
     * Static form of get() that does the same resolution without needing a factory object.
     */
    public static GeneralUserFilterPresenter provideInstance(GeneralUserFilterModule module,
        Provider<AuthorizeRemoteRepository> repositoryProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, repositoryProvider.get(), schedulersProvider.get());
    }

    public static GeneralUserFilterPresenter proxyProvidePresenter(GeneralUserFilterModule instance,
        AuthorizeRemoteRepository repository, RxSchedulers schedulers) {
        // A null from the module method becomes a NullPointerException carrying this message
        // rather than a null presenter.
        return Preconditions.checkNotNull(instance.provideGeneralUserFilterPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
