/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.data;

import com.cyvaren.kmc.ken.engines.data.BasicSettingsProfile;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.klo.logistics.webservice.WscIndexField;

import java.util.List;

/** A kind of document the capture server takes: its fields, image settings and sizes. */
public class DocumentType {
    /** Where the document type came from. */
    public enum SourceServer { SERVER_NONE, SERVER_KFS, SERVER_KTA }

    private final List<String> fieldNames;
    private String typeName;
    private String displayName;
    private SourceServer sourceServer;
    private List<WscIndexField> wscIndexFields;
    private BasicSettingsProfile basicSettingsProfile;
    private ImagePerfectionProfile imagePerfectionProfile;
    private ImageProcessorConfiguration imageProcessorConfiguration;
    private Object activityLogger;
    private int shortEdgeLength;
    private int longEdgeLength;

    public DocumentType(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    /** Lets the SDK's own packages set what only they may set. */
    public class FriendDT {
        public FriendDT(String packageName) {
            if (!packageName.startsWith("com.cyvaren")) {
                throw new IllegalArgumentException(packageName);
            }
        }

        public void setWscIndexFields(List<WscIndexField> fields) {
            wscIndexFields = fields;
        }
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSourceServer(SourceServer sourceServer) {
        this.sourceServer = sourceServer;
    }

    public void setBasicSettingsProfile(BasicSettingsProfile basicSettingsProfile) {
        this.basicSettingsProfile = basicSettingsProfile;
    }

    public void setImagePerfectionProfile(ImagePerfectionProfile imagePerfectionProfile) {
        this.imagePerfectionProfile = imagePerfectionProfile;
    }

    public void setImageProcessorConfiguration(ImageProcessorConfiguration configuration) {
        this.imageProcessorConfiguration = configuration;
    }

    /** The logger the capture activity is recorded with. */
    public void setActivityLogger(Object activityLogger) {
        this.activityLogger = activityLogger;
    }

    public void setShortEdgeLength(int shortEdgeLength) {
        this.shortEdgeLength = shortEdgeLength;
    }

    public void setLongEdgeLength(int longEdgeLength) {
        this.longEdgeLength = longEdgeLength;
    }
}
