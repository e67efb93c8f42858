/*
 * Describes one payment method offered in a consent and copies it into a PaymentMethodsBO.
 * PaymentConsentDTO maps a list of these, item by item.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PaymentMethodsBO

import com.google.gson.annotations.SerializedName

/**
 * selected is a non-null Boolean that defaults to false. Because the all-default constructor
 * applies that default, a method with no selected key counts as not selected.
 */
class PaymentMethodsDTO(
    @SerializedName("type") private val type: String? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("selected") private val selected: Boolean = false,
    @SerializedName("value") private val value: Double? = null

) {

    fun toPaymentMethodsBO(): PaymentMethodsBO {
        return PaymentMethodsBO(
            type = type,
            status = status,
            selected = selected,
            value = value
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsDTO) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (selected != other.selected) return false
        // Boxed comparison: uses Double.equals rather than IEEE 754 semantics
        if ((value as Any?) != (other.value as Any?)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        // With type, status and value null and selected true, the steps give 0, then 0, then 1,
        // then 31 * 1 + 0 = 31.
        result = 31 * result + (if (selected) 1 else 0)
        // Double.hashCode agrees with the boxed equals above, so two NaN values hash alike.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMethodsDTO(type=$type, status=$status, selected=$selected, value=$value)"
    }

}
