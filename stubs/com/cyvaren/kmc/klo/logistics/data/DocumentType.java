/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.data;

import com.cyvaren.kmc.ken.engines.data.BasicSettingsProfile;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;

public class DocumentType {
    private String typeName;
    public void setTypeName(String documentTypeName) {
        this.typeName = documentTypeName;
    }
    public static Object SourceServer;  // Object/*?*/
    private BasicSettingsProfile basicSettingsProfile;
    public void setBasicSettingsProfile(BasicSettingsProfile basicSettingsProfile) {
        this.basicSettingsProfile = basicSettingsProfile;
    }
    private ImagePerfectionProfile imagePerfectionProfile;
    public void setImagePerfectionProfile(ImagePerfectionProfile ipProfile) {
        this.imagePerfectionProfile = ipProfile;
    }
    private ImageProcessorConfiguration imageProcessorConfiguration;
    public void setImageProcessorConfiguration(ImageProcessorConfiguration ipConfig) {
        this.imageProcessorConfiguration = ipConfig;
    }
    private Object activityLogger;
    public void setActivityLogger(Object activityLogger) {
        this.activityLogger = activityLogger;
    }
    private final Object object;
    public DocumentType(Object object) {
        this.object = object;
    }
    private Object shortEdgeLength;
    public void setShortEdgeLength(Object object) {
        this.shortEdgeLength = object;
    }
    private Object longEdgeLength;
    public void setLongEdgeLength(Object object) {
        this.longEdgeLength = object;
    }
}
