/*
 * Holds the text, order status and tracking steps for showing a cancellation's details, with value
 * equality, hashing and printing written by hand instead of generated. The private orderId cannot
 * be read from outside, but it still takes part in all three.
 */
package br.com.daldadex.iti.contratacao.presentation.model

class CancelDetailsViewData(
    val title: String,
    val subtitle: String,
    val addressInfo: String,
    private val orderId: String,
    val orderInfo: String,
    val orderNumber: String,
    val status: OrderStatus,
    val terminalDescription: String,
    val trackingSteps: List<TrackingStepViewData>
) {

    /**
     * Two instances are equal only when all nine fields match, including the private orderId, so
     * views differing only in orderId are unequal; trackingSteps uses List equality, comparing
     * elements pairwise in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelDetailsViewData) return false
        return title == other.title &&
            subtitle == other.subtitle &&
            addressInfo == other.addressInfo &&
            orderId == other.orderId &&
            orderInfo == other.orderInfo &&
            orderNumber == other.orderNumber &&
            status == other.status &&
            terminalDescription == other.terminalDescription &&
            trackingSteps == other.trackingSteps
    }

    /**
     * Folds the same nine fields as equals, in declaration order, with the 31 multiplier, so equal
     * instances get equal hashes; a field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + addressInfo.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderInfo.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + terminalDescription.hashCode()
        result = 31 * result + trackingSteps.hashCode()
        return result
    }

    /**
     * Prints orderId as well, even though it is private.
     */
    override fun toString(): String {
        return "CancelDetailsViewData(" +
            "title=" + title +
            ", subtitle=" + subtitle +
            ", addressInfo=" + addressInfo +
            ", orderId=" + orderId +
            ", orderInfo=" + orderInfo +
            ", orderNumber=" + orderNumber +
            ", status=" + status +
            ", terminalDescription=" + terminalDescription +
            ", trackingSteps=" + trackingSteps +
            ")"
    }

}
