/*
 * Holds the merchant whose accreditation orders are listed, plus the tracking-flow flag, which
 * defaults to DISABLED.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class AccreditationOrdersNavParams(
    val merchantId: String = defaultString(),
    val newTrackingFlow: AccreditationTrackingFlow = AccreditationTrackingFlow.DISABLED,
) : MyBusinessNavParams
