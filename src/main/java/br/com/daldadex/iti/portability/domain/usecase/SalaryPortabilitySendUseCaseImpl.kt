/*
 * Turns a salary portability request into UI states by calling the repository and branching on the
 * response status. observe emits the repository's simulated result unchanged, while submit sends
 * the real request and maps the response to at most one SubmitSendUiState. submit compares the
 * status against values built at run time by decodeString. decodeString reads and writes the
 * shared Aux index and current fields while holding Aux.lock. Both flows are cold, so the
 * repository is called again on each collection.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.graphics.Color
import android.os.Process
import android.util.TypedValue
import android.view.ViewConfiguration

import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9Repository
import br.com.daldadex.iti.portability.data.dto.request.ShippingSalaryPortabilityRequest
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.data.mapper.toSalaryPortabilitySendVO
import br.com.daldadex.iti.portability.data.mapper.toSuccessCreateV0
import br.com.daldadex.iti.portability.presentation.feature.send.state.SubmitSendUiState

import crypto.Aux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SalaryPortabilitySendUseCaseImpl(
    private val repository: SalaryPortabilityEJ9Repository
) : SalaryPortabilitySendUseCase {

    override fun observe(
        params: Params
    ): Flow<Any> = flow {
        // Emits exactly one value typed Any, so collectors must cast it themselves.
        emit(repository.sendRequestSimulated(params.shippingSalaryPortabilityRequest))
    }

    override fun submit(
        params: Params
    ): Flow<SubmitSendUiState> = flow {
        val request = params.shippingSalaryPortabilityRequest

        // The call runs inside the flow builder, on the collector's coroutine, so any exception it
        // throws reaches the collector.
        val response = repository.sendRequest(request)

        /* ===============================
           ERRO CUSTOMIZADO
        =============================== */
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // A status equal to this decoded value takes the custom-error branch, which ends the flow
        // before any success handling.
        if (response.status == decodeString(
                ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 15815).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16) - 1094541093
            ).intern()
        ) {
            val error = response.error.toErrorVO()
            emit(SubmitSendUiState.CustomError(error))
            return@flow
        }

        /* ===============================
           SUCESSO
        =============================== */
        if (response.status != decodeString(
                Color.argb(0, 0, 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                Process.getGidForName("") - 389831426
            ).intern()
        ) return@flow

        // Reached only when the status equals the second decoded value; any other status ends the
        // flow with no emission. A mapped success message wins over account data.
        val successMessage = response.success
            ?.toSalaryPortabilitySendVO()
            ?.successCreationMessage

        if (successMessage != null) {
            emit(SubmitSendUiState.Success(successMessage))
            return@flow
        }

        val successCreate = response.successCreateAccount
            ?.toSuccessCreateV0()

        // If there is neither a success message nor account data, the flow completes without
        // emitting.
        if (successCreate != null) {
            emit(
                SubmitSendUiState.SuccessWithAccountData(
                    successCreate
                )
            )
        }
    }

    /**
     * Holds the single request that both observe and submit read.
     */
    data class Params(
        val shippingSalaryPortabilityRequest: ShippingSalaryPortabilityRequest
    )

    /**
     * These values are XORed into every decoded character; they are declared var but are only read
     * here.
     */
    private companion object {
        private var keyLong: Long = 2829097649856344082
        private var keyInt: Int = 0
        private var keyChar: Char = 0.toChar()
    }

    // Decodes an obfuscated string constant; the shared state in Aux is guarded by its lock.
    private fun decodeString(key1: Char, key2: CharArray, key3: CharArray, key4: CharArray, key5: Int): String {
        // Holding the lock keeps the loop's use of Aux.index and Aux.current consistent when
        // several threads decode at once.
        synchronized(Aux.lock) {
            // The clones leave the caller's arrays unchanged, since state and carry are rewritten
            // in the loop.
            val state = key2.clone()
            val carry = key3.clone()
            state[0] = (key1.code xor state[0].code).toChar()
            carry[2] = (carry[2].code + key5.toChar().code).toChar()
            val length = key4.size
            val result = CharArray(length)
            Aux.index = 0
            // Each step advances a four-slot rolling state and XORs its newest slot with the
            // matching encoded character, so the result has exactly key4.size characters.
            while (Aux.index < length) {
                val next = (Aux.index + 2) % 4
                val last = (Aux.index + 3) % 4
                Aux.current = ((state[Aux.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                carry[last] = ((state[last].code * 32718 + carry[next].code) / 65535).toChar()
                state[last] = Aux.current
                val position = Aux.index
                val encoded = key4[Aux.index]
                // The Long XOR result is cut back to a 16-bit char.
                result[position] = ((state[last].code xor encoded.code).toLong()
                        xor keyLong
                        xor keyInt.toLong()
                        xor keyChar.code.toLong()).toInt().toChar()
                Aux.index++
            }
            return String(result)
        }
    }
}
