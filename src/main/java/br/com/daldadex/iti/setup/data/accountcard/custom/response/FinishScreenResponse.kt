/*
 * Holds the finish screen texts of the card setup, read from JSON and mapped into the domain
 * model.
 */
package br.com.daldadex.iti.setup.data.accountcard.custom.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.FinishScreenBO
import com.google.gson.annotations.SerializedName

/**
 * The JSON key btnClose fills btnCloseText, and absent keys keep defaultString().
 */
data class FinishScreenResponse(
    @SerializedName("successTitle") val successTitle: String = defaultString(),
    @SerializedName("successSubtitle") val successSubtitle: String = defaultString(),
    @SerializedName("virtualCardErrorTitle") val virtualCardErrorTitle: String = defaultString(),
    @SerializedName("virtualCardErrorSubtitle") val virtualCardErrorSubtitle: String = defaultString(),
    @SerializedName("btnClose") val btnCloseText: String = defaultString()
) {
    /**
     * Arguments go by position, so their order must match FinishScreenBO's. A swap compiles
     * because all five are strings.
     */
    fun toBO() = FinishScreenBO(
        successTitle, successSubtitle, virtualCardErrorTitle, virtualCardErrorSubtitle, btnCloseText
    )
}
