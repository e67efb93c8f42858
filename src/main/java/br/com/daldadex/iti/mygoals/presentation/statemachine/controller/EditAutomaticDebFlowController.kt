/*
 * Shows the screen set up for an EditDebitAutomaticFlow. On a flow change it ignores every other
 * flow, looks this flow up in the view state's setups map and calls show() on the setup it finds.
 * Around that lookup it steps two counters, each reduced modulo 128; they live in the companion,
 * so all instances share them. The companion also holds a character table and a decoder that
 * rebuilds a string from a slice of it, run under DecodeState5.lock because its loop index lives
 * in that shared object.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import crypto.DecodeState5

class EditAutomaticDebFlowController(
    private val viewState: ViewStateListener
) : MyGoalsStateListener {
    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        // With pendingIndex at 0, sequenceCounter becomes 91, and any other flow then sets
        // pendingIndex to (91 + 53) % 128 = 16 before returning.
        val start = pendingIndex + 91
        sequenceCounter = start % 128
        if (flow !is MyGoalsStateFlow.EditDebitAutomaticFlow) {
            val skipped = sequenceCounter + 53
            pendingIndex = skipped % 128
            return
        }
        // A flow with no registered setup is not an error: nothing is shown and only the counters
        // move.
        val screenSetup: StateMachineViewSetup? = viewState.setups[flow]
        if (screenSetup != null) {
            val shown = sequenceCounter + 11
            pendingIndex = shown % 128
            screenSetup.show()
        }
        // This runs whether or not a setup was shown, so it overwrites the value set just above;
        // from 91 it gives 16.
        val finished = sequenceCounter + 53
        pendingIndex = finished % 128
    }

    companion object {
        private var pendingIndex: Int = 0

        private var sequenceCounter: Int = 1

        private var encodedChars: CharArray = charArrayOf()

        // Decodes a string from a slice of the character table (delta step, rotation, reversal, shift).
        private fun decodeStringFromTable(
            swapAdjacent: Boolean,
            params: IntArray,
            deltaFlags: ByteArray?,
        ): String = synchronized(DecodeState5.lock) {
            // params needs at least four entries (start, length, shift, rotation), and start +
            // length must stay within encodedChars or copyInto throws.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = encodedChars
            var chars = CharArray(length)
            table.copyInto(chars, 0, start, start + length)
            if (deltaFlags != null) {
                val decoded = CharArray(length)
                DecodeState5.index = 0
                var previous = '\u0000'
                // Each output character is twice the encoded code, plus its flag, minus the
                // previous output; code 65 with flag 0 at the start gives 130. deltaFlags must be
                // at least length long.
                while (DecodeState5.index < length) {
                    if (deltaFlags[DecodeState5.index] == 1.toByte()) {
                        decoded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[DecodeState5.index]
                    DecodeState5.index++
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                chars.copyInto(copy, 0, 0, length)
                // This is a left rotation by rotation places, which must not exceed length:
                // "abcde" with rotation 2 becomes "cdeab".
                val split = length - rotation
                copy.copyInto(chars, split, 0, rotation)
                copy.copyInto(chars, 0, rotation, rotation + split)
            }
            if (swapAdjacent) {
                // Reverses the whole array end to end, so "cdeab" becomes "baedc".
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    // Subtracts the same shift from every character; a shift of 0 or less leaves
                    // them unchanged.
                    chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                    DecodeState5.index++
                }
            }
            String(chars)
        }
    }
}
