/*
 * Holds an alias, a default alias and payment settings, each with an empty or default value, and
 * converts them into SettingsVO for the view-object layer.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsPaymentVO
import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsVO

data class SettingsBO(
    val aliasDefault: String = "",
    val alias: String = "",
    val settingsPayment: SettingsPaymentBO = SettingsPaymentBO()
) {
    fun toVO(): SettingsVO {
        return SettingsVO(
            aliasDefault = this.aliasDefault,
            alias = this.alias,
            settingsPayment = SettingsPaymentVO(
                enabled = this.settingsPayment.enabled,
                active = this.settingsPayment.active
            )
        )
    }
}
