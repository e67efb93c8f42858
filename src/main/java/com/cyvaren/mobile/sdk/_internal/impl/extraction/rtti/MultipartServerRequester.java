/*
 * Builds a multipart form POST from the extraction parameters and returns the server's response
 * string. The image byte arrays become file parts and the string map becomes plain form fields.
 * The client comes from the NetworkClient base class's createClient, using the connection
 * timeouts, URL and server type, and execute sends the request on it. Any failure other than
 * ExtractionServerException is rethrown as one with code 0 and the original exception's text, so
 * callers only see that type.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import android.webkit.MimeTypeMap;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;
import com.cyvaren.mobile.sdk._internal.impl.extraction.MimeTypeDetector;
import com.cyvaren.mobile.sdk._internal.impl.extraction.NetworkClient;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MultipartServerRequester
        extends NetworkClient
        implements ServerRequester {
    @Inject
    public MultipartServerRequester() {
    }

    @Override
    public String request(ServerExtractionParameters parameters) {

        try {
            RequestBody multipartBody = buildMultipartBody(
                    parameters.getImageBytes(),
                    parameters.getParameters());

            return execute(
                    createClient(
                            parameters.getConnectionSettings().getConnectTimeout(),
                            parameters.getConnectionSettings().getReadTimeout(),
                            parameters.getUrl(),
                            parameters.getServerType()),
                    buildRequest(buildUrl(parameters.getUrl()), multipartBody));
        } catch (ExtractionServerException e) {
            // Rethrown as is so a server error keeps its own code instead of being rewrapped with
            // code 0.
            throw e;
        } catch (Exception e) {
            throw new ExtractionServerException(0, e.toString());
        }
    }

    private RequestBody buildMultipartBody(List<byte[]> inputImages, Map<String, String> additionalParams) {
        int count = 0;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String mimeType;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Each image becomes a part named "imageN" with file name "fileN.ext", counting from zero
        // in list order. For example, the second image is sent as part image1, file file1 plus its
        // extension. The MIME type is taken from the first byte only, so an empty array throws
        // here, and request reports that as code 0.
        for (byte[] imageData : inputImages) {
            mimeType = MimeTypeDetector.detect(imageData[0]);
            String name = "image" + count;
            String fileName = "file" + count + "." + mimeTypeMap.getExtensionFromMimeType(mimeType);
            builder.addFormDataPart(name, fileName, okhttp3.RequestBody.create(okhttp3.MediaType.parse(mimeType), imageData));
            count++;
        }
        // A null or empty map adds no extra fields, and entries with null values are skipped.
        // These fields always follow all image parts.
        if (null != additionalParams && additionalParams.size() > 0) {
            for (java.util.Map.Entry<String, String> param : additionalParams.entrySet()) {
                if (param.getValue() != null) {
                    builder.addFormDataPart(param.getKey(), new String(param.getValue()));
                }
            }
        }
        RequestBody postBody = builder.build();
        return postBody;
    }

    private Request buildRequest(okhttp3.HttpUrl url, RequestBody body) throws IOException {
        Request.Builder originalRequest = new Request.Builder()
                .url(url)
                .header("Connection", "Keep-Alive")
                .header("Content-length", "" + body.contentLength())
                .post(body);
        // AppDynamics network request instrumentation
        OkHttp3.Request.Builder.build.Enter(originalRequest);
        okhttp3.Request request = originalRequest.build();
        return request;
    }

}
