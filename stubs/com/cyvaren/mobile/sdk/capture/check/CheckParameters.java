/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.check;

public class CheckParameters {
    public Object country;  // Object/*?*/
    public static Object CheckCountry;  // Object/*chained*/
    private Object extractionParameters;
    public Object getExtractionParameters() {  // FIXME return type Object/*?*/
        return extractionParameters;
    }
    public Object extractionParameters;  // Object/*?*/
    public Object lookAndFeelParameters;  // Object/*?*/
    public Object processingParameters;  // Object/*?*/
    public boolean otherSide;  // 
    public Object side;  // Object/*?*/
}
