// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// An EventMapper for trace spans, which may change a span but not drop it.
package com.datadog.android.event

import com.datadog.android.tracing.model.SpanEvent

interface SpanEventMapper : EventMapper<SpanEvent> {
    override fun map(event: SpanEvent): SpanEvent
}
