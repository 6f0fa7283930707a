// Stand-in for FirebaseInstanceId of Firebase Instance ID (com.google.firebase:firebase-iid).
// The real client needs Google's servers and a configured Firebase app, so here getToken() would
// stay null and sign-up's getToken()!! would end it. This one hands out an id made once on the
// device (a random UUID) and kept in the application's SharedPreferences. getInstance() takes no
// Context, so the application is taken from ActivityThread.currentApplication(), which Android and
// Robolectric both set before any activity starts. Java, so that Kotlin reads getInstanceId() and
// getToken() as the properties instanceId and token, and can also call getToken().
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.FirebaseInstanceId";
    private static final String KEY_ID = "id";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("No application is running yet");
            }
            return new FirebaseInstanceId((Context) application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The running application cannot be found", e);
        }
    }

    /** The id, as a task that is already complete. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(getToken()));
    }

    /** The id; made and stored on the first call. */
    @Nullable
    public String getToken() {
        synchronized (FirebaseInstanceId.class) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_ID, id).apply();
            }
            return id;
        }
    }
}
