/*
 * Runs salary portability cancellation through the repository and turns the submit response into a
 * UI state. simulateCancel emits the repository result unchanged as a single value. submitCancel
 * compares the response status with two strings that decodeString builds at runtime, then emits
 * either an error state or a success state. decodeString reads a fixed byte table and keeps its
 * working values in the shared DecodeState3 fields. It holds DecodeState3.lock so that concurrent
 * calls cannot overwrite each other's progress.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9Repository
import br.com.daldadex.iti.portability.data.mapper.toCancelSuccessVO
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.presentation.feature.cancellation.state.CancelActionUiState
import crypto.DecodeState3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SalaryPortabilityCancelUseCaseImpl(private val repository: SalaryPortabilityEJ9Repository) :
    SalaryPortabilityCancelUseCase {

    companion object {
        /**
         * Because this is null and byteArray is not, decodeString always takes the byteArray
         * branches.
         */
        private val shortArray: ShortArray? = null

        private val byteArray: ByteArray? = byteArrayOf(
            193.toByte(), 3, 253.toByte(), 0, 13, 195.toByte(), 0, 14, 2, 0,
            238.toByte(), 2
        )

        /**
         * These three offsets are added to the firstChar, index and length arguments before any of
         * them is used.
         */
        private val charOffset: Int = -30298070

        private val indexBase: Int = -1926361446

        private val lengthOffset: Int = 68

        // Rebuilds an obfuscated string constant from the data above, using the shared state in DecodeState3.
        private fun decodeString(shift: Short, length: Int, firstChar: Int, index: Int, key: Byte): String =
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // A count of exactly -1 means the length is not given by the caller and is read
                // from the table at indexBase + index instead.
                var count = length + lengthOffset
                val lengthFromData = count == -1
                if (lengthFromData) {
                    count = if (byteArray != null) {
                        (byteArray[indexBase + index] + lengthOffset).toByte().toInt()
                    } else {
                        (shortArray!![indexBase + index] + lengthOffset).toShort().toInt()
                    }
                }
                // A count of zero or less skips the loop and returns an empty string.
                if (count > 0) {
                    // Reading starts at the last table slot of the segment and moves backwards. It
                    // starts one slot further when the first slot held the length.
                    DecodeState3.position = index + count - 2 + indexBase + (if (lengthFromData) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.currentChar = (firstChar + charOffset).toChar()
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.counter = 1
                    while (DecodeState3.counter < count) {
                        if (byteArray != null) {
                            val b = byteArray[DecodeState3.position--]
                            // Each character is the previous one plus (table byte + shift, cut to
                            // a byte) XOR key. This chains the characters, so every output
                            // character depends on all earlier ones.
                            DecodeState3.currentChar = (DecodeState3.previousChar.code +
                                    ((b + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val s = shortArray!![DecodeState3.position--]
                            DecodeState3.currentChar = (DecodeState3.previousChar.code +
                                    ((s + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.counter++
                    }
                }
                builder.toString()
            }
    }

    override fun simulateCancel(params: Params): Flow<Any> = flow {
        emit(repository.simulateCancel(params))
    }

    /**
     * The repository call runs inside the flow builder, so the request happens only when the flow
     * is collected, once per collection.
     */
    override fun submitCancel(params: Params): Flow<CancelActionUiState> = flow {
        val cancelPortabilityDto = repository.submitCancel(params)

        // A status that matches neither built string emits nothing, and the flow completes empty.
        when (cancelPortabilityDto.status) {
            decodeString(
                (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
                -69 - (ViewConfiguration.getLongPressTimeout() shr 16),
                30298139 - TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                1926361445 - KeyEvent.getModifierMetaStateMask().toByte(),
                (-1 - TextUtils.indexOf("", '0')).toByte()
            ).intern() -> {
                // The first match maps the response's error part to an error VO for the UI.
                val error = CancelActionUiState.CustomError(cancelPortabilityDto.error.toErrorVO())
                emit(error)
            }
            decodeString(
                (ExpandableListView.getPackedPositionForChild(0, 0)
                    .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 1).toShort(),
                -69 - KeyEvent.getDeadChar(0, 0),
                30298152 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getTapTimeout() shr 16) + 1926361451,
                View.getDefaultSize(0, 0).toByte()
            ).intern() -> {
                // Only the message from the mapped success VO reaches the UI state.
                val success =
                    CancelActionUiState.Success(cancelPortabilityDto.success.toCancelSuccessVO().message)
                emit(success)
            }
        }
    }

    /**
     * Passed as is to both repository calls, with the coordinates kept as strings.
     */
    data class Params(
        val portabilityId: String,
        val latitude: String,
        val longitude: String
    )
}
