/*
 * Builds proposal requests from what SessionHelper holds and sends them, publishing progress on
 * two separate state flows. requestNewAccreditation reads the offer, technologies, payment method,
 * shipping address and promo code, then sends a simulation together with the proposal.
 * requestAdditionalPos sends the session's technologies for an additional terminal to the shipping
 * address. Both use couponRequest for the promo code and the same pattern: loading on start, error
 * on exception, success per emission. Each method writes only its own flow.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationCouponRequest
import br.com.daldadex.iti.contratacao.data.dto.request.AccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.ClientRequest
import br.com.daldadex.iti.contratacao.data.dto.request.SimulateAccreditationProposalRequest
import br.com.daldadex.iti.contratacao.data.dto.request.Technology
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologiesRequest
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologyAdditional
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.RequestAdditionalTerminalUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.SendAccreditationProposalUseCase
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationProposalViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Sends what the session holds: a new accreditation proposal (offer, technologies, payment, address,
 * promo code) or the order of an additional machine.
 */
class AccreditationProposalViewModel(
    private val sendAccreditationProposalUseCase: SendAccreditationProposalUseCase,
    private val requestAdditionalTerminalUseCase: RequestAdditionalTerminalUseCase
) : ViewModel() {

    /**
     * Holds the result of requestNewAccreditation: initial until that call, then loading, error or
     * success.
     */
    private val mutableProposalState =
        MutableStateFlow<AccreditationState<AccreditationProposalViewData>>(StateInitial())
    val proposalState: StateFlow<AccreditationState<AccreditationProposalViewData>> = mutableProposalState

    /**
     * Holds the result of requestAdditionalPos, kept apart from the proposal state so a screen
     * observing one flow never sees the other request's progress.
     */
    private val mutablePinPadOrdersState =
        MutableStateFlow<AccreditationState<PinPadOrdersResponse>>(StateInitial())
    val pinPadOrdersState: StateFlow<AccreditationState<PinPadOrdersResponse>> = mutablePinPadOrdersState

    fun requestNewAccreditation() {
        // Everything is read from the session at call time, so the proposal reflects whatever
        // earlier steps stored. A missing payment method or shipping address is sent as null
        // rather than stopping the request.
        val offer = SessionHelper.session()
        // The params carry two requests: a simulation built from the offer's technology type, and
        // the proposal itself, whose device list has one entry per technology in the session.
        val params = SendAccreditationProposalUseCase.Params(
            simulateProposal = SimulateAccreditationProposalRequest(offer.technologyType),
            proposal = AccreditationProposalRequest(
                client = ClientRequest(offer.rsaCode),
                offerCode = offer.offerCode,
                devices = SessionHelper.getTechnologies().map { Technology(it) },
                paymentData = SessionHelper.getPaymentMethod()?.toPaymentDataRequest(),
                shippingAddress = SessionHelper.getShippingAddress()?.toValidatedAddress(),
                accelerateProposalId = offer.accelerateProposalId,
                accreditationCouponRequest = couponRequest()
            )
        )
        viewModelScope.launch {
            sendAccreditationProposalUseCase.sendAccreditationProposal(params)
                .onStart { mutableProposalState.value = StateLoading() }
                .catch { mutableProposalState.value = StateError(it.toFailure()) }
                .collect {
                    // Only the approval status, the wayOut flag (published as isAccredited) and
                    // the payment details of the response reach the screen.
                    mutableProposalState.value = StateSuccess(
                        AccreditationProposalViewData(
                            approvalStatus = it.approvalStatus,
                            isAccredited = it.wayOut,
                            paymentDetails = it.paymentDetails
                        )
                    )
                }
        }
    }

    fun requestAdditionalPos() {
        // Unlike the new accreditation, this request needs an address. With no shipping address in
        // the session the method returns before any request, and pinPadOrdersState keeps its
        // previous value.
        val address = SessionHelper.getShippingAddress()?.toShippingAddress() ?: return
        val params = RequestAdditionalTerminalUseCase.Params(
            TechnologiesRequest(
                technologies = SessionHelper.getTechnologies().map { TechnologyAdditional(it) },
                shippingAddress = address,
                paymentData = SessionHelper.getPaymentMethod()?.toPaymentDataRequest(),
                accreditationCouponRequest = couponRequest()
            )
        )
        viewModelScope.launch {
            // Each emitted response is published unchanged as success.
            requestAdditionalTerminalUseCase.requestAdditionalTerminal(params)
                .onStart { mutablePinPadOrdersState.value = StateLoading() }
                .catch { mutablePinPadOrdersState.value = StateError(it.toFailure()) }
                .collect { mutablePinPadOrdersState.value = StateSuccess(it) }
        }
    }

    /**
     * Null when the session holds no promo code, so both requests go without a coupon; otherwise
     * the voucher code, original amount and discount are copied as they stand.
     */
    private fun couponRequest(): AccreditationCouponRequest? =
        SessionHelper.promoCode?.let {
            AccreditationCouponRequest(it.voucherCode, it.originalAmount, it.discount)
        }
}
