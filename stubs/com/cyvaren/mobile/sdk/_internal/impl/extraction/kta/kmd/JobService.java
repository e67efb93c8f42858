/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One KTA job: the session, the service (process) name, the images and the job's parameters are
 * posted to the server, which answers the job's JSON.
 */
public class JobService {
    private final String serverUrl;
    private final CertificateValidatorListener validatorListener;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String sessionId;
    private String serviceUrl;
    private String mimeType;
    private byte[] front;
    private byte[] back;

    public JobService(String serverUrl, CertificateValidatorListener validatorListener) {
        this.serverUrl = serverUrl;
        this.validatorListener = validatorListener;
    }

    public void configure(String sessionId, String serviceUrl, String mimeType, byte[] front, byte[] back) {
        this.sessionId = sessionId;
        this.serviceUrl = serviceUrl;
        this.mimeType = mimeType;
        this.front = front;
        this.back = back;
    }

    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }

    public String getResponse() throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("SessionId", sessionId)
                .addFormDataPart("ProcessName", serviceUrl)
                .addFormDataPart("FrontImage", "front", RequestBody.create(MediaType.parse(mimeType), front));
        if (back != null) {
            body.addFormDataPart("BackImage", "back", RequestBody.create(MediaType.parse(mimeType), back));
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (parameter.getValue() != null) {
                body.addFormDataPart(parameter.getKey(), parameter.getValue());
            }
        }
        Request request = new Request.Builder().url(serverUrl).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("Job refused: " + response.code() + " " + text);
            }
            return text;
        }
    }
}
