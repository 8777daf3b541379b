/*
 * Creates a MailCommentsPresenter by resolving a SupportRemoteRepository and an RxSchedulers and
 * passing them to the module's createPresenter. That method uses new, so each get() or
 * provideInstance call returns a separate presenter. Both paths go through proxyProvidePresenter,
 * where the module is called and the result null-checked.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailCommentsModule_ProvideMailCommentsPresenterFactory implements Factory<MailCommentsPresenter> {
    /**
     * Stateless module, so the presenter depends only on the resolved repository and schedulers.
     */
    private final MailCommentsModule module;

    private final Provider<SupportRemoteRepository> repositoryProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public MailCommentsModule_ProvideMailCommentsPresenterFactory(MailCommentsModule module,
            Provider<SupportRemoteRepository> repositoryProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MailCommentsPresenter get() {
        // The repository is resolved before the schedulers, matching createPresenter's parameter
        // order.
        return proxyProvidePresenter(module, repositoryProvider.get(), schedulersProvider.get());
    }

    public static MailCommentsModule_ProvideMailCommentsPresenterFactory create(
        MailCommentsModule module, Provider<SupportRemoteRepository> repositoryProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new MailCommentsModule_ProvideMailCommentsPresenterFactory(module, repositoryProvider, schedulersProvider);
    }

    /**
     * Static version of get() for callers with the module and providers but no factory.
     */
    public static MailCommentsPresenter provideInstance(
        MailCommentsModule module, Provider<SupportRemoteRepository> repositoryProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, repositoryProvider.get(), schedulersProvider.get());
    }

    public static MailCommentsPresenter proxyProvidePresenter(MailCommentsModule instance,
        SupportRemoteRepository repository, RxSchedulers schedulers) {
        // createPresenter never returns null as written. If that changed, this would throw a
        // NullPointerException with the message.
        return Preconditions.checkNotNull(instance.createPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
