/*
 * Builds a log message by compressing a JSON array of log entries into a Base64 payload with
 * Compressor and pairing it with the listener.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import org.json.JSONArray

class LogMessageBuilder(private val compressor: Compressor) {
    fun build(
        listener: ITransmissionResultListener,
        logMessages: JSONArray
    ): LogMessage {

        val payload = compressor.compress(logMessages)

        return LogMessage(payload, listener)
    }
}
