/*
 * Sealed result type, extended by Success (a value) and Failure (an error).
 */
package br.com.daldadex.iti.paymentclipboard.core

sealed class Outcome<out V, out E>
