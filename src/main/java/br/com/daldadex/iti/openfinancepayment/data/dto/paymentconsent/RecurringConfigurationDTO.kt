/*
 * Holds recurring-payment settings read from JSON via Gson and converts them to
 * RecurringConfigurationBO; sweeping is the only nested object, and the four strings pass through
 * unchanged.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.RecurringConfigurationBO

import com.google.gson.annotations.SerializedName

data class RecurringConfigurationDTO(
    @SerializedName("automatic")
    val automatic : String? = null,

    @SerializedName("sweeping")
    val sweeping : SweepingDTO? = null,

    @SerializedName("vrp")
    val vrp : String? = null,

    @SerializedName("additionalInformation")
    val additionalInformation : String? = null,

    @SerializedName("customOrigin")
    val customOrigin : String? = null

) {

    /**
     * A null sweeping gives a null field in the BO, not an empty object.
     */
    fun toRecurringConfigurationBO(): RecurringConfigurationBO =
        RecurringConfigurationBO(automatic, sweeping?.toSweepingBO(), vrp, additionalInformation, customOrigin)
}
