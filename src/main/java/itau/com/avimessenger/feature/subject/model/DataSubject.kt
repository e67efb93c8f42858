/*
 * Gson model of a subject payload that maps snake_case JSON keys onto Kotlin properties.
 */
package itau.com.avimessenger.feature.subject.model

import com.google.gson.annotations.SerializedName

/**
 * Only startSessionAuto is nullable. The JSON key data is read as a plain string into dataSubject.
 */
data class DataSubject(
    @SerializedName("hash_id")
    val dataCpfClient: String,
    @SerializedName("tenant_id")
    val dataTenantId: String,
    @SerializedName("contact_id")
    val dataContactId: String,
    @SerializedName("user_type")
    val dataUserType: String,
    @SerializedName("card_id")
    val dataCardId: String,
    @SerializedName("subject_id")
    val dataSubjectId: String,
    @SerializedName("message")
    val dataMessage: String,
    @SerializedName("app_id")
    val dataAppId: String,
    @SerializedName("data")
    val dataSubject: String,
    @SerializedName("start_session_auto")
    val startSessionAuto: String?
)
