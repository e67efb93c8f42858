/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.server;

import com.cyvaren.kmc.ken.engines.data.Image;
import java.util.List;

public class ServerExtractionParameters {
    private List<Image> images;
    public List<Image> getImages() {
        return images;
    }
    private Object connectionSettings;
    public Object getConnectionSettings() {  // FIXME return type Object/*?*/
        return connectionSettings;
    }
    private Object parameters;
    public Object getParameters() {  // FIXME return type Object/*?*/
        return parameters;
    }
    private Object serverType;
    public Object getServerType() {  // FIXME return type Object/*?*/
        return serverType;
    }
    private Object url;
    public Object getUrl() {  // FIXME return type Object/*?*/
        return url;
    }
    private Object imageBytes;
    public Object getImageBytes() {  // FIXME return type Object/*?*/
        return imageBytes;
    }
    private Object timeout;
    public Object getTimeout() {  // FIXME return type Object/*?*/
        return timeout;
    }
    private Object locale;
    public Object getLocale() {  // FIXME return type Object/*?*/
        return locale;
    }
    private Object profile;
    public Object getProfile() {  // FIXME return type Object/*?*/
        return profile;
    }
    private Object taskId;
    public Object getTaskId() {  // FIXME return type Object/*?*/
        return taskId;
    }
    private final List<byte[]> inputImagesInBytes;
    public ServerExtractionParameters(Object url, List<Image> images, List<byte[]> inputImagesInBytes, Object serverType, Object parameters, Object connectionSettings) {
        this.url = url;
        this.images = images;
        this.inputImagesInBytes = inputImagesInBytes;
        this.serverType = serverType;
        this.parameters = parameters;
        this.connectionSettings = connectionSettings;
    }
}
