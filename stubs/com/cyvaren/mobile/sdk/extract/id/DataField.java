/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.android.abc.document.Field;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;

public class DataField {
    private double confidence;
    public double getConfidence() {
        return confidence;
    }
    private String name;
    public String getName() {
        return name;
    }
    private String value;
    public String getValue() {
        return value;
    }
    public static DataField fromField(Field field) {
        return new DataField(field.getName(), field.getValue(), field.getConfidence(),
                field.getLocation() != null ? new FieldLocation(field.getLocation()) : FieldLocation.EMPTY);
    }
    private FieldLocation location;
    public FieldLocation getLocation() {
        return location;
    }
    public DataField(String name, String value, double confidence, FieldLocation location) {
        this.name = name;
        this.value = value;
        this.confidence = confidence;
        this.location = location;
    }
}
