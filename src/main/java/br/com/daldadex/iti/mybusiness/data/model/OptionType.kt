package br.com.daldadex.iti.mybusiness.data.model

/**
 * Two menu item variants; OptionVO.type may also be null.
 */
enum class OptionType {
    ITEM_MENU_DEFAULT, ITEM_MENU_PRIMARY
}
