/*
 * Declares a one-result handoff: the caller opens it and suspends in receiveResult, while the
 * other side sends a success, a failure or a cancellation.
 */
package br.com.daldadex.iti.pix.keys.service.createkey

import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult

internal interface CreateKeyServiceChannel {

    suspend fun cancel(navToRoot: Boolean = false)

    suspend fun fail()

    fun isOpen(): Boolean

    fun open()

    suspend fun receiveResult(): CreatePixKeyResult

    suspend fun sendSuccess(success: CreatePixKeyResult.Success)
}
