package br.com.daldadex.iti.payment.checkIn.core

/**
 * The result of a call of this feature: a [Success] with its value or a [Failure] with its error.
 */
sealed class Outcome<out V, out E>
