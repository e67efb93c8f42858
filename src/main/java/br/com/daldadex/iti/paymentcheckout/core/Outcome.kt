/*
 * Sealed result base, covariant in its value and error types.
 */
package br.com.daldadex.iti.paymentcheckout.core

sealed class Outcome<out V, out E>
