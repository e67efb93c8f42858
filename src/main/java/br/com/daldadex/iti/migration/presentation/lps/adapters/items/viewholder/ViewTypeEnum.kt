package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

/**
 * The landing page's card looks, by the type the page data names (the constant's name, in any case);
 * an unknown or missing type is a white filled card.
 */
enum class ViewTypeEnum(val id: Int) {
    WHITE_FILLED(0),
    WHITE_OUTLINE(1),
    GRAY_FILLED(2),
    GRAY_FILLED_SMALL(3),
    GRAY_EXTRA_LARGE_FILLED(4),
    FAQ_ITEM_EXTRA_LARGE(5),
    GRAY_LARGE_TAG_WITH_LABEL_AND_ACTION(6),
    AGENCY_ACCOUNT_ITEM_EXTRA_LARGE(7);

    companion object {
        fun fromType(type: String?): ViewTypeEnum =
            values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: WHITE_FILLED
    }
}
