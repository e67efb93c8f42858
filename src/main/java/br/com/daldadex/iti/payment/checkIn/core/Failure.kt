/*
 * The failure case of Outcome, carrying the error; its success type is Nothing.
 */
package br.com.daldadex.iti.payment.checkIn.core

data class Failure<out E>(val value: E) : Outcome<Nothing, E>()
