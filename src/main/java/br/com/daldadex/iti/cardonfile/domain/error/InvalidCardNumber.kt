/*
 * Exception whose message tells an empty card number apart from an invalid one.
 */
package br.com.daldadex.iti.cardonfile.domain.error

class InvalidCardNumber(cardNumber: String) :
    Exception("${if (cardNumber.isEmpty()) "Card number is empty" else "Invalid card number $cardNumber"}")
