/*
 * Reads a menu's title, exit screen and item list from JSON and turns the whole tree into MenuBO,
 * leaving each child to convert itself.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.carousel.model.MenuBO

import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("title") val titleMenu: String = defaultString(),
    @SerializedName("exitScreen") val exitScreen: ExitScreenMenuResponse = ExitScreenMenuResponse(),
    @SerializedName("items") val itemsMenu: List<ItemMenuResponse> = emptyList()
) {
    /**
     * Keeps the items in order, and an empty list gives an empty items list.
     */
    fun toBO(): MenuBO = MenuBO(
        title = titleMenu,
        exit = exitScreen.toBO(),
        items = itemsMenu.map { it.toBO() }
    )
}
