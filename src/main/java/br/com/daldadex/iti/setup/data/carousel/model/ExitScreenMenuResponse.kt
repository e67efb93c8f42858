/*
 * The button texts of the exit menu, read from JSON into the domain model.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.carousel.model.ExitScreenMenuBO
import com.google.gson.annotations.SerializedName

data class ExitScreenMenuResponse(
    @SerializedName("secondaryButton") val secondaryButton: String = defaultString(),
    @SerializedName("primaryButton") val primaryButton: String = defaultString()
) {
    /**
     * The secondary button comes first, matching the argument order of ExitScreenMenuBO.
     */
    fun toBO() = ExitScreenMenuBO(secondaryButton, primaryButton)
}
