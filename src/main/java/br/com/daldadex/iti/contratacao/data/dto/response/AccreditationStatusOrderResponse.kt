/*
 * Holds one order's accreditation status as Gson reads it from JSON, with the terminal, payment
 * and status-list sections nested as their own response types. Equality, hashing and text output
 * are written by hand over all seven fields, so two parsed copies of the same payload compare
 * equal.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for any key missing from the JSON; nested sections then start as default
 * instances, not null.
 */
class AccreditationStatusOrderResponse(
    @SerializedName("order_id") val id: String = emptyString(),
    @SerializedName("order_date") val orderData: String = emptyString(),
    @SerializedName("order_number") val orderNumber: String = emptyString(),
    @SerializedName("terminal_details") val terminalDetails: TerminalDetailsResponse = TerminalDetailsResponse(),
    @SerializedName("status_list") val statusList: List<StatusListResponse> = emptyList(),
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsResponse = PaymentDetailsResponse(),
    @SerializedName("shipping_address") val shippingAddress: String = emptyString()
) {

    /**
     * Nested sections and the list are compared through their own equals, and list equality
     * depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationStatusOrderResponse) return false

        if (id != other.id) return false
        if (orderData != other.orderData) return false
        if (orderNumber != other.orderNumber) return false
        if (terminalDetails != other.terminalDetails) return false
        if (statusList != other.statusList) return false
        if (paymentDetails != other.paymentDetails) return false
        if (shippingAddress != other.shippingAddress) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 before each
     * addition, so equal objects hash alike as long as the nested types keep that contract.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + orderData.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + terminalDetails.hashCode()
        result = 31 * result + statusList.hashCode()
        result = 31 * result + paymentDetails.hashCode()
        result = 31 * result + shippingAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationStatusOrderResponse(" +
                "id=$id, " +
                "orderData=$orderData, " +
                "orderNumber=$orderNumber, " +
                "terminalDetails=$terminalDetails, " +
                "statusList=$statusList, " +
                "paymentDetails=$paymentDetails, " +
                "shippingAddress=$shippingAddress" +
                ")"
    }
}
