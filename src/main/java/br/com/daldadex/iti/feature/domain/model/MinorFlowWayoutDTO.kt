/*
 * Carries six image strings, selfie and document front and verse, for owner and accountable; Gson
 * maps those JSON keys onto minor and parent fields.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Generated Parcelable code lets instances be put into a Bundle.
 */
@Parcelize
data class MinorFlowWayoutDTO(
    @SerializedName("selfie_owner") val minorSelfie: String,
    @SerializedName("doc_front_owner") val minorDocFront: String,
    @SerializedName("doc_verse_owner") val minorDocVerse: String,
    @SerializedName("selfie_accountable") val parentSelfie: String,
    @SerializedName("doc_front_accountable") val parentDocFront: String,
    @SerializedName("doc_verse_accountable") val parentDocVerse: String
) : Parcelable
