/*
 * Keeps the current content, error and loading flag for a view that may come and go. Each setter
 * forwards its change to the matching callback at once if one is set; otherwise the state waits
 * for dispatch or setActionsAndDispatch. When dispatch picks what to show, loading takes
 * precedence over error, and error over content. Clearing the actions leaves the stored state in
 * place for the next dispatch.
 */
package com.talnetro.android_app.presentation.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentLoadingBundle<Content, Error> {
    @Nullable
    private ContentAvailableAction<Content> contentAction;
    @Nullable
    private ErrorAction<Error> errorAction;
    @Nullable
    private LoadingAction loadingAction;

    @Nullable
    private Content content;
    @Nullable
    private Error error;
    private boolean loading;

    public void setContent(@NonNull Content content) {
        loading = false;
        this.content = content;
        error = null;
        if (contentAction != null) {
            contentAction.onContentAvailable(content);
        }
    }

    /**
     * Entering loading drops both the content and the error, so once loading ends, only what the
     * next setter stores can be replayed.
     */
    public void setLoading() {
        loading = true;
        content = null;
        error = null;
        if (loadingAction != null) {
            loadingAction.onLoading();
        }
    }

    /**
     * Picks a single callback in order of precedence: loading, then error, then content. If none
     * of these is held, or the matching action is null, nothing is called.
     */
    public void dispatch() {
        if (loading) {
            if (loadingAction != null) {
                loadingAction.onLoading();
            }
        } else if (error != null) {
            if (errorAction != null) {
                errorAction.onError(error);
            }
        } else if (content != null) {
            if (contentAction != null) {
                contentAction.onContentAvailable(content);
            }
        }
    }

    /**
     * Unlike setContent, this keeps any earlier content. Both may then be stored, and dispatch
     * shows the error because error takes precedence.
     */
    public void setError(@Nullable Error error) {
        loading = false;
        this.error = error;
        if (errorAction != null) {
            errorAction.onError(error);
        }
    }

    /**
     * Throws while loading; otherwise it returns null when no content has been stored. peekContent
     * returns null instead of throwing.
     */
    public Content getContent() {
        if (loading) {
            throw new IllegalStateException("Can not get content while loading!");
        }
        return content;
    }

    public Content peekContent() {
        return loading ? null : content;
    }

    /**
     * True when the bundle is not loading and holds neither content nor error, for example before
     * any setter has run.
     */
    public boolean isEmpty() {
        return !loading && content == null && error == null;
    }

    public boolean isNotLoading() {
        return !loading;
    }

    /**
     * Throws while loading. After setError with no earlier content this returns false, but if
     * content was set before the error, it returns true.
     */
    public boolean hasResult() {
        if (loading) {
            throw new IllegalStateException("Can not get loading result state while loading!");
        }
        return content != null;
    }

    public void setActions(@Nullable ContentAvailableAction<Content> contentAction,
                           @Nullable ErrorAction<Error> errorAction,
                           @Nullable LoadingAction loadingAction) {
        this.contentAction = contentAction;
        this.errorAction = errorAction;
        this.loadingAction = loadingAction;
    }

    public void setActionsAndDispatch(@Nullable ContentAvailableAction<Content> contentAction,
                                      @Nullable ErrorAction<Error> errorAction,
                                      @Nullable LoadingAction loadingAction) {
        setActions(contentAction, errorAction, loadingAction);
        dispatch();
    }

    /**
     * Swaps the stored content without calling any callback and without touching the error; it
     * throws while loading.
     */
    public void replaceContent(@Nullable Content content) {
        if (loading) {
            throw new IllegalStateException("Can not get content while loading!");
        }
        this.content = content;
    }

    public void clearActions() {
        contentAction = null;
        errorAction = null;
        loadingAction = null;
    }

    public interface ContentAvailableAction<Content> {
        void onContentAvailable(@NonNull Content content);
    }

    public interface ErrorAction<Error> {
        void onError(@NonNull Error error);
    }

    public interface LoadingAction {
        void onLoading();
    }
}
