/*
 * Downloads a salary portability PDF through the repository, saves it with the PDF data source and
 * exposes the outcome as a cold flow of PDF states. The response status is compared with two
 * decoded strings. The success branch hands the optional Base64 payload to savePdf and emits the
 * file it returns, while the error branch maps the error payload. The companion decoder runs a
 * 16-round routine over character pairs while it holds the lock of a shared state object.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.os.Process
import android.view.ViewConfiguration
import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.commom.SalaryPortabilityPdfDataSource
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import crypto.StringCipherState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SalaryPortabilityGeneratePdfUseCaseImpl(
    private val repository: SalaryPortabilityRepository,
    private val pdfDataSourceImpl: SalaryPortabilityPdfDataSource
) : SalaryPortabilityGeneratePdfUseCase {

    override fun generatePdf(
        portabilityId: String
    ): Flow<SalaryPortabilityPdfState> {
        return flow {
            val response = repository.downloadPdf(portabilityId)
            val status = response.status
            // A status that matches neither branch ends the flow with no emission.
            when (status) {
                decrypt(7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern() -> {
                    // A missing success body or pdf field passes null into savePdf rather than
                    // failing here.
                    val base64OrNull: String? = response.success?.pdf
                    val fileOrNull: File? = pdfDataSourceImpl.savePdf(
                        base64OrNull = base64OrNull
                    )
                    if (fileOrNull != null) {
                        emit(
                            SalaryPortabilityPdfState.Success(
                                file = fileOrNull
                            )
                        )
                    } else {
                        // A null file from savePdf becomes an exception thrown inside the flow, so
                        // the collector receives an error instead of a state.
                        throw IllegalArgumentException("invalid base 64")
                    }
                }
                decrypt(5 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern() -> {
                    val errorVO = response.error.toErrorVO()
                    emit(
                        SalaryPortabilityPdfState.CustomError(
                            error = errorVO
                        )
                    )
                }
            }
        }
    }

    private companion object {
        // Round keys for the second character of each block
        private const val HIGH_SHL_KEY = '\uea47'
        private const val HIGH_SHR_KEY = '\u0d06'

        // Round keys for the first character of each block
        private const val LOW_SHL_KEY = '\u0274'
        private const val LOW_SHR_KEY = '\u1b21'

        // Decodes an obfuscated string literal two characters at a time, keeping the first `length` characters
        private fun decrypt(length: Int, encoded: CharArray): String {
            // The index lives in StringCipherState, so the lock stops concurrent decodes from
            // sharing one loop position.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Input is read in pairs, so its size must be even for index + 1 to stay in
                // bounds.
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round updates the second character from the first, then the first from
                    // the new second. The sum starts at 58224 and drops by 40503 after every
                    // round.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + HIGH_SHL_KEY.code) xor
                            ((block[0].code ushr 5) + HIGH_SHR_KEY.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + LOW_SHL_KEY.code) xor
                            ((block[1].code ushr 5) + LOW_SHR_KEY.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length characters are returned; any later decoded characters are
                // dropped.
                return String(decoded, 0, length)
            }
        }
    }
}
