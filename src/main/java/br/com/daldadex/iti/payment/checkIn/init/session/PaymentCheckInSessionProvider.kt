/*
 * Supplies account information to the check-in flow; callers must handle a null result.
 */
package br.com.daldadex.iti.payment.checkIn.init.session

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO

interface PaymentCheckInSessionProvider {
    fun getAccountInfo(): AccountInfoExternalDTO?
}
