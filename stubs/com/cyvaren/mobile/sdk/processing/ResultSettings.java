/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.processing;

import java.util.HashSet;
import java.util.Set;

/** Which document classes of which regions the extraction gives results for. */
public class ResultSettings {
    private final Set<String> supported = new HashSet<>();

    public void addSupported(String region, String classId) {
        supported.add(region + "/" + classId);
    }

    public boolean isSupported(String region, String classId) {
        return supported.contains(region + "/" + classId);
    }
}
