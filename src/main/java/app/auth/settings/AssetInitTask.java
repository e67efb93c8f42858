/*
 * Copies a session config file out of the app's assets into private storage, then starts the
 * native engine with the copied file's path, reporting the outcome through
 * state.errorReceiver.onInitFinished. The steps run in a fixed order: build the paths, copy,
 * construct the engine, then three calls on it. Each failure stops the run after reporting an
 * InitializationError and calling setPreviewReady(state, false). On success NO_ERROR is reported,
 * but only when errorReceiver is non-null; the failure paths call it without that check.
 */
package app.auth.settings;

import android.content.Context;
import android.util.Log;

import app.face.compare.FaceLivenessImpl;
import app.imaging.errors.PrefaceException;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.preface.PrefaceJNI;

import java.io.File;

public class AssetInitTask implements Runnable {
    public final FaceCaptureSession state;
    public final Context appContext;

    public AssetInitTask(FaceCaptureSession state, Context appContext) {
        this.state = state;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        // Asset path relative to the assets root; for example, a configName of "face.ert" gives
        // "config_data/face.ert".
        String configPath = "config_data" + File.separator + state.configName;
        String extPath;
        try {
            // The destination sits in the app's private files directory under the same name, so
            // the engine later reads a real file rather than an asset stream.
            extPath = appContext.getFilesDir() + File.separator + state.configName;
        } catch (Exception e) {
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.ASSET_LOAD_ERROR);
            FaceCaptureSession.setPreviewReady(state, false);
            return;
        }
        // copyAsset reports failure by returning false; that and a failure to build the path both
        // map to ASSET_LOAD_ERROR.
        if (!FaceCaptureSession.copyAsset(appContext, configPath, extPath)) {
            Log.e("face_capture_lab_tag", "Failed to find ERT file: " + extPath);
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.ASSET_LOAD_ERROR);
            FaceCaptureSession.setPreviewReady(state, false);
            return;
        }

        PrefaceJNI prefaceJni;
        try {
            // A PrefaceException from the constructor is reported as LICENSE_EXPIRATION_ERROR; any
            // other exception is reported as INTERNAL_INIT_ERROR.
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
            // Takes the copied file's path, so it depends on the copy above having succeeded.
            prefaceJni.a(extPath);

            prefaceJni.b(3);

            prefaceJni.a();

            if (state.errorReceiver != null) {
                state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.NO_ERROR);
            }
        } catch (PrefaceException e) {
            // A PrefaceException from any of the calls after construction ends here: it is logged,
            // the preview is disabled, and INTERNAL_INIT_ERROR is reported.
            Log.e("face_capture_lab_tag", "PrefaceJNI library failure: " + e.getMessage());
            FaceCaptureSession.setPreviewReady(state, false);
            state.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
        }
    }
}
