/*
 * Plain final error with no state; two instances never compare equal, so check it with is.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

class RecentPaymentsManagementError : IdentifiableError()
