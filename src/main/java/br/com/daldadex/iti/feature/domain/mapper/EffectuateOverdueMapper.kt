package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.model.response.EffectuateOverdueResponse
import br.com.daldadex.iti.feature.ui.overdue.vo.EffectuateOverdueVO

/** The answer of an effected overdue renegotiation as the bank slip screen shows it. */
object EffectuateOverdueMapper {
    fun responseToVO(response: EffectuateOverdueResponse): EffectuateOverdueVO =
        EffectuateOverdueVO(
            action = response.action,
            bankslip = BankSlipMapper.toBankSlipVO(response.bankSlip)
        )
}
