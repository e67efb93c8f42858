/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.parameter;

public class ExtractionParameters {
    public Object serverUrl;  // Object/*?*/
    public Object serverParameters;  // Object/*chained*/
    public static Object ExtractionType;  // Object/*chained*/
    private Object extractionType;
    public Object getExtractionType() {  // FIXME return type Object/*?*/
        return extractionType;
    }
    private Object serverType;
    public Object getServerType() {  // FIXME return type Object/*?*/
        return serverType;
    }
}
