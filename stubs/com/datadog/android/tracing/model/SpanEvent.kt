// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// A trace span as the SDK writes it; no file reads its fields.
package com.datadog.android.tracing.model

class SpanEvent
