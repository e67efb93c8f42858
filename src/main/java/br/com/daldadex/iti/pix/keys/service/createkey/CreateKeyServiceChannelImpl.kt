/*
 * Passes one CreatePixKeyResult from a sender to a waiting receiver through an unbuffered channel
 * that is created again on each open. cancel, fail and sendSuccess return at once unless the
 * handoff is open. Each of them builds a result and sends it through sendResult, which waits for
 * the receiver, then closes the channel and clears the open flag, so calls after that return
 * early.
 */
package br.com.daldadex.iti.pix.keys.service.createkey

import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult.ErrorReason
import kotlinx.coroutines.channels.Channel

internal class CreateKeyServiceChannelImpl : CreateKeyServiceChannel {

    private var open = false
    private var channel: Channel<CreatePixKeyResult>? = null

    override fun isOpen() = open

    /**
     * Reopening closes the previous channel first, so a receiver still waiting on the old one gets
     * a ClosedReceiveChannelException instead of hanging.
     */
    override fun open() {
        if (isOpen()) {
            close()
        }

        channel = Channel()
        open = true
    }

    override suspend fun receiveResult(): CreatePixKeyResult {
        val theChannel = channel
        // Calling this before open has ever run throws IllegalStateException.
        check(theChannel != null) { "Channel has not been initialized" }

        return theChannel.receive()
    }

    private suspend fun sendResult(result: CreatePixKeyResult) {
        val theChannel = channel
        check(theChannel != null) { "Channel has not been initialized" }

        // The channel is a rendezvous channel, so send suspends until receiveResult takes the
        // value; only then is it closed.
        theChannel.send(result)
        close()
    }

    override suspend fun cancel(navToRoot: Boolean) {
        if (!isOpen()) return

        val reason =
            if (navToRoot) ErrorReason.NAV_TO_ROOT
            else ErrorReason.CANCELLED

        sendResult(CreatePixKeyResult.Failed(reason))
    }

    override suspend fun fail() {
        if (!isOpen()) return

        sendResult(CreatePixKeyResult.Failed(ErrorReason.FAILED))
    }

    override suspend fun sendSuccess(success: CreatePixKeyResult.Success) {
        if (!isOpen()) return

        sendResult(success)
    }

    fun close() {
        open = false
        channel?.close()
    }
}
