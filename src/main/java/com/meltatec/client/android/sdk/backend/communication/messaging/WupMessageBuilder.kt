/*
 * Builds the data WUP message for a batch of data items. The items are grouped by event type, the
 * session's request id is appended to that JSON, the result is compressed to a Base64 string, and
 * the string is wrapped in a DataWupMessage. The message also gets the muid, context name, server
 * session and csid read from the client session state.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.DataItem
import com.meltatec.client.android.sdk.backend.communication.ClientSessionState
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.RequestIDAppender

class WupMessageBuilder(
    private val compressor: Compressor,
    private val clientSessionState: ClientSessionState,
    private val requestIDAppender: RequestIDAppender,
    private val dataSerializer: DataSerializer
) {
    fun buildDataMessage(
        listener: ITransmissionResultListener,
        dataItemsToSend: Collection<DataItem>
    ): DataWupMessage {
        val concat = dataSerializer.serialize(dataItemsToSend)
        // The request id is read once and used both inside the compressed data and as the
        // message's requestId field, so the two always match.
        val requestId = clientSessionState.getRequestId()
        requestIDAppender.append(concat, requestId)
        val compressed = compressor.compress(concat)
        // The literal "android" is sent as the ds field.
        return DataWupMessage(
            requestId,
            "android",
            clientSessionState.getMuid(),
            clientSessionState.getContextName(),
            clientSessionState.getServerSession(),
            clientSessionState.getCsid(),
            compressed,
            listener
        )
    }
}
