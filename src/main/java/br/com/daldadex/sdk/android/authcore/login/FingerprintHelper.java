/*
 * Gives a shared entry point for fingerprint checks and the fingerprint dialog. A static instance,
 * replaceable through setInstance, keeps a FingerprintManager that callers may inject. If none is
 * set, or an EmptyFingerprintManager is set, the manager is fetched from ItauFingerprint for the
 * given context when first needed and then reused. The availability, enrollment and hardware
 * queries delegate to that manager. The key access check delegates to AuthClient.
 */
package br.com.daldadex.sdk.android.authcore.login;

import android.content.Context;
import android.view.ContextThemeWrapper;

import br.com.daldadex.fingerprint.ui.ItauFingerprintDialog;
import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.authcore.R;
import br.com.daldadex.sdk.android.fingerprintcore.EmptyFingerprintManager;
import br.com.daldadex.sdk.android.fingerprintcore.FingerprintManager;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprint;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintException;

public class FingerprintHelper {

    private static FingerprintHelper instance;
    private FingerprintManager manager;

    private FingerprintHelper() {

    }

    public static FingerprintHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        return instance;
    }

    /**
     * Replaces the shared instance, so later getInstance calls return it. Passing null makes the
     * next getInstance build a fresh helper.
     */
    public static void setInstance(FingerprintHelper fingerprintHelper) {
        instance = fingerprintHelper;
    }

    public void setFingerprintManager(FingerprintManager fingerprintManager) {
        manager = fingerprintManager;
    }

    private FingerprintManager getFingerprintManager(Context context) {
        // An EmptyFingerprintManager counts as unset and is swapped for the real one. After that
        // the cached manager is returned, and the context passed to later calls is not used.
        if (manager == null || manager instanceof EmptyFingerprintManager) {
            manager = ItauFingerprint.getInstance(context);
        }
        return manager;
    }

    public void showFingerprintDialog(Context context, ItauFingerprintCallback callback) throws ItauFingerprintException {
        // Wraps the context with the fingerprint dialog theme and gives the builder the callback
        // and manager. getFingerprintManager may replace the cached manager as a side effect.
        new ItauFingerprintDialog.Builder(new ContextThemeWrapper(context, R.style.ItauFingerprintDialogTheme))
                .setCallback(callback)
                .setFingerprintManager(getFingerprintManager(context));
    }

    public boolean isAvailable(Context context) {
        return getFingerprintManager(context).isAvailable();
    }

    public boolean hasEnrolledFingerprints(Context context) {
        return getFingerprintManager(context).hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected(Context context) {
        return getFingerprintManager(context).isHardwareDetected();
    }

    public boolean hasKeyAccess(String personKey) {
        return AuthClient.hasKeyAccess(personKey);
    }
}
