/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

/** Versions of the SDK's serialized data: data is read only by the same major version. */
public class SdkVersion {
    public static boolean isCompatible(String version, String serializedVersion) {
        if (version == null || serializedVersion == null) {
            return false;
        }
        return major(version).equals(major(serializedVersion));
    }

    private static String major(String version) {
        int dot = version.indexOf('.');
        return dot < 0 ? version : version.substring(0, dot);
    }
}
