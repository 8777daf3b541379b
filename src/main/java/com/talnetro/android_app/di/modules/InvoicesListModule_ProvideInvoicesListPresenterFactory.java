/*
 * Builds an InvoicesListPresenter by resolving a DocumentsService and an RxSchedulers and passing
 * them to the module's createPresenter. That method also adds the module's autoRefresh and
 * refreshInterval, so every presenter from one factory shares those settings. Each get() returns a
 * new presenter. Both get() and provideInstance route through proxyProvidePresenter, which throws
 * instead of returning null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesListModule_ProvideInvoicesListPresenterFactory implements Factory<InvoicesListPresenter> {
    /**
     * The source of the refresh settings, since neither setting comes from a provider.
     */
    private final InvoicesListModule module;

    private final Provider<DocumentsService> documentsServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public InvoicesListModule_ProvideInvoicesListPresenterFactory(InvoicesListModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.documentsServiceProvider = documentsServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public InvoicesListPresenter get() {
        // The documents service is resolved before the schedulers, the same order createPresenter
        // takes them.
        return proxyProvidePresenter(module, documentsServiceProvider.get(), schedulersProvider.get());
    }

    public static InvoicesListModule_ProvideInvoicesListPresenterFactory create(InvoicesListModule module,
        Provider<DocumentsService> documentsServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new InvoicesListModule_ProvideInvoicesListPresenterFactory(module, documentsServiceProvider, schedulersProvider);
    }

    public static InvoicesListPresenter provideInstance(InvoicesListModule module,
        Provider<DocumentsService> documentsServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        // Same result as get(), for callers that hold the module and providers without a factory.
        return proxyProvidePresenter(module, documentsServiceProvider.get(), schedulersProvider.get());
    }

    public static InvoicesListPresenter proxyProvidePresenter(InvoicesListModule instance,
        DocumentsService documentsService, RxSchedulers schedulers) {
        // A null presenter would raise a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.createPresenter(documentsService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
