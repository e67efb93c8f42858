/*
 * Immutable location value: an enable flag plus latitude and longitude kept as the strings passed
 * in, with no parsing or range check.
 */
package br.com.daldadex.sdk.android.core.model;

public class Location {

    private boolean enable;
    private String latitude;
    private String longitude;

    public Location(boolean enable, String latitude, String longitude) {
        this.enable = enable;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
