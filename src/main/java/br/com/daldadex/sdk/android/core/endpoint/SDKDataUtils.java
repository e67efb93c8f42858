/*
 * Applies what a router answer sends back for the SDK. handleSdkData stops the call on a mandatory
 * update, passes token and key access to the auth protocol, and stores a changed remote bundle in
 * secure storage. handleHeaderForAuthSessionInjection copies an auth session header into the
 * session. Both ignore null input.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import android.content.SharedPreferences;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.RemoteBundle;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.exception.VersionControlException;
import br.com.daldadex.sdk.android.core.model.KeyValue;
import br.com.daldadex.sdk.android.core.model.RemoteBundleDTO;
import br.com.daldadex.sdk.android.core.model.SdkDataDTO;
import br.com.daldadex.sdk.android.core.model.VersionControlDTO;
import br.com.daldadex.sdk.android.core.model.VersionControlType;
import br.com.daldadex.sdk.android.core.protocol.AuthProtocol;
import br.com.daldadex.security.securestorage.SecureStorage;

import java.util.List;

/**
 * Acts on the "sdkData" block and the header of a router answer.
 */
final class SDKDataUtils {

    private SDKDataUtils() {
    }

    static void handleSdkData(SdkDataDTO sdkData, AuthProtocol authProtocol) {
        if (sdkData == null) {
            return;
        }
        VersionControlDTO versionControl = sdkData.getVersionControl();
        // Checked first, so a mandatory update throws before any token, key or bundle is applied;
        // OPTIONAL and a missing block pass.
        if (versionControl != null && versionControl.getType() == VersionControlType.MANDATORY) {
            throw new VersionControlException(versionControl);
        }
        // With no auth protocol the token and key access are dropped.
        if (authProtocol != null) {
            if (sdkData.getTokenAccess() != null) {
                authProtocol.handleTokenAccess(sdkData.getTokenAccess());
            }
            if (sdkData.getKeyAccess() != null) {
                authProtocol.handleKeyAccess(sdkData.getKeyAccess());
            }
        }
        RemoteBundleDTO remoteBundle = sdkData.getRemoteBundle();
        if (remoteBundle != null && remoteBundle.getData() != null) {
            SharedPreferences storage = new SecureStorage(BackendClient.getContext());
            // The bundle is written only when its hash differs from the stored one: stored abc and
            // sent abc skip the write, while with no stored hash the first bundle is written.
            if (!String.valueOf(remoteBundle.getHash()).equals(storage.getString(RemoteBundle.HASH_KEY, null))) {
                // Data and hash go in one edit, so they are saved together.
                storage.edit()
                        .putString(RemoteBundle.DATA_KEY, remoteBundle.getData().toString())
                        .putString(RemoteBundle.HASH_KEY, remoteBundle.getHash())
                        .apply();
            }
        }
    }

    /** Keeps the auth session the router sent back in its header. */
    static void handleHeaderForAuthSessionInjection(List<KeyValue> header) {
        if (header == null) {
            return;
        }
        for (KeyValue keyValue : header) {
            // The key matches case-insensitively; if the header holds it more than once, the last
            // value is kept.
            if (SessionManager.X_AUTH_SESSION.equalsIgnoreCase(keyValue.getKey())) {
                SessionManager.getInstance().setAuthSession(keyValue.getValue());
            }
        }
    }
}
