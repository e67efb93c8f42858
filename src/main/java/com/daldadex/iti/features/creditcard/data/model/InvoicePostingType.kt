/*
 * Maps the posting type strings in the JSON to enum constants through Gson's @SerializedName.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

enum class InvoicePostingType {
    @SerializedName("Compra")
    BUY,

    @SerializedName("Pagamento")
    PAYMENT,

    @SerializedName("Taxa")
    TAX,

    @SerializedName("Pagamento parcial")
    PARTIAL_PAYMENT
}
