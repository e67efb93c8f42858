/*
 * Callbacks for a facial capture that succeeded or failed, each with a Gson JsonObject, and for
 * the permissions the user denied.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui;

import com.google.gson.JsonObject;

import java.util.List;

public interface FacialBiometryListener {
    void onCaptureSuccess(JsonObject params);
    void onCaptureFailure(JsonObject params);
    void onInsufficientPermissions(List<String> deniedPermissions);
}
