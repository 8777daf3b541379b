/*
 * Holds the latest success, error or in-progress signal for a listener that may be absent, and
 * delivers it either at once or on the next attach. Each notify method records a state code; if
 * the matching action is set, it calls that action and resets the state to 0. Otherwise the state
 * waits until attach replays it once and clears it. detach only drops the actions, so a signal
 * sent while detached is kept, but only the most recent one.
 */
package com.talnetro.android_app.presentation.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionPerformingBundle<Error> {
    @Nullable
    private SuccessfulAction successAction;
    @Nullable
    private ErrorAction<Error> errorAction;
    @Nullable
    private InProgressAction inProgressAction;

    @Nullable
    private Error error;

    /**
     * State codes are 0 for nothing pending, 1 for success, 2 for error and 3 for in progress. A
     * later notify overwrites one that is still pending.
     */
    private int state = 0;

    public void notifySuccess() {
        state = 1;
        if (successAction != null) {
            successAction.onSuccess();
            state = 0;
        }
    }

    public void notifyInProgress() {
        state = 3;
        if (inProgressAction != null) {
            inProgressAction.onInProgress();
            state = 0;
        }
    }

    public void notifyError(@NonNull Error error) {
        state = 2;
        this.error = error;
        if (errorAction != null) {
            errorAction.onError(error);
            state = 0;
            // The error is cleared only after it has been delivered; an undelivered error stays
            // stored so that attach can replay it.
            this.error = null;
        }
    }

    /**
     * Attach actions and dispatch action if result/error is available
     *
     * @param successAction action that will be called on successful result
     * @param errorAction   action that will be called on error
     */
    public void attach(@Nullable SuccessfulAction successAction,
                       @Nullable ErrorAction<Error> errorAction,
                       @Nullable InProgressAction inProgressAction) {
        this.successAction = successAction;
        this.errorAction = errorAction;
        this.inProgressAction = inProgressAction;
        switch (state) {
            default:
            case 0:
                break;
            case 1:
                if (successAction != null) {
                    successAction.onSuccess();
                }
                break;
            case 2:
                if (errorAction != null) {
                    errorAction.onError(error);
                }
                break;
            case 3:
                if (inProgressAction != null) {
                    inProgressAction.onInProgress();
                }
                break;
        }
        // The state is reset even when the matching action was null, so a pending signal is
        // dropped if attach passes no action for it.
        state = 0;
    }

    /**
     * Remove actions
     */
    public void detach() {
        successAction = null;
        errorAction = null;
        inProgressAction = null;
    }

    public interface SuccessfulAction {
        void onSuccess();
    }

    public interface ErrorAction<Error> {
        void onError(@NonNull Error error);
    }

    public interface InProgressAction {
        void onInProgress();
    }
}
