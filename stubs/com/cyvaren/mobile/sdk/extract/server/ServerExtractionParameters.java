/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.server;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import java.util.List;
import java.util.Map;

/**
 * One request to an extraction server: the images (and their bytes once converted) with either the
 * RTTI server's address, kind, form fields and timeouts, or the KTA task's id, profile, locale and
 * timeout.
 */
public class ServerExtractionParameters {
    /** Timeouts of the connection to the server, in milliseconds. */
    public static class ConnectionSettings {
        private final int connectTimeout;
        private final int readTimeout;

        public ConnectionSettings(int connectTimeout, int readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }
    }

    private final List<Image> images;
    private final List<byte[]> imageBytes;
    private String url;
    private ExtractionParameters.ServerType serverType;
    private Map<String, String> parameters;
    private ConnectionSettings connectionSettings;
    private String taskId;
    private String profile;
    private String locale;
    private int timeout;

    public ServerExtractionParameters(String url, List<Image> images, List<byte[]> imageBytes,
            ExtractionParameters.ServerType serverType, Map<String, String> parameters,
            ConnectionSettings connectionSettings) {
        this.url = url;
        this.images = images;
        this.imageBytes = imageBytes;
        this.serverType = serverType;
        this.parameters = parameters;
        this.connectionSettings = connectionSettings;
    }

    public ServerExtractionParameters(String taskId, List<Image> images, List<byte[]> imageBytes,
            String profile, String locale, int timeout) {
        this.taskId = taskId;
        this.images = images;
        this.imageBytes = imageBytes;
        this.profile = profile;
        this.locale = locale;
        this.timeout = timeout;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<byte[]> getImageBytes() {
        return imageBytes;
    }

    public String getUrl() {
        return url;
    }

    public ExtractionParameters.ServerType getServerType() {
        return serverType;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public ConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getProfile() {
        return profile;
    }

    public String getLocale() {
        return locale;
    }

    public int getTimeout() {
        return timeout;
    }
}
