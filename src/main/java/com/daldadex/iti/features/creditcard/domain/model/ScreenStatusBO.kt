/*
 * Groups a screen route, the approved credit limit and optional view data into one immutable
 * value.
 */
package com.daldadex.iti.features.creditcard.domain.model

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData

import com.daldadex.iti.features.creditcard.presentation.model.AnalysisLegacyViewData
import com.daldadex.iti.features.creditcard.presentation.model.ProfileCreditViewData

/**
 * Only approvedCreditLimit has no default: status starts as UNKNOWN, proposalSource as ITI, and
 * aiCreditAnalysisEnabled as false even though it also accepts null, so callers can build or
 * copy() an instance by naming just the fields they change.
 */
data class ScreenStatusBO(
    val status: CreditCardScreenRoute = CreditCardLoadingScreenRoute.UNKNOWN,
    val approvedCreditLimit: Double,
    val proposalSource: ProposalSource = ProposalSource.ITI,
    val flowProfileCredit: ProfileCreditViewData? = null,
    val analysisCredit: AnalysisLegacyViewData? = null,
    val invoiceViewData: InvoiceViewData? = null,
    val minimumTimeToShowWarningScreen: Int? = null,
    val aiCreditAnalysisEnabled: Boolean? = false,
    val action: String? = null,
    val contractNumber: String? = null,
)
