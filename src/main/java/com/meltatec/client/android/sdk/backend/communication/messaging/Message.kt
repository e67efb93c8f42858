/*
 * Base type for outgoing messages: each holds the listener for its transmission result and
 * supplies a string payload and a compressed flag.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener

abstract class Message(
    val listener: ITransmissionResultListener
) {
    abstract val payload: String
    abstract val isCompressed: Boolean
}
