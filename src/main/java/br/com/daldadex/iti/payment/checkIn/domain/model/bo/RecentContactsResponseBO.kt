/*
 * Bundles recent payments, a MyAccountsBO and an itiCon string; every field has a default, so it
 * can be built without arguments.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class RecentContactsResponseBO(
    val recents: List<RecentPaymentVO> = listOf(),
    val myAccounts: MyAccountsBO = MyAccountsBO(),
    val itiCon: String = emptyString()
) {

}
