/*
 * Lists the statement states, each bound to the identical JSON string; Gson maps an unknown string
 * to null.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

enum class StatementStatus {
    @SerializedName("OPEN")
    OPEN,

    @SerializedName("CLOSED")
    CLOSED,

    @SerializedName("PAID")
    PAID,

    @SerializedName("FUTURE")
    FUTURE,

    @SerializedName("OVERDUE")
    OVERDUE,

    @SerializedName("PARTIALLY_PAID")
    PARTIALLY_PAID
}
