// Stand-in for firebase-iid's FirebaseInstanceId, written for this project from the app's callers.
// The real client needs a FirebaseApp configured from the maker's project settings and Google's push
// service, neither of which can be had here; this one gives the app instance a push token of its own,
// made once per process as the real client caches its token, through an already completed task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> token);
    }
}
