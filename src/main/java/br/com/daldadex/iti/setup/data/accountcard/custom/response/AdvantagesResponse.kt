/*
 * Holds one advantage entry (icon, title, subtitle) parsed by Gson from JSON and maps it to the
 * domain AdvantagesBO.
 */
package br.com.daldadex.iti.setup.data.accountcard.custom.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AdvantagesBO
import com.google.gson.annotations.SerializedName

data class AdvantagesResponse(
    @SerializedName("icon")
    val icon: String = defaultString(),
    @SerializedName("title")
    val title: String = defaultString(),
    @SerializedName("subtitle")
    val subtitle: String = defaultString()
) {
    /**
     * Copies the three strings unchanged, so a field missing from the JSON reaches the BO as
     * defaultString() returns it.
     */
    fun toBO(): AdvantagesBO {
        return AdvantagesBO(
            icon = icon,
            title = title,
            subtitle = subtitle
        )
    }
}
