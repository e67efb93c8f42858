package com.datadog.android

import com.datadog.android.telemetry.internal.Telemetry

/**
 * Provides access to internal classes.
 * It is not intended for public use.
 */
class _InternalProxy(
    telemetry: Telemetry
) {
    class _TelemetryProxy(private val telemetry: Telemetry)

    private val telemetryProxy: _TelemetryProxy = _TelemetryProxy(
        telemetry
    )
}
