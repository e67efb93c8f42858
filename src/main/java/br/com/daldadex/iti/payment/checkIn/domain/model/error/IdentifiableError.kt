/*
 * Memberless abstract parent that groups the error types extending it.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

abstract class IdentifiableError
