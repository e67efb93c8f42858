/*
 * Holds check-digit calculators and the length layouts of two barcode kinds. Kotlin runs object
 * initializers in declaration order, so the init block sets the four key chars before each
 * DigitoPara builder calls decrypt for its exception key. BarcodeType subclasses give a maximum
 * length and the blocks inside it, and BarcodeResult pairs a type with a mutable error flag.
 */
package com.daldadex.iti.features.paymentbarcode

import android.graphics.Color
import android.view.View
import br.com.dalbenex.canarinho.DigitoPara
import crypto.StringCipherState
import java.util.regex.Pattern

object BarcodeValidator {

    private var keyPart0 = '\u0000'
    private var keyPart1 = '\u0000'
    private var keyPart2 = '\u0000'
    private var keyPart3 = '\u0000'

    /**
     * This block must stay above the DigitoPara fields; below them, decrypt would run before the
     * key chars are set.
     */
    init {
        initCipherKeys()
    }

    private val DIGITO_PARA_COM_PESO_DOIS_E_UM = DigitoPara.Builder()
        .setModulus(10)
        .setWeights(2, 1)
        .enableDoubling()
        .exceptionFor(decrypt(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf()).intern(), 10)
        .enableComplement()
        .build()

    /**
     * Keeps the builder's defaults except for the exception mapping and complement.
     */
    private val DIGITO_PARA_COM_PESO = DigitoPara.Builder()
        .exceptionFor(decrypt(Color.red(0) + 1, charArrayOf()).intern(), 10, 11)
        .enableComplement()
        .build()

    private val COD_BARRAS_PRODUTO_PREFIX = listOf('6', '7')

    private val PATTERN_BARCODE_SCAPED = Pattern.compile("")

    private val PATTERN_FOR_ONLY_DIGITS = Pattern.compile("")

    // Decodes an obfuscated string two chars at a time with a 16-round TEA-style cipher
    private fun decrypt(length: Int, encrypted: CharArray): String {
        // Locks the shared StringCipherState because its index field is the loop cursor;
        // concurrent calls would otherwise move each other's position.
        return synchronized(StringCipherState.lock) {
            val decrypted = CharArray(encrypted.size)
            StringCipherState.index = 0
            val block = CharArray(2)
            while (StringCipherState.index < encrypted.size) {
                block[0] = encrypted[StringCipherState.index]
                block[1] = encrypted[StringCipherState.index + 1]
                // Each pair gets 16 rounds: sum starts at 58224 and drops by 40503 per round, and
                // each toChar() keeps 16 bits, so the arithmetic wraps modulo 65536.
                var sum = 58224
                for (round in 0 until 16) {
                    block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + keyPart1.code) xor
                            ((block[0].code ushr 5) + keyPart3.code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + keyPart0.code) xor
                            ((block[1].code ushr 5) + keyPart2.code))).toChar()
                    sum -= 40503
                }
                decrypted[StringCipherState.index] = block[0]
                decrypted[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }
            // Only the first length chars are returned, so the second char of the final pair is
            // dropped when length is odd.
            String(decrypted, 0, length)
        }
    }

    @JvmStatic
    internal fun initCipherKeys() {
        keyPart3 = '\u36f9'
        keyPart0 = '\ubb3d'
        keyPart1 = '\u77c2'
        keyPart2 = '\uc1e9'
    }

    /**
     * start is the block's first index and minLength its end, which the next block reuses as its
     * start, so blocks follow each other without gaps.
     */
    data class BarcodeBlock(
        val minLength: Int,
        val start: Int,
        var isValid: Boolean = true
    )

    data class BarcodeResult(
        var barcodeType: BarcodeType,
        var hasErrors: Boolean = false
    )

    sealed class BarcodeType(
        var maxLength: Int,
        var blocks: List<BarcodeBlock> = listOf()
    ) {

        /**
         * Blocks span 0–10, 10–21 and 21–32, leaving the last 15 of the 47 characters outside any
         * block.
         */
        class NormalBarcode : BarcodeType(47) {
            init {
                blocks = listOf(
                    BarcodeBlock(10, 0),
                    BarcodeBlock(21, 10),
                    BarcodeBlock(32, 21)
                )
            }

            companion object
        }

        /**
         * Four 12-char blocks start at 0, 12, 24 and 36 and end exactly at maxLength 48.
         */
        class TributeBarcode : BarcodeType(48) {
            init {
                blocks = listOf(
                    BarcodeBlock(12, 0),
                    BarcodeBlock(24, 12),
                    BarcodeBlock(36, 24),
                    BarcodeBlock(48, 36)
                )
            }

            companion object
        }
    }
}
