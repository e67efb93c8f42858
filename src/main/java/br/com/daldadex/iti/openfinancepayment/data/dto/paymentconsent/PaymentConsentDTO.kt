/*
 * Holds a payment consent response as Gson reads it and turns it into the domain PaymentConsentBO.
 * Gson fills the private mutable fields by reflection, matching each @SerializedName key, and
 * leaves any key missing from the JSON as null. toPaymentConsentBO then walks the nested DTOs and
 * calls each one's own converter, so the whole tree is mapped in a single call. Equality, hashing
 * and the text form are all written by hand over the same nine fields.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PaymentConsentBO

import com.google.gson.annotations.SerializedName

/**
 * No constructor is declared, so Gson builds an instance through the implicit no-argument
 * constructor, and every field starts as null.
 */
class PaymentConsentDTO {

@SerializedName("sourceHolder")
private var sourceHolder: SourceHolderDTO? = null
@SerializedName("recurringConfiguration")
private var recurringConfiguration: RecurringConfigurationDTO? = null
@SerializedName("destinationHolder")
private var destinationHolder: DestinationHolderDTO? = null
@SerializedName("pisp")
private var pisp: PispDTO? = null
@SerializedName("payment")
private var payment: PaymentDTO? = null
@SerializedName("paymentMethods")
private var paymentMethods: List<PaymentMethodsDTO>? = null
@SerializedName("redirectUrl")
private var redirectUrl: String? = null
@SerializedName("error")
private var error: ErrorDTO? = null
    @SerializedName("warning")
    private var warning: WarningDTO? = null


    fun toPaymentConsentBO(): PaymentConsentBO {
        // Each nested part is mapped through a safe call, so a missing part becomes null in the
        // result instead of throwing. paymentMethods is mapped item by item: an empty list gives
        // an empty list, and a null list gives null.
        return PaymentConsentBO(
            sourceHolderBO = sourceHolder?.toSourceHolderBO(),
            pisp = pisp?.toPispBO(),
            destinationHolder = destinationHolder?.toBusinessObject(),
            payment = payment?.toPaymentBO(),
            warning = warning?.toWarningBO(),
            recurringConfiguration = recurringConfiguration?.toRecurringConfigurationBO(),
            paymentMethods = paymentMethods?.map { it ->
                it.toPaymentMethodsBO()
            },
            error = error?.toBusinessObject(),
            redirectUrl = redirectUrl
        )
    }

    /**
     * Compares the same fields that hashCode uses, so equal objects always get equal hash codes.
     * Nested parts are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentConsentDTO) return false
        if (sourceHolder != other.sourceHolder) return false
        if (pisp != other.pisp) return false
        if (destinationHolder != other.destinationHolder) return false
        if (payment != other.payment) return false
        if (warning != other.warning) return false
        if (recurringConfiguration != other.recurringConfiguration) return false
        if (paymentMethods != other.paymentMethods) return false
        if (error != other.error) return false
        if (redirectUrl != other.redirectUrl) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
     * only redirectUrl set, every earlier step stays 0, so the result is just that string's hash.
     */
    override fun hashCode(): Int {
        var result = sourceHolder?.hashCode() ?: 0
        result = 31 * result + (pisp?.hashCode() ?: 0)
        result = 31 * result + (destinationHolder?.hashCode() ?: 0)
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        result = 31 * result + (recurringConfiguration?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentConsentDTO(sourceHolder=$sourceHolder, pisp=$pisp, destinationHolder=$destinationHolder, payment=$payment, warning=$warning, recurringConfiguration=$recurringConfiguration, paymentMethods=$paymentMethods, error=$error, redirectUrl=$redirectUrl)"
    }


}
