/*
 * Maps a nullable branch and account number pair to a BankAccountVO, turning either null into an
 * empty string.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.BankAccountVO

data class BankAccountBO(
        val branch: String?,
        val accountNumber: String?
) {
    fun toVO() = BankAccountVO(
            branch = this.branch.orEmpty(),
            accountNumber = this.accountNumber.orEmpty()
    )
}
