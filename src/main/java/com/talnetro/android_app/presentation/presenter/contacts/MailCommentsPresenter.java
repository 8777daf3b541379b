/*
 * Builds a support comment from the form fields and sends it to the support repository. Progress,
 * success and failure are reported through an ActionPerformingBundle whose handlers are bound to
 * view callbacks in onViewAttached and released in onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.contacts;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.support.TComment;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsView;

public class MailCommentsPresenter extends MvpPresenter<MailCommentsView> {
    private final SupportRemoteRepository supportRepository;
    private final RxSchedulers schedulers;

    /**
     * Its Boolean error payload is always true and carries no detail beyond the fact that the send
     * failed.
     */
    private final ActionPerformingBundle<Boolean> actions;

    public MailCommentsPresenter(SupportRemoteRepository supportRepository,
                                 RxSchedulers schedulers) {
        this.supportRepository = supportRepository;
        this.schedulers = schedulers;

        actions = new ActionPerformingBundle<>();
    }

    /**
     * The Boolean value is ignored. Only the fact that the action failed matters.
     */
    private void showCommentError(Boolean ok) {
        view.showCommentError();
    }

    @Override
    public void onViewAttached() {
        actions.attach(view::showCommentSent, this::showCommentError, view::showCommentProgress);
    }

    @Override
    public void onViewDetached() {
        actions.detach();
    }

    public void sendComment(String city, String theme, String company,
                            String userName, String subject, String email,
                            String officePhone, String mobilePhone,
                            String viber, String whatsApp, String skype) {

        // Progress is reported before the comment is built and sent.
        actions.notifyInProgress();

        final TComment comment = new TComment();
        comment.setCity(city);
        // The theme argument fills the comment body, and subject is set separately.
        comment.setComment(theme);
        comment.setCompany(company);
        comment.setName(userName);
        comment.setSubject(subject);

        comment.setEmail(email);
        comment.setViber(viber);
        comment.setWhatsApp(whatsApp);
        comment.setSkype(skype);
        comment.setWorkPhone(officePhone);
        comment.setMobilePhone(mobilePhone);

        // addComment signals only completion, with no value; the request runs on the io scheduler
        // and the callbacks run on the main thread.
        supportRepository.addComment(comment)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onCommentSent, this::onCommentError);
    }

    private void onCommentSent() {
        actions.notifySuccess();
    }

    /**
     * The Throwable is dropped and only the failure flag is reported.
     */
    private void onCommentError(Throwable t) {
        actions.notifyError(true);
    }
}
