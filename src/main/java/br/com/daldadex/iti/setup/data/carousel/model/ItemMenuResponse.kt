/*
 * Holds one menu entry read from JSON through Gson, where each SerializedName key matches its
 * property name, and copies it field for field into the domain ItemMenuBO. MenuResponse calls toBO
 * on every entry in its list.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.carousel.model.ItemMenuBO

import com.google.gson.annotations.SerializedName

data class ItemMenuResponse(
    @SerializedName("deepLink") val deepLink: String = defaultString(),
    @SerializedName("icon") val icon: String = defaultString(),
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("subtitle") val subtitle: String = defaultString(),
    @SerializedName("checked") val checked: Boolean = false,
    @SerializedName("tag") val tag: String = defaultString()
) {
    /**
     * Maps each field one to one and adds no checks or changed values.
     */
    fun toBO(): ItemMenuBO = ItemMenuBO(
        deepLink = deepLink,
        icon = icon,
        title = title,
        subtitle = subtitle,
        checked = checked,
        tag = tag
    )
}
