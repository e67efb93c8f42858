/*
 * Kotlin string and number extensions for monetary amounts: parsing text into Joda Money,
 * cleaning, zero checks, rounding to cents, and formatting through one DecimalFormat from
 * DecimalFormatMonetary. MonetaryTextWatcher calls toMoney and formatValueToMonetary on each edit.
 */
@file:JvmName("MoneyExtensionsKt")

package com.elrerix.itimoneyinputlayout

import android.view.ViewConfiguration
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.sign
import decoding.CipherState3
import org.joda.money.Money

private var xorKey: Long = 6148876942915865536L

/**
 * Created once when this file's class loads, and shared by every format function in this file.
 */
private val monetaryFormat: DecimalFormat = DecimalFormatMonetary.monetaryFormat()

public fun String.cleanMonetary(): String {
    val authCodeCleanRegex = "".toRegex()
    // Regex matches are removed first, and then each occurrence of the text that decodeXor returns
    // is replaced with a dot.
    return this.replace(authCodeCleanRegex, "").replace(
        decodeXor(50384 - ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf()).intern(),
        "."
    )

}

public fun String.toMoney(): Money {
    // dividedBy rounds to the currency's scale using HALF_DOWN, so "USD 1234" gives USD 12.34.
    return Money.parse("$this").dividedBy(BigDecimal(100), RoundingMode.HALF_DOWN)
}

public fun Number.formatValueToMonetary(): String{
    return monetaryFormat.format(this)
}

public fun String.formatValueToMonetary(): String {
    return monetaryFormat.format(this.toDouble())
}


/**
 * Returns true for any text that parses to zero, such as "0", "0.00" or "-0". Non-numeric text and
 * "NaN" return false.
 */
public fun String.isZero(): Boolean{
    var isNumber: Boolean
    try {
        val d = this.toDouble()
        isNumber = d == 0.0
    } catch (nfe: NumberFormatException) {
        isNumber = false
    }

    return isNumber
}

public fun String.toDoubleOrZero(): Double{
    val amount = if(this.isEmpty()) 0.0 else this.toDouble()
    return amount
}

public fun String?.isEmptyOrZero(): Boolean{
    return this == null || this.isEmpty() || this?.isZero() == true
}


public fun roundToCents(amount: Double): Double {
    // BigDecimal(Double) keeps the exact binary value, so 2.675, which is stored just below
    // itself, rounds to 2.67 rather than 2.68.
    return BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toDouble()
}

// Each char is xor-ed with its index times the key and with xorKey
private fun decodeXor(key: Int, chars: CharArray): String {
    synchronized(CipherState3.lock) {
        CipherState3.key = key
        val out = CharArray(chars.size)
        CipherState3.index = 0
        while (CipherState3.index < chars.size) {
            out[CipherState3.index] =
                ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.key)).toLong() xor xorKey).toInt().toChar()
            CipherState3.index++
        }
        return String(out)
    }
}

public fun Number.formatNumberToMonetary(): String = monetaryFormat.format(this)

/**
 * The extension above already compiles to a static formatNumberToMonetary(Number), so this
 * function needs a different JVM name to avoid a signature clash.
 */
@JvmName("formatNumberToMonetaryOf")
public fun formatNumberToMonetary(value: Number): String = value.formatNumberToMonetary()

// A cleaned amount ("1234.5") in the monetary format; text that is no number stays as it is.
public fun String.formatStringToMonetary(): String = toDoubleOrNull()?.formatNumberToMonetary() ?: this

/**
 * This function needs its own JVM name for the same reason: the String extension above already
 * compiles to a static formatStringToMonetary(String).
 */
@JvmName("formatStringToMonetaryOf")
public fun formatStringToMonetary(value: String): String = value.formatStringToMonetary()
