/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

public enum IdRegion {
    US;
    public static IdRegion regionFromSubProject(String subProject) {
        // FIXME body
        return null;
    }
    private Object regionName;
    public Object getRegionName() {  // FIXME return type Object/*?*/
        return regionName;
    }
}
