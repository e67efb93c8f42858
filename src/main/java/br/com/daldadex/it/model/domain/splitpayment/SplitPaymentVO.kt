package br.com.daldadex.it.model.domain.splitpayment

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import java.math.BigDecimal

/**
 * A payment split among contacts: the total, whether it is split equally, and what each contact and the owner
 * pay as the split use case works it out.
 */
class SplitPaymentVO(
    val totalValue: BigDecimal,
    val isEqualSplit: Boolean,
    val message: String? = null,
    val description: String? = null,
    val avatarInfo: TimelineItemDetailsAvatarInfo? = null
) {
    var contacts: MutableList<ContactsBeneficiariesResponse> = mutableListOf()
    var contactValues: MutableList<Double> = mutableListOf()
    var isEqualValues: Boolean = false
    var isDiffValues: Boolean = false
    var splitValue: BigDecimal = BigDecimal.ZERO
    var ownerValue: BigDecimal = BigDecimal.ZERO
    /** The most one contact may be charged. */
    var maxValue: BigDecimal = totalValue
    var formattedValue: String = ""
    var remainingValue: Double = 0.0
}
