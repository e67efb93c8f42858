/*
 * Turns one stored agreement into a single navigation state for the follow-up screen. Callers
 * first store the agreement with setAgreement and then call publishRedirection. That picks a
 * subtype from the agreement type, the multiple flag, the debt owner, the status and whether a
 * bottom sheet is present, then sets it on a LiveData the screen observes. On the bank slip path,
 * the slip is also written into the shared provider before the state is returned, so the next
 * screen can read it there.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.AgreementType
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.RenegotiationAfterSalesSummaryVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.isBankSlipDebtOwner
import br.com.daldadex.iti.reinsertionaftersales.extensions.isBlankText
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class AgreementsFollowUpViewModel(
    private val provider: ReinsertionAfterSalesProvider
) : BaseViewModel() {

    /**
     * Kept from setAgreement until publishRedirection; while it is null, publishing does nothing.
     */
    private var agreement: AgreementResponse? = null

    private val mutableRedirectionState = MutableLiveData<AgreementsFollowUpRedirectionState>()
    val redirectionState: LiveData<AgreementsFollowUpRedirectionState> get() = mutableRedirectionState

    fun setAgreement(agreementResponse: AgreementResponse?) {
        agreement = agreementResponse
    }

    /**
     * These readers use the stored agreement rather than a parameter and return an empty string
     * when it or the field is null. Inside the builders they read the same object that was passed
     * in.
     */
    private fun getAgreementStatus(): String {
        return agreement?.agreementStatus ?: ""
    }

    private fun getDebtOwner(): String {
        return agreement?.debtOwner ?: ""
    }

    private fun getAgreementType(): String {
        return agreement?.agreementType ?: ""
    }

    fun publishRedirection() {
        agreement?.let {
            // A blank status publishes nothing, so observers keep their last state. An
            // unrecognised agreement type still sets the value, to null.
            if (!getAgreementStatus().isBlankText()) {
                mutableRedirectionState.value = buildRedirectionState(it)
            }
        }
    }

    private fun buildRedirectionState(agreement: AgreementResponse): AgreementsFollowUpRedirectionState? {
        // For example, type AGREEMENT with isMultiple true goes to the hub, and a single AGREEMENT
        // is decided by owner and status. PROMISE goes to reinsertion, and any other type yields
        // null.
        return when (agreement.agreementType) {
            AgreementType.AGREEMENT.agreementType -> {
                if (agreement.isMultiple) {
                    AgreementsFollowUpRedirectionState.HubRedirectionState(
                        agreement,
                        getDebtOwner(),
                        getAgreementType()
                    )
                } else {
                    buildAgreementState(agreement)
                }
            }
            AgreementType.PROMISE.agreementType -> buildReinsertionRedirection(agreement)
            else -> null
        }
    }

    private fun buildAgreementState(agreement: AgreementResponse): AgreementsFollowUpRedirectionState {
        // Bank-slip debt owners skip the status check entirely; every other owner is routed by
        // status.
        return if (getDebtOwner().isBankSlipDebtOwner()) {
            buildBankSlipRedirection(agreement)
        } else {
            buildContactsRedirection(agreement)
        }
    }

    private fun buildBankSlipRedirection(agreement: AgreementResponse): AgreementsFollowUpRedirectionState {
        // A non-null bottom sheet takes priority: the sheet is shown and the provider's bank slip
        // is left untouched.
        return agreement.bottomSheet?.let { AgreementsFollowUpRedirectionState.ShowBottomSheetState(agreement) } ?: run {
            saveBankSlip(agreement)
            AgreementsFollowUpRedirectionState.RenegotiationBankSlipRedirectionState(
                getDebtOwner(),
                getAgreementType()
            )
        }
    }

    private fun buildReinsertionRedirection(agreement: AgreementResponse): AgreementsFollowUpRedirectionState {
        return agreement.bottomSheet?.let { AgreementsFollowUpRedirectionState.ShowBottomSheetState(agreement) } ?: run {
            AgreementsFollowUpRedirectionState.ReinsertionFollowUpRedirectionState(
                getDebtOwner(),
                getAgreementType(),
                createRenegotiationSummary(agreement)
            )
        }
    }

    // Statuses that must be handled through the contacts screen instead of a bank slip
    private fun buildContactsRedirection(agreement: AgreementResponse): AgreementsFollowUpRedirectionState {
        return when (agreement.agreementStatus) {
            "OVERDUE_WITHOUT_BANKSLIP",
            "UP_TO_DATE_REDIRECT_TO_CALLCENTER",
            "OVERDUE_REDIRECT_TO_CALLCENTER" -> {
                AgreementsFollowUpRedirectionState.ContactsScreenRedirectionState(
                    getAgreementStatus(),
                    getDebtOwner(),
                    getAgreementType()
                )
            }
            else -> {
                // Every other status falls back to the same bottom-sheet-or-bank-slip path used
                // for bank-slip owners.
                buildBankSlipRedirection(agreement)
            }
        }
    }

    private fun createRenegotiationSummary(
        agreement: AgreementResponse
    ): RenegotiationAfterSalesSummaryVO? {
        // Returns null without a bank slip. Missing slip fields become empty text or 0.0,
        // isPromise is always true, and debtOrigin is always empty.
        return agreement.bankSlip?.run {
            RenegotiationAfterSalesSummaryVO(
                digitalLine = this.digitalLine.orEmpty(),
                walletName = this.walletName.orEmpty(),
                installmentValue = this.installmentValue ?: 0.0,
                isPromise = true,
                debtOwner = agreement.debtOwner,
                dueDate = agreement.dueDate,
                debtOrigin = ""
            )
        }
    }

    private fun saveBankSlip(agreement: AgreementResponse) {
        // Replaces provider.bankSlip on each call, with null when the agreement has no slip, so no
        // slip from an earlier agreement remains.
        provider.bankSlip = agreement.bankSlip?.run {
            AgreementAfterSalesBankSlipVO(
                agreement.debtOwner,
                installmentValue ?: 0.0,
                walletName.orEmpty(),
                digitalLine.orEmpty(),
                agreement.dueDate
            )
        }
    }
}
