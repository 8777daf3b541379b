/*
 * Holds the latest success result, error or in-progress signal for a listener that may be
 * detached. It delivers the signal at once when the matching action is set, or replays it on the
 * next attach. Each notify records a state code plus any payload, and resets the code to 0 after a
 * delivery. attach stores the new actions, replays the pending signal to its matching action if
 * that action is present, and then clears the pending state. detach only sets the actions to null.
 */
package com.talnetro.android_app.presentation.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionWithResultPerformingBundle<Result, Error> {

    @Nullable
    private SuccessfulAction<Result> successAction;
    @Nullable
    private ErrorAction<Error> errorAction;
    @Nullable
    private InProgressAction inProgressAction;

    @Nullable
    private Result result;
    @Nullable
    private Error error;

    /**
     * 0 means nothing is pending, 1 success, 2 error and 3 in progress; only the latest notify is
     * kept.
     */
    private int state = 0;

    public void notifySuccess(@NonNull Result result) {
        state = 1;
        // Unlike the error field, the result field is never cleared after delivery. Only the state
        // code decides whether attach replays it.
        this.result = result;
        if (successAction != null) {
            successAction.onSuccess(result);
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
            this.error = null;
        }
    }

    /**
     * Attach actions and dispatch action if result/error is available
     *
     * @param successAction   action that will be called on successful result
     * @param errorAction     action that will be called on error
     * @param inProgressAction action that will be called while in progress
     */
    public void attach(@Nullable SuccessfulAction<Result> successAction,
                       @Nullable ErrorAction<Error> errorAction,
                       @Nullable InProgressAction inProgressAction) {
        this.successAction = successAction;
        this.errorAction = errorAction;
        this.inProgressAction = inProgressAction;
        switch (state) {
            case 1:
                if (successAction == null) break;
                successAction.onSuccess(result);
                break;
            case 2:
                if (errorAction == null) break;
                errorAction.onError(error);
                break;
            case 3:
                if (inProgressAction == null) break;
                inProgressAction.onInProgress();
                break;
        }
        // The state is cleared whether or not an action ran, so a pending signal with no matching
        // action in this attach is lost.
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

    public interface SuccessfulAction<Result> {
        void onSuccess(@NonNull Result result);
    }

    public interface ErrorAction<Error> {
        void onError(@NonNull Error error);
    }

    public interface InProgressAction {
        void onInProgress();
    }
}
