/*
 * Carries the payment part of a consent response and copies it into a PaymentBO. The four text
 * fields, date and amount among them, pass through as the strings Gson read, with no parsing.
 * details and schedule are handed to their own converters.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PaymentBO

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor, and any key missing from the JSON keeps its null default.
 */
class PaymentDTO(
    @SerializedName("type") private val type: String? = null,
    @SerializedName("date") private val date: String? = null,
    @SerializedName("amount") private val amount: String? = null,
    @SerializedName("warningMessage") private val warningMessage: String? = null,
    @SerializedName("details") private val details: DetailsDTO? = null,
    @SerializedName("schedule") private val schedule: ScheduleDTO? = null

) {

    /**
     * details and schedule go through safe calls, so an absent one stays null in the PaymentBO.
     */
    fun toPaymentBO(): PaymentBO {
        return PaymentBO(
            type = type,
            date = date,
            amount = amount,
            warningMessage = warningMessage,
            detailsBO = details?.toBusinessObject(),
            schedule = schedule?.toScheduleBO()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDTO) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (amount != other.amount) return false
        if (warningMessage != other.warningMessage) return false
        if (details != other.details) return false
        if (schedule != other.schedule) return false
        return true
    }

    /**
     * Fields are folded in the same order that equals checks them, each as 31 * result + hash,
     * with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (warningMessage?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDTO(type=$type, date=$date, amount=$amount, warningMessage=$warningMessage, details=$details, schedule=$schedule)"
    }


}
