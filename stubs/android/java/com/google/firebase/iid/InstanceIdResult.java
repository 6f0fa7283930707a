// Stand-in for InstanceIdResult of Firebase Instance ID (com.google.firebase:firebase-iid): the
// result of the FirebaseInstanceId stand-in's getInstanceId() (the real client needs Google's
// servers and a configured Firebase app).
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
