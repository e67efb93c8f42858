/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.session;

import com.cyvaren.mobile.sdk.settings.ScannerSettings;

/** A scan session run with the scanner settings. */
public class ScanSession {
    private final ScannerSettings settings;

    public ScanSession(ScannerSettings settings) {
        this.settings = settings;
    }

    public ScannerSettings getSettings() {
        return settings;
    }
}
