/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Opens a session on the KTA server with a user name and password. */
public class SessionRequest {
    /** An opened session. */
    public static class Session {
        private final String sessionId;

        Session(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    private final String serverUrl;
    private final CertificateValidatorListener listener;

    public SessionRequest(String serverUrl, CertificateValidatorListener listener) {
        this.serverUrl = serverUrl;
        this.listener = listener;
    }

    /** Posts the credentials; the server answers JSON holding the session's SessionId. */
    public Session requestSession(String username, String password) throws IOException, JSONException {
        Request request = new Request.Builder().url(serverUrl)
                .post(new FormBody.Builder().add("UserName", username).add("Password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("Session refused: " + response.code());
            }
            return new Session(new JSONObject(body).getString("SessionId"));
        }
    }
}
