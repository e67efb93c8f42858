/*
 * Two payment flags, both false by default, copied by SettingsBO.toVO.
 */
package br.com.daldadex.iti.financiallife.domain.model

data class SettingsPaymentBO(
    val enabled: Boolean = false,
    val active: Boolean = false
)
