/*
 * Declares one callback that receives a nullable Boolean permission result.
 */
package br.com.daldadex.security.did;

public interface TrackerDeviceId {

    void trackerGetLocationDID(Boolean permissionGranted);

}
