/*
 * Describes the loan home's finance course card as parsed from JSON and parcelled by the Parcelize
 * plugin: a status, plus optional data whose course URL may itself be null.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.enum_.FinanceCourseStatus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The finance course card of the loan home. */
@Parcelize
data class FinanceCourseResponse(
    @SerializedName("status") val status: FinanceCourseStatus,
    @SerializedName("data") val data: FinanceCourseDataResponse?
) : Parcelable

/**
 * The nested data holds only the course link.
 */
@Parcelize
data class FinanceCourseDataResponse(
    @SerializedName("courseURL") val courseURL: String?
) : Parcelable
