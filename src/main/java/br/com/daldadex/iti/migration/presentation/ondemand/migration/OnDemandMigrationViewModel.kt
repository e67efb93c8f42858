/*
 * Runs the on-demand migration use case and turns its result into UI states that the screen
 * observes through `state`. `startMigration` launches a collection in `viewModelScope`. The state
 * is set to Loading and held there for three seconds, then each emitted value is mapped by its
 * `stageStatus` string, and any thrown error becomes Error. The private `decodeString` builds one
 * of the compared status strings at run time from a byte table, keeping its working values in the
 * shared `DecodeState3` fields under a lock.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.OnDemandUseCase
import br.com.daldadex.iti.migration.extensions.toErrorState
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import crypto.DecodeState3
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OnDemandMigrationViewModel(
    private val useCase: OnDemandUseCase,
) : ViewModel() {

    /**
     * Starts as Idle; `state` exposes the same flow read-only, so only this class can change the
     * value.
     */
    private val mutableState = MutableStateFlow<OnDemandStartUiState>(OnDemandStartUiState.Idle)
    val state: StateFlow<OnDemandStartUiState> get() = mutableState

    fun startMigration() {
        viewModelScope.launch {
            useCase.execute()
                .onStart {
                    mutableState.value = OnDemandStartUiState.Loading
                    // Runs before the use case flow is collected, so Loading stays visible for at
                    // least three seconds, and the delay is cancelled with `viewModelScope`.
                    delay(3000L)
                }
                .catch { mutableState.value = OnDemandStartUiState.Error(it.toErrorState()) }
                .collect { successVO ->
                    when (successVO.stageStatus) {
                        // The label for this branch is built by `decodeString` each time a value
                        // is emitted, and a match gives Success, the same as SUCCESS_MULTIACCOUNT;
                        // any unlisted status falls to the generic error.
                        decodeString(
                            (63 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
                            Color.alpha(0) - 12,
                            Gravity.getAbsoluteGravity(0, 0) - 473533651,
                            Color.alpha(0) + 762142301,
                            (TextUtils.indexOf("", '0', 0) + 1).toByte(),
                        ).intern() ->
                            mutableState.value = OnDemandStartUiState.Success(successVO)

                        "SUCCESS_MULTIACCOUNT" ->
                            mutableState.value = OnDemandStartUiState.Success(successVO)

                        "PROCESSING" ->
                            mutableState.value = OnDemandStartUiState.SuccessTimeout(successVO)

                        "FAILED" ->
                            mutableState.value = OnDemandStartUiState.SuccessWithoutRetry(ErrorUiState.Server(successVO))

                        else -> mutableState.value = OnDemandStartUiState.Error(ErrorUiState.Generic)
                    }
                }
        }
    }

    companion object
}

private val encodedBytes: ByteArray? = byteArrayOf(-4, -62, -48, -60, -62, -80, -60)
private val encodedShorts: ShortArray? = null
private const val CHAR_KEY = 473533734
private const val OFFSET_KEY = -762142301
private const val LENGTH_KEY = 11

// Rebuilds an obfuscated string from the encoded table, one character at a time.
private fun decodeString(shift: Short, length: Int, start: Int, offset: Int, key: Byte): String {
    // Every working value lives in `DecodeState3`'s shared fields, so the lock keeps two
    // concurrent calls from overwriting each other's position, key and characters.
    synchronized(DecodeState3.lock) {
        val builder = StringBuilder()
        var count = length + LENGTH_KEY
        val countFromTable = count == -1
        // When `length` plus `LENGTH_KEY` is -1, the character count is read from the table entry
        // at `offset` plus `OFFSET_KEY` instead.
        if (countFromTable) {
            count = if (encodedBytes != null) {
                (encodedBytes[OFFSET_KEY + offset] + LENGTH_KEY).toByte().toInt()
            } else {
                (encodedShorts!![OFFSET_KEY + offset] + LENGTH_KEY).toShort().toInt()
            }
        }
        if (count > 0) {
            // Reading starts at the last table entry of this string and moves backward one entry
            // per character, shifted one place further on when the count came from the table.
            DecodeState3.position = offset + count - 2 + OFFSET_KEY + (if (countFromTable) 1 else 0)
            DecodeState3.key = key.toInt()
            // The first character comes from `start` plus `CHAR_KEY`, not from the table, so a
            // string of `count` characters reads `count` minus one entries.
            DecodeState3.currentChar = (start + CHAR_KEY).toChar()
            builder.append(DecodeState3.currentChar)
            DecodeState3.previousChar = DecodeState3.currentChar
            DecodeState3.index = 1
            while (DecodeState3.index < count) {
                val encoded = if (encodedBytes != null) {
                    (encodedBytes[DecodeState3.position--] + shift).toByte().toInt()
                } else {
                    (encodedShorts!![DecodeState3.position--] + shift).toShort().toInt()
                }
                // Each character is the previous character's code plus the shifted entry XOR the
                // key, so every character depends on the one before it.
                DecodeState3.currentChar = (DecodeState3.previousChar.code + (encoded xor DecodeState3.key)).toChar()
                builder.append(DecodeState3.currentChar)
                DecodeState3.previousChar = DecodeState3.currentChar
                DecodeState3.index++
            }
        }
        // A count of zero or less skips the loop and returns an empty string.
        return builder.toString()
    }
}
