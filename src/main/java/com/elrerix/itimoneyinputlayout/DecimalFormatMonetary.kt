package com.elrerix.itimoneyinputlayout

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import crypto.StringCipherState
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * A utility class for handling monetary decimal format using a specific representation.
 */
object DecimalFormatMonetary : DecimalFormat() {

    private var keyA: Char = ' '
    private var keyB: Char = ' '
    private var keyC: Char = ' '
    private var keyD: Char = ' '

    /**
     * Configures an instance of [DecimalFormat] based on a monetary locale.
     *
     * @param block A lambda that modifies the [DecimalFormat] generated
     *              from [NumberFormat.getCurrencyInstance].
     * @return A [DecimalFormat] instance configured according to
     *         the provided lambda.
     */
    private fun applyCurrencyFormat(block: (DecimalFormat.() -> Unit)): DecimalFormat =
        (NumberFormat.getCurrencyInstance(Locale("", "")) as DecimalFormat).apply(block)

    /**
     * Configures an instance of [DecimalFormat] with default settings
     * for displaying monetary amounts.
     */
    fun monetaryFormat() = applyCurrencyFormat {
        configureFormat(this)
    }

    private fun configureFormat(format: DecimalFormat) {
        with(format) {
            negativePrefix = "-" +
                    decrypt(2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern() +
                    " "
            negativeSuffix = ""
            positivePrefix = decrypt(Color.blue(0) + 2, charArrayOf()).intern() + " "
            maximumFractionDigits = 2

            // getDecimalFormatSymbols() returns a copy, so it has to be set back
            val symbols = decimalFormatSymbols
            with(symbols) {
                currencySymbol = decrypt(2 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
                groupingSeparator = '.'
                monetaryDecimalSeparator = ','
            }
            decimalFormatSymbols = symbols
        }
    }

    /**
     * Deciphers an encoded character block array and returns its first [length] characters.
     */
    private fun decrypt(length: Int, data: CharArray): String {
        synchronized(StringCipherState.lock) {
            val result = CharArray(data.size)
            StringCipherState.index = 0
            val block = CharArray(2)
            while (StringCipherState.index < data.size) {
                block[0] = data[StringCipherState.index]
                block[1] = data[StringCipherState.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + keyB.code) xor
                            ((block[0].code ushr 5) + keyD.code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + keyA.code) xor
                            ((block[1].code ushr 5) + keyC.code))).toChar()
                    sum -= 40503
                }
                result[StringCipherState.index] = block[0]
                result[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }
            return String(result, 0, length)
        }
    }

    init {
        initKeys()
    }

    private fun initKeys() {
        keyD = '\u4C8A'
        keyA = '\uAAFA'
        keyB = '\u3506'
        keyC = '\u0994'
    }
}
