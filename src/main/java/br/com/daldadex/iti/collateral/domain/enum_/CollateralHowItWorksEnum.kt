/*
 * Resolves an image name string to one of five drawable illustrations, falling back to COINS when
 * the name is unknown.
 */
package br.com.daldadex.iti.collateral.domain.enum_

import br.com.daldadex.iti.collateral.R

enum class CollateralHowItWorksEnum(val imageName: String, val imageResId: Int) {
    COINS("ids_illustration_spot_objectCoin_onLight", R.drawable.collateral_ids_illustration_spot_objectcoin_onlight),
    CREDITCARD("ids_illustration_spoticon_creditCard", R.drawable.collateral_ids_illustration_spoticon_creditcard),
    SAFEBOX("ids_illustration_spot_objectMetasSafebox_onLight", R.drawable.collateral_ids_illustration_spot_objectmetassafebox_onlight),
    CALENDAR("ids_illustration_spoticon_calendar", R.drawable.collateral_ids_illustration_spoticon_calendar),
    GOALS("ids_illustration_spoticon_minhasMetas", R.drawable.collateral_ids_illustration_spoticon_minhasmetas);

    companion object {
        /**
         * Built once from entries and keyed by imageName, so lookups are exact and case-sensitive.
         */
        private val map = entries.associateBy { it.imageName }
        fun fromImageName(stickerName: String): CollateralHowItWorksEnum {
            // Any unmatched name yields COINS, so callers always get a drawable id and never null.
            return map[stickerName] ?: COINS
        }
    }
}
