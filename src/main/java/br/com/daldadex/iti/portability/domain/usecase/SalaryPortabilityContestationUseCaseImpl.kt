/*
 * Submits a salary portability contestation through the repository and turns the reply into a
 * stream of UI states. The flow is cold, so the repository call runs once for each collector. The
 * response status is compared with two decoded strings, and the branch that matches maps either
 * the success payload or the error payload and emits one state. The companion's decoder writes to
 * a shared state object, so it holds that object's lock while it runs.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.os.Process
import android.text.TextUtils
import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.mapper.toContestationSuccessVO
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.presentation.feature.contestation.state.ContestationActionUiState
import crypto.DecodeState3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SalaryPortabilityContestationUseCaseImpl(
    private val repository: SalaryPortabilityRepository
) : SalaryPortabilityContestationUseCase {

    override fun submitContestation(
        contestationId: String
    ): Flow<ContestationActionUiState> {
        return flow {
            val response = repository.submitContestationSalaryPortability(contestationId)
            val status = response.status
            // Only the two listed statuses produce an emission; any other status completes the
            // flow without emitting anything.
            when (status) {
                decrypt(45953 - (Process.myTid() shr 22), charArrayOf()).intern() -> {
                    val successVO = response.success.toContestationSuccessVO()
                    val actionSuccess = ContestationActionUiState.Success(
                        message = successVO.message
                    )
                    emit(actionSuccess)
                }
                decrypt(TextUtils.lastIndexOf("", '0', 0, 0) + 8088, charArrayOf()).intern() -> {
                    val errorVO = response.error.toErrorVO()
                    val actionError = ContestationActionUiState.CustomError(
                        error = errorVO
                    )
                    emit(actionError)
                }
            }
        }
    }

    private companion object {
        // Mixed into every decoded character
        private const val STRING_KEY = -5911413443756241723L

        // Decodes an obfuscated string literal using the shared decoder state
        private fun decrypt(multiplier: Int, encoded: CharArray): String {
            // The loop index and multiplier are shared DecodeState3 fields, so the lock keeps
            // concurrent decodes from overwriting each other's counter.
            synchronized(DecodeState3.lock) {
                DecodeState3.multiplier = multiplier
                val decoded = CharArray(encoded.size)
                DecodeState3.index = 0
                while (DecodeState3.index < encoded.size) {
                    // Each output character is the input code XOR the index times the multiplier
                    // XOR the key, cut back to 16 bits by toInt().toChar().
                    decoded[DecodeState3.index] = (encoded[DecodeState3.index].code.toLong() xor
                        (DecodeState3.index * DecodeState3.multiplier).toLong() xor
                        STRING_KEY).toInt().toChar()
                    DecodeState3.index++
                }
                return String(decoded)
            }
        }
    }
}
