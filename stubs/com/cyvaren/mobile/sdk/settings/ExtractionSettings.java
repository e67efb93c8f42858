/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.settings;

/** Region settings of the on-device extraction; none are customised, so a region is known by its id alone. */
public class ExtractionSettings {
    public RegionInfo getRegionInfo(String regionId) {
        return new RegionInfo(regionId, null);
    }

    public static class RegionInfo {
        private final String regionKey;
        private final String subProject;

        RegionInfo(String regionKey, String subProject) {
            this.regionKey = regionKey;
            this.subProject = subProject;
        }

        public String getRegionKey() {
            return regionKey;
        }

        /** The sub project the region's settings name, or null to use the caller's. */
        public String getSubProject() {
            return subProject;
        }
    }
}
