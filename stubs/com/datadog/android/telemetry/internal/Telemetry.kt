// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// The SDK's internal telemetry, only handed to _InternalProxy: without the SDK there is nowhere to send it.
package com.datadog.android.telemetry.internal

class Telemetry
