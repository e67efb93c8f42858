/*
 * Gson-mapped current statement paired with its automatic-debit settings.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

class CurrentStatementResponse(
    @SerializedName("statement")
    val statement: Statement,

    @SerializedName("automaticDebitDetails")
    val automaticDebitDetails: AutomaticDebitDetails
) {

    /**
     * Equality delegates to Statement's own equals and to AutomaticDebitDetails' field-by-field
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentStatementResponse) return false

        if (statement != other.statement) return false
        if (automaticDebitDetails != other.automaticDebitDetails) return false

        return true
    }

    /**
     * Combines the two nested hashes, so it stays consistent with equals only if Statement's
     * equals and hashCode agree.
     */
    override fun hashCode(): Int {
        var result = statement.hashCode()
        result = 31 * result + automaticDebitDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentStatementResponse(statement=$statement, automaticDebitDetails=$automaticDebitDetails)"
    }
}
