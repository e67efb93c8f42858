/*
 * Shows the screen set up for a CreatedInUpdateDebitAutomaticFlow. On a flow change it looks that
 * flow up in the view state's setups and calls show() if a setup is registered; every other flow
 * is ignored. Before and after the lookup it recomputes sequenceCounter from pendingIndex modulo
 * 128; both are companion fields shared by all instances. The companion also keeps a character
 * table and a decoder that builds a string by reading index keys back to front. The decoder holds
 * DecodeState.lock because its length and index live in that shared object.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import crypto.DecodeState

class EditCreatedAutomaticDebFlowController(
    private val viewState: ViewStateListener
) : MyGoalsStateListener {
    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        // pendingIndex is only read in this class, so with its initial 0 this gives 113, and the
        // later step gives 13.
        val start = pendingIndex + 113
        sequenceCounter = start % 128
        if (flow is MyGoalsStateFlow.CreatedInUpdateDebitAutomaticFlow) {
            val screenSetup: StateMachineViewSetup? = viewState.setups[flow]
            if (screenSetup != null) {
                screenSetup.show()
            }
        }
        val finished = pendingIndex + 13
        sequenceCounter = finished % 128
        if (finished % 2 == 0) {
            val unreachable = 92 / 0
        }
    }

    companion object {
        private var useByteKeys: Boolean = true

        private var pendingIndex: Int = 0

        private var sequenceCounter: Int = 1

        private var encodedChars: CharArray = charArrayOf()

        private var keyOffset: Int = 267

        private var useCharKeys: Boolean = true

        // Decodes a string by looking up the keys in reverse order in the character table.
        private fun decodeStringByKeys(
            byteKeys: ByteArray?,
            codeOffset: Int,
            charKeys: CharArray?,
            intKeys: IntArray?,
        ): String {
            synchronized(DecodeState.lock) {
                val table = encodedChars
                val shift = keyOffset
                // The first enabled mode wins: byte keys, then char keys, then int keys. Both
                // flags start true, so the byte path runs, and the chosen key array must be
                // non-null or !! throws.
                if (useByteKeys) {
                    DecodeState.length = byteKeys!!.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Keys are read from the last one backwards, and byte keys add codeOffset:
                        // keys [2, 5] with codeOffset 1 read table[6] then table[3], each lowered
                        // by keyOffset. Bytes are signed, so a negative key points below
                        // codeOffset.
                        chars[DecodeState.index] =
                            (table[byteKeys[DecodeState.length - 1 - DecodeState.index] + codeOffset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(chars)
                }
                if (useCharKeys) {
                    DecodeState.length = charKeys!!.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Char keys subtract codeOffset from the key's code instead of adding it.
                        chars[DecodeState.index] =
                            (table[charKeys[DecodeState.length - 1 - DecodeState.index].code - codeOffset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(chars)
                }
                DecodeState.length = intKeys!!.size
                val chars = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Int keys also subtract codeOffset; any index that falls outside the table
                    // throws.
                    chars[DecodeState.index] =
                        (table[intKeys[DecodeState.length - 1 - DecodeState.index] - codeOffset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(chars)
            }
        }
    }
}
