package br.com.daldadex.iti.sdk.itiktxcore.extensions

// Zero, null and limit checks on amounts.

fun Number.isZero(): Boolean = toDouble() == 0.0
fun Number?.isNullOrZero(): Boolean = this == null || isZero()
fun Double?.orZero(): Double = this ?: 0.0
fun Number.isZeroAmount(): Boolean = isZero()
fun String.isZeroAmount(): Boolean = (removeCurrencyFormat().toDoubleOrNull() ?: 0.0) == 0.0
/** Amounts below one cent count as zero. */
fun Number.isValueZero(): Boolean = Math.abs(toDouble()) < 0.01
/** A maximum that does not limit: negative, infinite or the largest Double. */
fun Double.isUnlimited(): Boolean = this < 0 || isInfinite() || this == Double.MAX_VALUE
fun Double.isValidNumber(): Boolean = !isNaN() && !isInfinite() && this > 0.0
fun Double.isInvalidNumber(): Boolean = !isValidNumber()
