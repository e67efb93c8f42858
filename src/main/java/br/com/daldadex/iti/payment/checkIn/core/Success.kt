/*
 * The success case of Outcome, carrying the value; its error type is Nothing.
 */
package br.com.daldadex.iti.payment.checkIn.core

data class Success<out V>(val value: V) : Outcome<V, Nothing>()
