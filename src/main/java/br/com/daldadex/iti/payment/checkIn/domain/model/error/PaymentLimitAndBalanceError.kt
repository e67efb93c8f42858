/*
 * Final, memberless error; separate instances are not equal, so match by type.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

class PaymentLimitAndBalanceError : IdentifiableError()
