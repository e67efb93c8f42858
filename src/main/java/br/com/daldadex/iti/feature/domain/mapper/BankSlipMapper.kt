package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.response.BankSlipResponse

/** The bank slip of an after-sales answer as the bank slip screens show it. */
object BankSlipMapper {
    fun toBankSlipVO(response: BankSlipResponse): BankSlipVO =
        BankSlipVO(
            digitableLine = response.digitableLine,
            expirationDate = response.dueDate,
            value = response.value
        )
}
