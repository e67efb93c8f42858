/*
 * Resolves an icon name to a string resource id held in imageResId, defaulting to MONEY for
 * unknown names.
 */
package br.com.daldadex.iti.collateral.domain.enum_

import br.com.daldadex.iti.collateral.R

enum class CollateralIconEnum(val imageName: String, val imageResId: Int) {
    CARD("ids_icon_card_base", R.string.collateral_ids_icon_card_base),
    LOCK("ids_icon_lock_base", R.string.collateral_ids_icon_lock_base),
    MONEY("ids_icon_money_base", R.string.collateral_ids_icon_money_base),
    COINS("ids_icon_warning_base", R.string.collateral_ids_icon_warning_base);

    companion object {
        /**
         * Keyed by imageName; for example "ids_icon_lock_base" returns LOCK.
         */
        private val map = entries.associateBy { it.imageName }
        fun fromImageName(stickerName: String): CollateralIconEnum {
            // No match returns MONEY, never null.
            return map[stickerName] ?: MONEY
        }
    }
}
