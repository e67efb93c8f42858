package app.face.liveness.base;

import android.content.Context;

/** Base of the liveness views: the context they were made in. */
public abstract class LivenessViewBase {
    private final Context context;

    public LivenessViewBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
