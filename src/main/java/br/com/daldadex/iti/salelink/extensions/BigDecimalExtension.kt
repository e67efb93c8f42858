/*
 * Rounds half-up to two places (2.345 becomes 2.35), then calls toLocalizedDecimal.
 */
package br.com.daldadex.iti.salelink.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.toTwoDecimalString(): String? =
    this.setScale(2, RoundingMode.HALF_UP).toString().toLocalizedDecimal()
