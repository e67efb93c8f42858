/*
 * A fluent builder. Each setter stores one value and returns this, and builder() assembles a
 * HashMap with the eventType, piiType and data keys, with the bundle turned into a mutable map.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toMutableMap
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.ILogSplunk
import java.util.HashMap

class LogSplunk : ILogSplunk {

    /**
     * Values stay empty until set; builder() with no setter calls gives empty strings and an empty
     * data map.
     */
    private var eventType = ""
    private var piiType = ""
    private var data = Bundle()

    override fun setEventType(type: String): ILogSplunk = apply { eventType = type }

    override fun setPIIType(value: String): ILogSplunk = apply { piiType = value }

    /**
     * Keeps the bundle reference itself; the conversion to a map happens only in builder().
     */
    override fun setData(bundle: Bundle): ILogSplunk = apply { data = bundle }

    /**
     * Builds a new map on each call from the values current at that moment.
     */
    override fun builder(): HashMap<String, Any> = hashMapOf(
        EVENT_TYPE to eventType,
        PII_TYPE to piiType,
        DATA to data.toMutableMap()
    )

    private companion object {
        const val EVENT_TYPE = "eventType"
        const val PII_TYPE = "piiType"
        const val DATA = "data"
    }
}
