/*
 * Builds analytics states for the two walkthrough screens and actions tied to them, and each
 * getter rebuilds its value on every read. A private routine turns an encoded array into one
 * action's label. That routine reads the module-level table, offset and branch flags, and keeps
 * its loop counters in the shared DecodeState object, so every call must hold DecodeState.lock.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.pixtraceability

import android.view.View
import br.com.daldadex.iti.mybusiness.analytics.createAction
import br.com.daldadex.iti.mybusiness.analytics.createState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import crypto.DecodeState

/**
 * These flags are checked in this order and pick which of the three input arrays decodeStrings
 * reads; the chosen array must be non-null.
 */
private var decodeFromBytes = true
private var decodeFromChars = true
private var decodeTable = charArrayOf()
private var decodeOffset = 110

val walkthroughScreen1State: State
    get() = createState("WalkthroughTela1")

val walkthroughScreen2State: State
    get() = createState("WalkthroughTela2")

val closeWalkthroughAction: Action
    get() = createAction(walkthroughScreen1State, "Fechar")

val skipWalkthroughAction: Action
    get() = createAction(walkthroughScreen2State, "Passar")

/**
 * The label is decoded from an array on each read, then interned so that equal labels share one
 * String instance.
 */
val walkthroughStateAction: Action
    get() = createAction(
        walkthroughScreen2State,
        decodeStrings(byteArrayOf(), 127 - View.resolveSizeAndState(0, 0, 0), null, null).intern()
    )

// Reads the input backwards and maps each value through the decode table, shifted and offset.
private fun decodeStrings(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
    // Length and index live in DecodeState rather than in locals, so without the lock two
    // concurrent calls would overwrite each other's counters.
    return synchronized(DecodeState.lock) {
        val table = decodeTable
        val offset = decodeOffset
        if (decodeFromBytes) {
            DecodeState.length = bytes!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Output runs in reverse: with three bytes, result[0] comes from bytes[2]. Each
                // byte plus shift indexes the table, and decodeOffset is subtracted from the char
                // found there.
                result[DecodeState.index] =
                    table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset
                DecodeState.index++
            }
            return String(result)
        }
        if (decodeFromChars) {
            DecodeState.length = chars!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Unlike the byte branch, this branch subtracts shift from each char code before
                // indexing the table.
                result[DecodeState.index] =
                    table[chars[DecodeState.length - 1 - DecodeState.index].code - shift] - offset
                DecodeState.index++
            }
            return String(result)
        }
        DecodeState.length = ints!!.size
        val result = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
            result[DecodeState.index] =
                table[ints[DecodeState.length - 1 - DecodeState.index] - shift] - offset
            DecodeState.index++
        }
        String(result)
    }
}
