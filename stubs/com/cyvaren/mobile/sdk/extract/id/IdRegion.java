/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

/** The regions whose IDs are read; an ID project's sub-project name begins with its region's name. */
public enum IdRegion {
    US("US");

    private final String regionName;

    IdRegion(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    /** The region the sub-project belongs to, or null. */
    public static IdRegion regionFromSubProject(String subProject) {
        if (subProject != null) {
            for (IdRegion region : values()) {
                if (subProject.startsWith(region.regionName)) {
                    return region;
                }
            }
        }
        return null;
    }
}
