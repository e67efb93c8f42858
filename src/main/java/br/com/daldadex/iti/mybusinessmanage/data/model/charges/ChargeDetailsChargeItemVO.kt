package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * Name and value are both nullable, so readers must handle either being absent.
 */
data class ChargeDetailsChargeItemVO(
    val name: String? = null,
    val value: String? = null
)
