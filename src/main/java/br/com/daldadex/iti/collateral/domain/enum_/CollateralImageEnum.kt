/*
 * Resolves an icon name to a drawable resource id, defaulting to MONEY when the name matches no
 * entry.
 */
package br.com.daldadex.iti.collateral.domain.enum_

import br.com.daldadex.iti.collateral.R

enum class CollateralImageEnum(val imageName: String, val imageResId: Int) {
    CARD("ids_icon_card_base", R.drawable.collateral_ids_icon_card_base),
    LOCK("ids_icon_lock_base", R.drawable.collateral_ids_icon_lock_base),
    MONEY("ids_icon_money_base", R.drawable.collateral_ids_icon_money_base),
    CALENDAR("ids_icon_calendarMonth_base", R.drawable.ids_icon_calendar_month_base),
    COINS("ids_icon_warning_base", R.drawable.collateral_ids_icon_warning_base);

    companion object {
        /**
         * Lookup is exact on imageName: "ids_icon_calendarMonth_base" gives CALENDAR, while any
         * other casing misses.
         */
        private val map = entries.associateBy { it.imageName }
        fun fromImageName(stickerName: String): CollateralImageEnum {
            // A miss returns MONEY, so the result is never null.
            return map[stickerName] ?: MONEY
        }
    }
}
