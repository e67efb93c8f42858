/*
 * Parcelable recurring-payment configuration: automatic, nested sweeping, vrp, additional
 * information and custom origin, all optional.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecurringConfigurationVO(
    val automatic: String?,
    val sweeping: SweepingVO?,
    val vrp: String?,
    val additionalInformation: String?,
    val customOrigin: String?
) : Parcelable
