/*
 * Shows the screen set up for an EditTypeInUpdate flow. On a flow change only that flow is looked
 * up in the view state's setups, and the setup found, if any, is shown. pendingIndex is recomputed
 * from sequenceCounter modulo 128 on every call, while sequenceCounter is never reassigned; both
 * are companion fields shared by all instances. The companion also holds a character table, a grid
 * width and a decoder that rebuilds a string two characters at a time from grid positions, then
 * XORs the result. The decoder keeps its working values in DecodeState6, so it runs under that
 * object's lock.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import crypto.DecodeState6

class EditTypeInUpdateFlowController(
    private val viewState: ViewStateListener
) : MyGoalsStateListener {
    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        // With sequenceCounter fixed at 1, this always gives 114, and a shown setup then gives 38.
        val start = sequenceCounter + 113
        pendingIndex = start % 128
        if (flow !is MyGoalsStateFlow.EditTypeInUpdate) {
            return
        }
        val screenSetup: StateMachineViewSetup? = viewState.setups[flow]
        if (screenSetup != null) {
            val shown = sequenceCounter + 37
            pendingIndex = shown % 128
            screenSetup.show()
        }
    }

    companion object {
        private var sequenceCounter: Int = 1

        private var pendingIndex: Int = 0

        private var encodedChars: CharArray = charArrayOf()

        /**
         * The decoder treats a code's quotient and remainder by this width as its row and column;
         * with width 2, code 5 sits at row 2, column 1.
         */
        private var gridWidth: Char = '\u0002'

        // Decodes a string pair by pair through a character grid, then XORs every character.
        private fun decodePairedString(
            decryptKey: Byte,
            encoded: CharArray,
            stringLength: Int,
        ): String {
            synchronized(DecodeState6.lock) {
                val table = encodedChars
                val width = gridWidth.code
                val chars = CharArray(stringLength)
                val pairedLength: Int
                // An odd length keeps the last character out of the pairing; that character is
                // only lowered by decryptKey.
                if (stringLength % 2 != 0) {
                    pairedLength = stringLength - 1
                    chars[pairedLength] = (encoded[pairedLength].code - decryptKey).toChar()
                } else {
                    pairedLength = stringLength
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.charA = encoded[DecodeState6.index].code
                        DecodeState6.charB = encoded[DecodeState6.index + 1].code
                        // Two equal codes skip the grid; each is only lowered by decryptKey.
                        if (DecodeState6.charA == DecodeState6.charB) {
                            chars[DecodeState6.index] = (DecodeState6.charA - decryptKey).toChar()
                            chars[DecodeState6.index + 1] = (DecodeState6.charB - decryptKey).toChar()
                        } else {
                            DecodeState6.quotientA = DecodeState6.charA / width
                            DecodeState6.remainderA = DecodeState6.charA % width
                            DecodeState6.quotientB = DecodeState6.charB / width
                            DecodeState6.remainderB = DecodeState6.charB % width
                            // Same column: both rows step back by one, wrapping modulo width. With
                            // width 2, codes 4 and 6 (rows 2 and 3, column 0) become rows 1 and 0
                            // and read table[2] and table[0].
                            if (DecodeState6.remainderA == DecodeState6.remainderB) {
                                DecodeState6.quotientA = (DecodeState6.quotientA + width - 1) % width
                                DecodeState6.quotientB = (DecodeState6.quotientB + width - 1) % width
                                val first = DecodeState6.quotientA * width + DecodeState6.remainderA
                                val second = DecodeState6.quotientB * width + DecodeState6.remainderB
                                chars[DecodeState6.index] = table[first]
                                chars[DecodeState6.index + 1] = table[second]
                            } else if (DecodeState6.quotientA == DecodeState6.quotientB) {
                                DecodeState6.remainderA = (DecodeState6.remainderA + width - 1) % width
                                DecodeState6.remainderB = (DecodeState6.remainderB + width - 1) % width
                                val first = DecodeState6.quotientA * width + DecodeState6.remainderA
                                val second = DecodeState6.quotientB * width + DecodeState6.remainderB
                                chars[DecodeState6.index] = table[first]
                                chars[DecodeState6.index + 1] = table[second]
                            } else {
                                // Otherwise the two columns are swapped: with width 2, codes 1 and
                                // 2 (row 0 column 1, row 1 column 0) read table[0] and table[3].
                                val first = DecodeState6.quotientA * width + DecodeState6.remainderB
                                val second = DecodeState6.quotientB * width + DecodeState6.remainderA
                                chars[DecodeState6.index] = table[first]
                                chars[DecodeState6.index + 1] = table[second]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR covers every position, including the odd tail and equal pairs that were
                // already lowered by decryptKey.
                for (position in 0 until stringLength) {
                    chars[position] = (chars[position].code xor 0x359a).toChar()
                }
                return String(chars)
            }
        }
    }
}
