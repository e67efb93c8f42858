/*
 * Holds sweeping limits and validity dates from JSON, with amounts and dates kept as strings.
 * toSweepingBO builds a SweepingBO and converts the nested periodic limits through their own
 * mapper.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.SweepingBO

import com.google.gson.annotations.SerializedName

data class SweepingDTO(
    @SerializedName("totalAllowedAmount")
    val totalAllowedAmount : String? = null,

    @SerializedName("transactionLimit")
    val transactionLimit : String? = null,

    @SerializedName("startDate")
    val startDate : String? = null,

    @SerializedName("endDate")
    val endDate : String? = null,

    @SerializedName("periodicLimits")
    val periodicLimits : PeriodicLimitsDTO? = null

) {
    /**
     * A missing periodicLimits stays null rather than failing.
     */
    fun toSweepingBO(): SweepingBO = SweepingBO(
        totalAllowedAmount, transactionLimit, startDate, endDate, periodicLimits?.toPeriodicLimitsBO()
    )

}
