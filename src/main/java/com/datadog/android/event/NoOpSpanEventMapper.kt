/*
 * Returns every span event unchanged, so mapping has no effect.
 */
package com.datadog.android.event

import com.datadog.android.tracing.model.SpanEvent

internal class NoOpSpanEventMapper : SpanEventMapper {

    override fun map(event: SpanEvent): SpanEvent {
        return event
    }

}
