// Stand-in for the vendor's liveness API error handler (com.aware.face_liveness, not served by any
// registry): presents a code and message on its looper through the ErrorReporterCallback it is given.
package com.aware.face_liveness.api;

import android.os.Handler;
import android.os.Looper;

import com.aware.face_liveness.api.interfaces.ErrorReporterCallback;

public class ExceptionHandler extends Handler {
    private ErrorReporterCallback reporter;

    public ExceptionHandler(Looper looper, ErrorReporterCallback reporter) {
        super(looper);
        this.reporter = reporter;
    }

    public void presentException(final int code, final String message) {
        final ErrorReporterCallback target = reporter;
        if (target != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    target.onErrorReport(code, message);
                }
            });
        }
    }

    /** Drops pending reports and the reporter. */
    public void reset() {
        removeCallbacksAndMessages(null);
        reporter = null;
    }
}
