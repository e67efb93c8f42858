package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import java.net.URL

/**
 * Told the outcome of a message's transmission.
 */
interface ITransmissionResultListener

/**
 * Retry and flush limits of a transmitter: tries per message, milliseconds between tries and
 * messages sent at most in one flush.
 */
data class TransmitterSettings(val maxRetry: Int, val retryDelay: Int, val maxElements: Int)

/**
 * Sends messages of type T on the settings it is configured with.
 */
class Transmitter<T : Message> {

    @Volatile
    var settings: TransmitterSettings? = null
        private set

    fun configure(settings: TransmitterSettings) {
        this.settings = settings
    }
}

/**
 * Keeps the log server's address, made from the server address it is given; a malformed one makes
 * update() throw.
 */
class LogAddressUpdateService(private val serverAddress: () -> String) {

    @Volatile
    var logAddress: URL? = null
        private set

    fun update() {
        logAddress = URL(serverAddress())
    }
}
