/*
 * Shows the screen set up for an UpdateDebitAutomaticFlow. On a flow change it acts only on that
 * flow and calls show() on the setup the view state has registered for it. The two companion
 * counters move only when a setup is actually shown, and each step is reduced modulo 128. The
 * companion also holds a decoder that shifts, rotates and can reverse a character array, run under
 * DecodeState4.lock because that object's fields hold its loop state.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import crypto.DecodeState4

class UpdateAutomaticDebFlowController(
    private val viewState: ViewStateListener
) : MyGoalsStateListener {
    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        if (flow is MyGoalsStateFlow.UpdateDebitAutomaticFlow) {
            val screenSetup: StateMachineViewSetup? = viewState.setups[flow]
            if (screenSetup != null) {
                // From the initial values this sets pendingIndex to 50, and after show() it sets
                // sequenceCounter to (50 + 125) % 128 = 47.
                val shown = sequenceCounter + 49
                pendingIndex = shown % 128
                screenSetup.show()
                val finished = pendingIndex + 125
                sequenceCounter = finished % 128
            }
        }
    }

    companion object {
        private var charShift: Int = 80

        private var sequenceCounter: Int = 1

        private var pendingIndex: Int = 0

        // Decodes a string by shifting each character, then optionally rotating and reversing it.
        private fun decodeRotatedString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            encoded: CharArray?,
            rotation: Int,
        ): String = synchronized(DecodeState4.lock) {
            var chars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                // encoded must be non-null and at least length long. Each code gains offset and
                // loses charShift, so code 100 with offset 3 becomes 23.
                DecodeState4.charValue = encoded!![DecodeState4.index].code
                chars[DecodeState4.index] = (DecodeState4.charValue + offset).toChar()
                chars[DecodeState4.index] = (chars[DecodeState4.index].code - charShift).toChar()
                DecodeState4.index++
            }
            // This is a left rotation by rotation places, which must not exceed length: "abcde"
            // with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                DecodeState4.rotation = rotation
                val copy = CharArray(length)
                chars.copyInto(copy, 0, 0, length)
                copy.copyInto(chars, length - DecodeState4.rotation, 0, DecodeState4.rotation)
                copy.copyInto(chars, 0, DecodeState4.rotation, length)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                chars = reversed
            }
            String(chars)
        }
    }
}
