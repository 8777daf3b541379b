// Stand-in for firebase-iid's InstanceIdResult (see FirebaseInstanceId here): the token the app sends.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
