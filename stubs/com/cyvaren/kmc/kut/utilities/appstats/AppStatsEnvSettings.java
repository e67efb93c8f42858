/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats;

public class AppStatsEnvSettings {
    public String getDeviceId(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getManufacturer(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getModel(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getMemory(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getOsVersion(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getLanguage(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getSdkVersion(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getTimeZone(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getCarrier(boolean falseValue) {
        // FIXME body
        return null;
    }
    public String getOsName(boolean falseValue) {
        // FIXME body
        return null;
    }
}
