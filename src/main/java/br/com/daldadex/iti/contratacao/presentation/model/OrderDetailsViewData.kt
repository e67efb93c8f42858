/*
 * Carries everything the order details screen needs and defines value equality by hand, as a data
 * class would. equals compares all thirteen properties, hashCode folds the same properties in the
 * same order, and toString lists them. A property added to hashCode must also be compared in
 * equals, or equal objects could hash differently.
 */
package br.com.daldadex.iti.contratacao.presentation.model

class OrderDetailsViewData(
    val addressInfo: String,
    val isCancelable: Boolean,
    val isRequestable: Boolean,
    val orderId: String,
    val orderInfo: String,
    val orderNumber: String,
    val paymentInfo: PaymentInfoViewData?,
    val status: OrderStatus,
    val terminalDescription: String,
    val trackingSteps: List<TrackingStepViewData>,
    val refund: RefundViewData?,
    val currentCancellation: CurrentCancelationViewData?,
    val cancellations: List<CancelationViewData>?,
) {

    /**
     * Nullable properties compare with ==, so two nulls count as equal. The lists compare element
     * by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsViewData) return false

        if (addressInfo != other.addressInfo) return false
        if (isCancelable != other.isCancelable) return false
        if (isRequestable != other.isRequestable) return false
        if (orderId != other.orderId) return false
        if (orderInfo != other.orderInfo) return false
        if (orderNumber != other.orderNumber) return false
        if (paymentInfo != other.paymentInfo) return false
        if (status != other.status) return false
        if (terminalDescription != other.terminalDescription) return false
        if (trackingSteps != other.trackingSteps) return false
        if (refund != other.refund) return false
        if (currentCancellation != other.currentCancellation) return false
        if (cancellations != other.cancellations) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, with overflow wrapping
     * silently. Booleans add 1 or 0, and a null nullable property adds 0, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = addressInfo.hashCode()
        result = 31 * result + (if (isCancelable) 1 else 0)
        result = 31 * result + (if (isRequestable) 1 else 0)
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderInfo.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + (paymentInfo?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + terminalDescription.hashCode()
        result = 31 * result + trackingSteps.hashCode()
        result = 31 * result + (refund?.hashCode() ?: 0)
        result = 31 * result + (currentCancellation?.hashCode() ?: 0)
        result = 31 * result + (cancellations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsViewData(addressInfo=$addressInfo, isCancelable=$isCancelable, isRequestable=$isRequestable, orderId=$orderId, orderInfo=$orderInfo, orderNumber=$orderNumber, paymentInfo=$paymentInfo, status=$status, terminalDescription=$terminalDescription, trackingSteps=$trackingSteps, refund=$refund, currentCancellation=$currentCancellation, cancellations=$cancellations)"
    }
}

/**
 * True only when the list is non-null and holds at least two entries. A null list fails the first
 * check and returns false, a one-item list returns false, and a two-item list returns true.
 */
fun OrderDetailsViewData.hasManyCancellations(): Boolean =
    cancellations?.size != null && cancellations.size > 1
