package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * cardInformations holds ChargeDetailsChargeItemVO entries, not ChargeDetailsCardInformationVO,
 * and defaults to an empty list, never null.
 */
data class ChargeDetailsDetailsVO(
    val type: String? = null,
    val position: Int = 0,
    val title: String? = null,
    val icon: String? = null,
    val chargeInformations: List<ChargeDetailsChargeItemVO> = emptyList(),
    val finalValue: ChargeDetailsFinalValueVO? = null,
    val description: ChargeDetailsDescriptionVO? = null,
    val pixKey: ChargeDetailsPixKeyVO? = null
)
