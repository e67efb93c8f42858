/*
 * Defines the closed set of navigation outcomes that the agreements follow-up view model can
 * publish. Each subtype carries only what its destination needs: mostly the debt owner and
 * agreement type strings, while the bottom-sheet and hub cases carry the whole agreement response.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup

import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.RenegotiationAfterSalesSummaryVO

sealed class AgreementsFollowUpRedirectionState {

    /**
     * The summary is null when the agreement has no bank slip to build it from.
     */
    data class ReinsertionFollowUpRedirectionState(
        val debtOwner: String,
        val agreementType: String,
        val renegotiationSummaryVO: RenegotiationAfterSalesSummaryVO?
    ) : AgreementsFollowUpRedirectionState()

    data class RenegotiationBankSlipRedirectionState(
        val debtOwner: String,
        val agreementType: String
    ) : AgreementsFollowUpRedirectionState()

    data class ContactsScreenRedirectionState(
        val agreementStatus: String,
        val debtOwner: String,
        val agreementType: String
    ) : AgreementsFollowUpRedirectionState()

    data class ShowBottomSheetState(
        val agreement: AgreementResponse
    ) : AgreementsFollowUpRedirectionState()

    data class HubRedirectionState(
        val selectedAgreement: AgreementResponse,
        val debtOwner: String,
        val agreementType: String
    ) : AgreementsFollowUpRedirectionState()
}
