package br.com.daldadex.iti.salesimulator.extensions

import android.os.Build
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Defaults to two decimals with half-even rounding, so 2.345 becomes 2.34 and 2.355 becomes 2.36.
 */
fun BigDecimal.scaleTo(
    scaleValue: Int = 2,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): BigDecimal = this.setScale(scaleValue, roundingMode)

fun Double.doubleToBigDecimal(): BigDecimal =
    BigDecimal.valueOf(formatDouble().normalizeNumber().trim().toString().toDouble())

// true when the flag is off, or when it is on and the device runs API 23 or later
fun Boolean.isSdkSupportedOrDisabled() = (this && Build.VERSION.SDK_INT >= 23)
        || !this


/**
 * Any formatting failure falls back to formatting zero instead of throwing.
 */
fun Number.formatMonetary(): String {
    return try {
        FORMAT_WITH_SYMBOL.format(this)
    } catch (throwable: Throwable) {
        FORMAT_WITH_SYMBOL.format(0.0)
    }
}
