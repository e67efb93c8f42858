/*
 * Gson-mapped form of one consent entry; every field is nullable, so a missing JSON key arrives as
 * null.
 */
package br.com.daldadex.iti.geolocationconsent.data

import com.google.gson.annotations.SerializedName

data class ConsentDTO(
    @SerializedName("consent_name")
    val consentName: String?,

    @SerializedName("sub_categories")
    val consentSubCategories: List<String>?,

    @SerializedName("operation_date")
    val operationDate: String?,

    @SerializedName("has_consent")
    val hasConsent: Boolean?
)
