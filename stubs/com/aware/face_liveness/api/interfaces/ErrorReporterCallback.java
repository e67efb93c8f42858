// Stand-in for the vendor's liveness API callback (com.aware.face_liveness, not served by any registry).
package com.aware.face_liveness.api.interfaces;

public interface ErrorReporterCallback {
    void onErrorReport(int code, String message);
}
