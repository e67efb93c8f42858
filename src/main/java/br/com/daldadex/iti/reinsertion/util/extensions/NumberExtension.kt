package br.com.daldadex.iti.reinsertion.util.extensions

import java.math.BigDecimal

/** The value a missing amount, rate or value counts as. */
fun defaultDecimal(): BigDecimal = BigDecimal.ZERO
