/*
 * Starts the native engine the same way as the asset-based initialisation, but with no asset copy:
 * the fixed string "legacy" is passed where that path takes a file path. Construction and setup
 * failures are turned into InitializationError reports and disable the preview. Success reports
 * NO_ERROR only when errorReceiver is non-null.
 */
package app.auth.settings;

import android.content.Context;
import android.util.Log;

import app.face.compare.FaceLivenessImpl;
import app.imaging.errors.PrefaceException;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.preface.PrefaceJNI;

public class PrefaceInitTask implements Runnable {
    public final FaceCaptureSession state;
    public final Context appContext;

    public PrefaceInitTask(FaceCaptureSession state, Context appContext) {
        this.state = state;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        PrefaceJNI prefaceJni;
        try {
            // The error mapping matches the asset-based task: a PrefaceException becomes
            // LICENSE_EXPIRATION_ERROR, and any other exception becomes INTERNAL_INIT_ERROR.
            prefaceJni = new PrefaceJNI();
        } catch (PrefaceException e) {
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.LICENSE_EXPIRATION_ERROR);
            FaceCaptureSession.setPreviewReady(state, false);
            return;
        } catch (Exception e) {
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
            FaceCaptureSession.setPreviewReady(state, false);
            return;
        }

        try {
            PrefaceJNI.getVersionStringNative();
            // A constant string is passed here instead of a copied config path.
            prefaceJni.a("legacy");

            prefaceJni.b(3);

            prefaceJni.a();

            if (state.errorReceiver != null) {
                state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.NO_ERROR);
            }
        } catch (PrefaceException e) {
            // Failures after construction are logged, then the preview is disabled before
            // INTERNAL_INIT_ERROR is sent.
            Log.e("face_capture_lab_tag", "PrefaceJNI library failure: " + e.getMessage());
            FaceCaptureSession.setPreviewReady(state, false);
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
        }
    }
}
