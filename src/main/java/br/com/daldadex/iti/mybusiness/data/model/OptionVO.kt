/*
 * Immutable option data usable wherever a SectionVO is expected; position defaults to -1 and type
 * to ITEM_MENU_DEFAULT when omitted.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class OptionVO(
    val title: String,
    val badge: String? = null,
    val icons: List<String>,
    val callToAction: CallToActionVO? = null,
    val position: Int = -1,
    val type: OptionType = OptionType.ITEM_MENU_DEFAULT
) : SectionVO
