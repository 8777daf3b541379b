/*
 * Screen callbacks for sending a comment: success, progress and error states.
 */
package com.talnetro.android_app.presentation.view.contacts;

public interface MailCommentsView {
    void showCommentSent();

    void showCommentProgress();

    void showCommentError();
}
