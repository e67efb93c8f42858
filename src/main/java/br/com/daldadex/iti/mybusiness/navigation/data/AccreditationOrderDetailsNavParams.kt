/*
 * Identifies one accreditation order by merchant id and order id, both defaulting through
 * defaultString().
 */
package br.com.daldadex.iti.mybusiness.navigation.data

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class AccreditationOrderDetailsNavParams(
    val merchantId: String = defaultString(),
    val orderId: String = defaultString(),
    val newTrackingFlow: AccreditationTrackingFlow = AccreditationTrackingFlow.DISABLED,
) : MyBusinessNavParams
