/*
 * Turns a loaded open-loan proposal into the parameters for the authentication step, optionally
 * with a fraud-check location added. The screen may call setLocation first.
 * createAuthenticationParams then builds an authentication request and an effect-credit-proposal
 * request from the same response, so both carry the same product, value, date and installment
 * fields. The stored location is the only mutable state, and the client document number is read
 * from the session each time the params are built.
 */
package br.com.daldadex.iti.feature.features.openloan.viewmodel

import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationCreditDataRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationEffectCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.Option
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class LoanOriginationOpenLoanViewModel(private val loanSession: LoanOriginationSession) : BaseViewModel() {

    /**
     * Null until setLocation is called. While it is null, every coordinate passed to both requests
     * is null and the build still proceeds.
     */
    private var location: ConsentSuccess.LocationForFraud? = null

    /**
     * Reads location when called, so the coordinates reflect only a setLocation made before this
     * call.
     */
    fun createAuthenticationParams(response: LoanOriginationOpenLoanProposalResponse): LoanOriginationAuthenticationParams {
        return LoanOriginationAuthenticationParams(
            buildAuthenticationRequest(response),
            buildEffectCreditProposalRequest(response)
        )
    }

    private fun buildAuthenticationRequest(response: LoanOriginationOpenLoanProposalResponse): LoanOriginationAuthenticationRequest {
        // Each coordinate is taken on its own. For example, with no location both latitude and
        // longitude are null, and with a location whose latitude is -23.5 the request carries
        // -23.5.
        val geolocation = LoanOriginationGeoLocationRequest(
            location?.latitude,
            location?.longitude
        )
        // modality is passed exactly as the response holds it. The effect request below replaces a
        // null modality with an empty string instead.
        val creditData = LoanOriginationCreditDataRequest(
            response.proposal.productIdentification,
            response.proposal.modality,
            response.proposal.option.firstExpirationDate,
            response.proposal.option.lastExpirationDate,
            response.proposal.maxAvailableValue,
            response.proposal.minAvailableValue,
            response.proposal.option.ticketValueOrdered,
            response.proposal.option.installmentQuantity
        )
        return LoanOriginationAuthenticationRequest(
            geolocation,
            creditData
        )
    }

    /**
     * Identifies the proposal by its proposal, solicitation and simulation ids plus the client
     * document number from loanSession. It then repeats the chosen option's full cost breakdown
     * inside Option.
     */
    private fun buildEffectCreditProposalRequest(response: LoanOriginationOpenLoanProposalResponse): LoanOriginationEffectCreditProposalRequest {
        // Longitude resolves to null whenever location is null, the same as latitude, so with no
        // location both coordinates are null.
        return LoanOriginationEffectCreditProposalRequest(
                    response.proposal.proposalId,
                    response.proposal.solicitationId,
                    response.proposal.simulationId,
                    loanSession.getClientDocumentNumber(),
                    response.proposal.productIdentification,
                    response.proposal.option.ticketValueOrdered,
                    response.proposal.option.firstExpirationDate,
                    response.proposal.option.installmentQuantity,
                    response.proposal.maxAvailableValue,
                    response.proposal.minAvailableValue,
                    response.proposal.modality ?: "",
                    location?.latitude,
                    if(location != null) location?.longitude else null,
                    Option(
                        "",
                        response.proposal.option.ticketValueOrdered,
                        response.proposal.option.ticketInstallmentValueOrdered,
                        response.proposal.option.installmentDay,
                        response.proposal.option.rateInterestPerMonth,
                        response.proposal.option.rateInterestPerYear,
                        response.proposal.option.installmentQuantity,
                        response.proposal.option.installmentValue,
                        response.proposal.option.deliveredValue,
                        response.proposal.option.totalTributeLoanAmountValue,
                        response.proposal.option.totalInstallmentValue,
                        response.proposal.option.totalInterestValue,
                        response.proposal.option.totalOperationValue,
                        response.proposal.option.rtcPerMonth,
                        response.proposal.option.rtcPerYear,
                        response.proposal.option.lateInterestPerMonth,
                        response.proposal.option.firstExpirationDate,
                        response.proposal.option.lastExpirationDate,
                        response.proposal.option.fineFee
                    )
                )
         }

    /**
     * Replaces any earlier location. It affects only params built by later
     * createAuthenticationParams calls.
     */
    fun setLocation(locationSuccess: ConsentSuccess.LocationForFraud) {
        location = locationSuccess
    }

}
