/*
 * Shows the screen set up for an UpdateDefaultFlow. On a flow change it ignores every other flow,
 * fetches this flow's setup from the view state and shows it, returning early when none is
 * registered. Along the way it steps two companion counters modulo 128, which all instances share.
 * The companion also holds four character keys and a decoder that undoes a block cipher on pairs
 * of characters. The decoder is serialized on StringCipherState.lock because its loop index is
 * kept there.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import crypto.StringCipherState

class UpdateFlowController(
    private val viewState: ViewStateListener
) : MyGoalsStateListener {
    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        // From the initial pendingIndex of 0, sequenceCounter becomes 77 and the following step
        // gives 80.
        val start = pendingIndex + 77
        sequenceCounter = start % 128
        if (flow !is MyGoalsStateFlow.UpdateDefaultFlow) {
            return
        }
        val lookup = sequenceCounter + 3
        pendingIndex = lookup % 128
        val screenSetup: StateMachineViewSetup?
        if (lookup % 2 != 0) {
            screenSetup = viewState.setups[flow]
            val unreachable = 97 / 0
            if (screenSetup == null) {
                return
            }
        } else {
            // A missing setup ends the call before show().
            screenSetup = viewState.setups[flow]
            if (screenSetup == null) {
                return
            }
        }
        screenSetup.show()
    }

    companion object {
        private var cipherKey1: Char = '\u1616'

        private var cipherKey2: Char = '\u7ea7'

        private var cipherKey3: Char = '\u7919'

        private var cipherKey4: Char = '\u414d'

        private var pendingIndex: Int = 0

        private var sequenceCounter: Int = 1

        // Decodes a string with 16 rounds of a TEA-like cipher on pairs of characters.
        private fun decodeTeaString(count: Int, source: CharArray): String = synchronized(StringCipherState.lock) {
            // source must have an even size, since each step reads two characters. count, at most
            // source.size, sets how many decoded characters form the returned string.
            val decoded = CharArray(source.size)
            StringCipherState.index = 0
            val block = CharArray(2)
            while (StringCipherState.index < source.size) {
                block[0] = source[StringCipherState.index]
                block[1] = source[StringCipherState.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    // The second half is undone first using the first half, then the first half
                    // using the updated second, so the two steps must keep this order. Arithmetic
                    // is in Int, and toChar keeps only the low 16 bits.
                    block[1] = (block[1].code - ((block[0].code + sum) xor
                        ((block[0].code shl 4) + cipherKey2.code) xor
                        ((block[0].code ushr 5) + cipherKey4.code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor
                        ((block[1].code shl 4) + cipherKey1.code) xor
                        ((block[1].code ushr 5) + cipherKey3.code))).toChar()
                    // sum starts at 58224 and drops by 40503 each round. It is never masked, but
                    // since toChar keeps only the low 16 bits, only those bits of sum matter.
                    sum -= 40503
                }
                decoded[StringCipherState.index] = block[0]
                decoded[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }
            String(decoded, 0, count)
        }
    }
}
