/*
 * Produces an InvoiceDetailsPresenter by resolving an RxSchedulers and a DocumentsService and
 * calling the module's createPresenter. Only those two values come from providers; the invoice
 * comes from the module's own field. Because createPresenter uses new, each get() or
 * provideInstance call returns a separate presenter for that same invoice. proxyProvidePresenter
 * is the shared path and null-checks the module's result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory implements Factory<InvoiceDetailsPresenter> {
    /**
     * Holds the invoice for these presenters, so one factory always serves one invoice.
     */
    private final InvoiceDetailsModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<DocumentsService> documentsServiceProvider;

    public InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory(InvoiceDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.documentsServiceProvider = documentsServiceProvider;
    }

    @Override
    public InvoiceDetailsPresenter get() {
        // The schedulers are resolved first, then the documents service, matching
        // createPresenter's parameter order.
        return proxyProvidePresenter(module, schedulersProvider.get(), documentsServiceProvider.get());
    }

    public static InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory create(
        InvoiceDetailsModule module,
        Provider<RxSchedulers> schedulersProvider,
        Provider<DocumentsService> documentsServiceProvider) {
        return new InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory(module, schedulersProvider, documentsServiceProvider);
    }

    public static InvoiceDetailsPresenter provideInstance(InvoiceDetailsModule module,
        Provider<RxSchedulers> schedulersProvider,
        Provider<DocumentsService> documentsServiceProvider) {
        // Behaves like get() for callers that have the module and providers but no factory
        // instance.
        return proxyProvidePresenter(module, schedulersProvider.get(), documentsServiceProvider.get());
    }

    public static InvoiceDetailsPresenter proxyProvidePresenter(InvoiceDetailsModule instance,
        RxSchedulers schedulers, DocumentsService documentsService) {
        // createPresenter always returns a new object, so this check can only fail if that method
        // changes. If it does fail, it throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createPresenter(schedulers, documentsService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
