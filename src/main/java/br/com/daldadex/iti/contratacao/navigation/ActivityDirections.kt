/*
 * Gathers Context extension functions that each open one accreditation or order-hub screen. Each
 * builds an explicit Intent, packs the screen's inputs as extras under fixed string keys and calls
 * startActivity at once. The functions share no state: the only contract with each target Activity
 * is the key string and value type of every extra, so renaming a key here means changing its
 * reader too. Several screens are reached by more than one function with different extras, such as
 * the proposal solicitation and top-and-link offer screens. Only navigateToDeniedBusiness takes
 * flags from its caller and none adds FLAG_ACTIVITY_NEW_TASK itself, so callers should use an
 * Activity context, as Android requires that flag when starting from other contexts.
 */
package br.com.daldadex.iti.contratacao.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationAddressActivity
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationChangeAddressActivity
import br.com.daldadex.iti.contratacao.presentation.features.cancel.HubCancellationsActivity
import br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted.AccreditationCancelCompletedActivity
import br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted.HubCancelCompletedActivity
import br.com.daldadex.iti.contratacao.presentation.features.cancellationdetail.HubCancellationDetailActivity
import br.com.daldadex.iti.contratacao.presentation.features.contract.AccreditationContractActivity
import br.com.daldadex.iti.contratacao.presentation.features.disable.AccreditationDisableActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.installment.AccreditationInstallmentActivity
import br.com.daldadex.iti.contratacao.presentation.features.machinemanual.AccreditationMachineManualActivity
import br.com.daldadex.iti.contratacao.presentation.features.machineoverview.AccreditationMachineOverviewActivity
import br.com.daldadex.iti.contratacao.presentation.features.myorders.AccreditationMyOrdersActivity
import br.com.daldadex.iti.contratacao.presentation.features.offer.AccreditationMachineOfferActivity
import br.com.daldadex.iti.contratacao.presentation.features.offer.AccreditationTopAndLinkOfferActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderdetail.AccreditationOrderDetailActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderdetails.HubOrderDetailsActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.OrderRequestedActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.PixPendingActivity
import br.com.daldadex.iti.contratacao.presentation.features.orders.HubOrdersActivity
import br.com.daldadex.iti.contratacao.presentation.features.paymentmethod.AccreditationPaymentMethodActivity
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationLinkSolicitationParams
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationLinkSolicitationSuccessParams
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationProposalSolicitationActivity
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.ProposalReason
import br.com.daldadex.iti.contratacao.presentation.features.resumecancel.AccreditationResumeCancelActivity
import br.com.daldadex.iti.contratacao.presentation.features.resumecancel.HubResumeCancelActivity
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.AccreditationResumePaymentActivity
import br.com.daldadex.iti.contratacao.presentation.features.walkthrough.AccreditationWalkThroughActivity
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationPageViewData
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.contratacao.presentation.model.CancelOptionViewData
import br.com.daldadex.iti.contratacao.presentation.model.CancelationViewData
import br.com.daldadex.iti.contratacao.presentation.model.CancellationsParams
import br.com.daldadex.iti.contratacao.presentation.model.MachineOverviewViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelParams
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelledViewData

/**
 * Whatever flow the name suggests, the user lands on AccreditationDisableActivity with no extras,
 * as with every function carrying this deprecation message.
 */
@Deprecated("redirect to disabled feature")
fun Context.navigateToMachineFLow() {
    AccreditationNavigationMainParams(AccreditationNavigationMainParams.Flow.LINK_MACHINE)
    startActivity(Intent(this, AccreditationDisableActivity::class.java))
}

@Deprecated("redirect to disabled feature")
fun Context.navigateToMachineFlowRemarketing() {
    AccreditationNavigationMainParams(AccreditationNavigationMainParams.Flow.LINK_MACHINE, true)
    startActivity(Intent(this, AccreditationDisableActivity::class.java))
}

@Deprecated("redirect to disabled feature")
fun Context.navigateToLinkFlowRemarketing() {
    AccreditationNavigationMainParams(AccreditationNavigationMainParams.Flow.LINK, true)
    startActivity(Intent(this, AccreditationDisableActivity::class.java))
}

/**
 * Old order-detail screen reads MERCHANT_ID and ORDER_ID, while the hub version below uses
 * HUB_-prefixed keys for the same two values.
 */
@Deprecated("The flow will be kept only until the new one is available in the backend")
fun Context.navigateToOrderDetail(merchantId: String, orderId: String) {
    startActivity(Intent(this, AccreditationOrderDetailActivity::class.java).apply {
        putExtra("MERCHANT_ID", merchantId)
        putExtra("ORDER_ID", orderId)
    })
}

/**
 * The HUB_ prefix on both keys must match what HubOrderDetailsActivity reads, since the deprecated
 * detail screen uses unprefixed keys.
 */
fun Context.navigateToHubOrderDetails(merchantId: String, orderId: String) {
    startActivity(Intent(this, HubOrderDetailsActivity::class.java).apply {
        putExtra("HUB_MERCHANT_ID", merchantId)
        putExtra("HUB_ORDER_ID", orderId)
    })
}

fun Context.navigateToResumePayment() {
    startActivity(Intent(this, AccreditationResumePaymentActivity::class.java))
}

/**
 * Same screen as navigateToResumePayment, differing only by this true CACHED_FLOW extra; the plain
 * variant sends none, so its reader gets whatever default it passes to getBooleanExtra.
 */
fun Context.navigateToResumePaymentCached() {
    startActivity(Intent(this, AccreditationResumePaymentActivity::class.java).apply {
        putExtra("CACHED_FLOW", true)
    })
}

/**
 * Opens the proposal solicitation screen in link-status mode; navigateToProposalActivity and
 * navigateToApprovedBusiness open the same screen with other fields of
 * AccreditationLinkSolicitationParams filled, all under the LINK_PARAMS key.
 */
fun Context.navigateToProposalSolicitation(
    status: AccreditationLinkSolicitationParams.LinkStatus? = null,
    isLinkOnly: Boolean = false
) {
    startActivity(Intent(this, AccreditationProposalSolicitationActivity::class.java).apply {
        // status defaults to null, so linkStatus may be absent and the receiving screen must
        // accept that.
        val params = AccreditationLinkSolicitationParams(
            linkStatus = status,
            isLinkOnly = isLinkOnly
        )
        putExtra("LINK_PARAMS", params)
    })
}

fun Context.navigateToProposalActivity(proposalCode: ProposalReason) {
    startActivity(Intent(this, AccreditationProposalSolicitationActivity::class.java).apply {
        // Only reason is set, so it is the single field that differs from a params object built
        // with every default.
        val params = AccreditationLinkSolicitationParams(reason = proposalCode)
        putExtra("LINK_PARAMS", params)
    })
}

/**
 * All three extras are written even at their defaults, so the address screen always finds the
 * keys; a null orderCancelParams is stored as a null value.
 */
fun Context.navigateToConfirmAddress(
    cancelFlow: Boolean = false,
    newCancelFlow: Boolean = false,
    orderCancelParams: OrderCancelParams? = null
) {
    startActivity(Intent(this, AccreditationAddressActivity::class.java).apply {
        putExtra("CANCEL_FLOW", cancelFlow)
        putExtra("NEW_CANCEL_FLOW", newCancelFlow)
        putExtra("ORDER_CANCEL_PARAMS", orderCancelParams)
    })
}

/**
 * Shares CANCEL_FLOW, NEW_CANCEL_FLOW and ORDER_CANCEL_PARAMS with navigateToConfirmAddress, so
 * both address screens receive the cancel context under the same keys; zip code and edit flag use
 * camel-case keys instead.
 */
fun Context.navigateToChangeAddress(
    zipCode: String? = null,
    editAddress: Boolean = false,
    cancelFlow: Boolean = false,
    newCancelFlow: Boolean = false,
    orderCancelParams: OrderCancelParams? = null,
    addressStep: AddressStep? = null
) {
    startActivity(Intent(this, AccreditationChangeAddressActivity::class.java).apply {
        putExtra("accreditationZipCode", zipCode)
        putExtra("accreditationEditAddress", editAddress)
        putExtra("CANCEL_FLOW", cancelFlow)
        putExtra("NEW_CANCEL_FLOW", newCancelFlow)
        putExtra("ORDER_CANCEL_PARAMS", orderCancelParams)
        // addressStep is nested one level down: the intent holds a Bundle under STEP and the step
        // sits inside it under STEP_PARAMS, so the reader must fetch the Bundle first; a null step
        // still yields a non-null Bundle.
        putExtra(
            "STEP", Bundle().apply {
                putParcelable("STEP_PARAMS", addressStep)
            }
        )
    })
}

fun Context.navigateToMachineOfferActivity() {
    startActivity(Intent(this, AccreditationMachineOfferActivity::class.java))
}

fun Context.navigateToLinkOfferActivity() {
    // Sets IS_LINK_ONLY_FLAG true; navigateToTopAndLinkOfferActivity and navigateToTapOnPhone open
    // the same Activity with LINK_PAYMENT_CALLED_ROUTER or with no extras at all.
    startActivity(Intent(this, AccreditationTopAndLinkOfferActivity::class.java).apply {
        putExtra("IS_LINK_ONLY_FLAG", true)
    })
}

fun Context.navigateToOrderRequestedActivity(
    orderId: String? = null,
    isMyOrdersFlow: Boolean = false,
    merchantId: String? = null
) {
    // Every extra is written even when null or false, e.g. a call with no arguments sends ORDER_ID
    // = null, MY_ORDERS_FLOW = false and MERCHANT_ID = null.
    startActivity(Intent(this, OrderRequestedActivity::class.java).apply {
        putExtra("ORDER_ID", orderId)
        putExtra("MY_ORDERS_FLOW", isMyOrdersFlow)
        putExtra("MERCHANT_ID", merchantId)
    })
}

/**
 * Uses the same three keys as navigateToOrderRequestedActivity, but here both ids are non-null.
 */
fun Context.navigateToPendingPix(merchantId: String, orderId: String, isMyOrdersFlow: Boolean = false) {
    startActivity(Intent(this, PixPendingActivity::class.java).apply {
        putExtra("MERCHANT_ID", merchantId)
        putExtra("MY_ORDERS_FLOW", isMyOrdersFlow)
        putExtra("ORDER_ID", orderId)
    })
}

fun Context.navigateToTopAndLinkOfferActivity(isLinkPaymentCalledRouter: Boolean) {
    startActivity(Intent(this, AccreditationTopAndLinkOfferActivity::class.java).apply {
        putExtra("LINK_PAYMENT_CALLED_ROUTER", isLinkPaymentCalledRouter)
    })
}

fun Context.navigateToTapOnPhone() {
    // No extras, so the offer screen receives neither the link-only nor the router flag.
    startActivity(Intent(this, AccreditationTopAndLinkOfferActivity::class.java))
}

@Deprecated("The flow will be kept only until the new one is available in the backend")
fun Context.navigateToMyOrders(merchantId: String) {
    startActivity(Intent(this, AccreditationMyOrdersActivity::class.java).apply {
        putExtra("MERCHANT_ID", merchantId)
    })
}

/**
 * Hub counterpart of navigateToMyOrders; both send the merchant under the same MERCHANT_ID key.
 */
fun Context.navigateToOrders(merchantId: String) {
    startActivity(Intent(this, HubOrdersActivity::class.java).apply {
        putExtra("MERCHANT_ID", merchantId)
    })
}

@Deprecated("The flow will be kept only until the new one is available in the backend")
fun Context.navigateToResumeCancel() {
    startActivity(Intent(this, AccreditationResumeCancelActivity::class.java))
}

/**
 * The key is ORDER_CANCEL_PARAM, singular, unlike ORDER_CANCEL_PARAMS used by the address screens,
 * so HubResumeCancelActivity must read this exact spelling.
 */
fun Context.navigateToHubResumeCancel(orderCancelParams: OrderCancelParams) {
    startActivity(Intent(this, HubResumeCancelActivity::class.java).apply {
        putExtra("ORDER_CANCEL_PARAM", orderCancelParams)
    })
}

/**
 * Both cancel-completed screens use CANCEL_OPTION but with different value types,
 * CancelOptionViewData here and OrderCancelledViewData in the hub version, so each reader must
 * request its own type.
 */
fun Context.navigateToCancelCompleted(cancelOptionViewData: CancelOptionViewData) {
    startActivity(Intent(this, AccreditationCancelCompletedActivity::class.java).apply {
        putExtra("CANCEL_OPTION", cancelOptionViewData)
    })
}

fun Context.navigateToHubCancelCompleted(orderCancelledViewData: OrderCancelledViewData) {
    startActivity(Intent(this, HubCancelCompletedActivity::class.java).apply {
        putExtra("CANCEL_OPTION", orderCancelledViewData)
    })
}

fun Context.navigateToManualMachine() {
    startActivity(Intent(this, AccreditationMachineManualActivity::class.java))
}

fun Context.navigateToMachineOverview(machineOverview: MachineOverviewViewData) {
    startActivity(Intent(this, AccreditationMachineOverviewActivity::class.java).apply {
        putExtra("MachineOverview", machineOverview)
    })
}

fun Context.navigateToWalkThrough(steps: AccreditationPageViewData) {
    startActivity(Intent(this, AccreditationWalkThroughActivity::class.java).apply {
        putExtra("WalkThroughSteps", steps)
    })
}

fun Context.navigateToAccreditationContract() {
    startActivity(Intent(this, AccreditationContractActivity::class.java))
}

fun Context.navigateToPaymentMethod(isCleared: Boolean = false) {
    startActivity(Intent(this, AccreditationPaymentMethodActivity::class.java).apply {
        // Assigning flags replaces any earlier ones rather than adding; with CLEAR_TOP, if a
        // payment-method Activity already exists in the task, those above it are closed and it is
        // brought to the front instead of a second copy being stacked.
        if (isCleared) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    })
}

/**
 * Builds the same bare Intent as navigateToPaymentMethod() with its default argument; no extra
 * marks a cached case, unlike navigateToResumePaymentCached.
 */
fun Context.navigateToPaymentMethodCached() {
    startActivity(Intent(this, AccreditationPaymentMethodActivity::class.java))
}

fun Context.navigateToInstallments() {
    startActivity(Intent(this, AccreditationInstallmentActivity::class.java))
}

fun Context.navigateToApprovedBusiness(
    isMachine: Boolean,
    requestCode: Int,
    isPix: Boolean = false
) {
    // Proposal solicitation in success mode: isMachine becomes the isPinPad flag of the success
    // params, and isPix travels beside it in the outer params.
    startActivity(Intent(this, AccreditationProposalSolicitationActivity::class.java).apply {
        val params = AccreditationLinkSolicitationParams(
            successParams = AccreditationLinkSolicitationSuccessParams(isPinPad = isMachine),
            isPix = isPix
        )
        putExtra("LINK_PARAMS", params)
        addFlags(requestCode)
    })
}

fun Context.navigateToDeniedBusiness(isMachine: Boolean, intentFlags: Int) {
    startActivity(Intent(this, AccreditationErrorActivity::class.java).apply {
        // The error screen gets DENIED_BUSINESS as its type and is tagged FROM_EXTERNAL;
        // errorIdentifier is sent as the enum's name string, not the enum value.
        val params = AccreditationErrorParams(
            errorTypeCode = AccreditationErrorTypeCode.DENIED_BUSINESS,
            errorIdentifier = AccreditationErrorParams.ErrorIdentifier.FROM_EXTERNAL.name,
            isMachine = isMachine
        )
        putExtra("ERROR_PARAMS", params)
        // intentFlags is ORed onto the intent, so the caller decides task behaviour such as
        // clearing the stack or starting a new task.
        addFlags(intentFlags)
    })
}

@Deprecated("redirect to disabled feature")
fun Context.navigateToAccreditationSoldWonDetailsActivity() {
    startActivity(Intent(this, AccreditationDisableActivity::class.java))
}

fun Context.navigateToCancellations(orderId: String, cancellations: List<CancelationViewData>) {
    // orderId and the list travel together in one CancellationsParams under CANCELLATION_PARAMS
    // rather than as two extras; an empty list is passed through unchanged.
    val cancellationsParams = CancellationsParams(orderId, cancellations)

    startActivity(Intent(this, HubCancellationsActivity::class.java).apply {
        putExtra("CANCELLATION_PARAMS", cancellationsParams)
    })
}

fun Context.navigateToCancellationDetails(cancellationId: String, orderId: String) {
    // Both ids are required and are sent as plain strings under separate keys.
    startActivity(Intent(this, HubCancellationDetailActivity::class.java).apply {
        putExtra("CANCELLATION_ID", cancellationId)
        putExtra("ORDER_ID", orderId)
    })
}
