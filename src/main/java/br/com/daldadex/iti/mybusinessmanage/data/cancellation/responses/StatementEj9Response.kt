package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

class StatementEj9Response(
    @SerializedName("statement_id")
    val statementId: String = defaultString()
) {
    /**
     * Equality rests on statementId alone, matching hashCode; != is null-safe, so an id Gson left
     * null compares without throwing.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StatementEj9Response -> false
            statementId != other.statementId -> false
            else -> true
        }
    }
    // Gson may leave the field null despite the non-null type
    override fun hashCode(): Int = (statementId as String?)?.hashCode() ?: 0
    override fun toString(): String = "StatementEj9Response(statementId=$statementId)"
}
