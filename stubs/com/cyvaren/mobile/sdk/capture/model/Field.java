/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.model;

public class Field<T> {
    private final Object object;
    private final Object object2;
    private final double doubleValue;
    private final Object object3;
    public Field(Object object, Object object2, double doubleValue, Object object3) {
        this.object = object;
        this.object2 = object2;
        this.doubleValue = doubleValue;
        this.object3 = object3;
    }
}
