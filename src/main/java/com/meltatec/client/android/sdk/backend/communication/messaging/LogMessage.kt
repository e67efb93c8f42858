/*
 * A message whose payload is a ready-made string supplied at construction, with a compressed flag
 * that defaults to false.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener

class LogMessage(
    override val payload: String,
    listener: ITransmissionResultListener,
    private var compressed: Boolean = false
) : Message(listener) {

    override val isCompressed: Boolean
        get() = compressed
}
