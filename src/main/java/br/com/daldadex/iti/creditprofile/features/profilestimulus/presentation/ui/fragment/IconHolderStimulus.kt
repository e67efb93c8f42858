/*
 * Maps string keys to hero drawable resources. getDrawableByKey scans the constants in declaration
 * order for an exact, case-sensitive key match.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment

import br.com.daldadex.iti.creditprofile.R

enum class IconHolderStimulus(private val key: String, val drawable: Int) {
    HERO_MEU_BOLSO(
        "hero_objectCoinPile2x_onLight", R.drawable.hero_coinspile2x_onlight
    ),
    HERO_BELLA(
        "hero_feedbackMainAccount_onLight", R.drawable.hero_feedbackmainaccount_onlight
    ),
    HERO_OPEN_FINANCE(
        "hero_objectOpenFinance01_onLight", R.drawable.hero_objectopenfinance01_onlight
    ),
    HERO_HOUSE_HOLD(
        "hero_objectFamilyData_onLight", R.drawable.hero_objectfamilydata_onlight
    );

    companion object {
        /**
         * first throws NoSuchElementException when no constant has the key, so callers must pass
         * one of the four keys listed above.
         */
        fun getDrawableByKey(key: String) = values().first { it.key == key }.drawable
    }
}
