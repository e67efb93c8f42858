/*
 * Pairs a react button's contrast with its state as a value type. Its companion holds a routine
 * that rebuilds a string from a slice of a shared char array by XOR-ing each char with a
 * position-based key and one fixed char.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.reactbutton

import decoding.DecodeState2

internal data class ReactButtonStyleData(val contrast: IdsReactButtonWidget.Contrast, val state: IdsReactButtonWidget.State) {
    companion object {
        /**Variaveies privadas dessa classe para serem usadas nas descriptografias*/
        private var keyMultiplier = 5067826407436138107L
        private var encryptedChars = charArrayOf()

        /**
         * The routine reads data chars from encryptedChars, starting at offset i. Output char k is
         * input char i+k XORed with k times keyMultiplier and then with j, cut back to a char. It
         * throws if i+data runs past the array.
         */
        private fun decryptString(data: Int, i: Int, j: Char): String {
            // The loop counter lives in DecodeState2, so the lock must be held for the whole loop.
            // Without it, a concurrent call could reset the counter mid-string.
            synchronized(DecodeState2.lock) {
                val charArray = CharArray(data)
                DecodeState2.index = 0
                while (DecodeState2.index < data) {
                    charArray[DecodeState2.index] = (
                        (
                            (
                                (
                                    encryptedChars[DecodeState2.index + i].toInt().toLong()
                                        .xor(DecodeState2.index.toLong() * keyMultiplier)
                                    )
                                )
                                .xor(j.code.toLong())
                            )
                            .toInt().toChar()
                    )
                    DecodeState2.index++
                }
                return String(charArray)
            }
        }
    }
}
