package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

class CancellationScreenDetailsResponse(
    @SerializedName("name")
    val name: String = defaultString(),

    @SerializedName("value")
    val value: String = defaultString()
) {
    /**
     * Value equality over both fields, matching hashCode; Kotlin's != is null-safe, so fields Gson
     * left null compare without throwing.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CancellationScreenDetailsResponse -> false
            name != other.name -> false
            value != other.value -> false
            else -> true
        }
    }
    // Gson may leave fields null despite the non-null types
    override fun hashCode(): Int = ((name as String?)?.hashCode() ?: 0) * 31 + ((value as String?)?.hashCode() ?: 0)
    /**
     * A field Gson left null prints as null.
     */
    override fun toString(): String = "CancellationScreenDetailsResponse(name=$name, value=$value)"
}
