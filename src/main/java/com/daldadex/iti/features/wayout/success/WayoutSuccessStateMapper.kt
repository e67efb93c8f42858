/*
 * Builds the success screen's only state from fixed string and drawable resource ids.
 */
package com.daldadex.iti.features.wayout.success

import com.daldadex.iti.features.wayout.R
import javax.inject.Inject

class WayoutSuccessStateMapper @Inject constructor() {
    /**
     * Reads nothing at run time, so every call returns an equal Load; the back string fills
     * continueButtonText by argument position.
     */
    fun getDefaultState() = WayoutSuccessViewState.Load(
        R.string.module_wayout_success_screen_title,
        R.drawable.wayout_success,
        R.string.module_wayout_success_section_title,
        R.string.module_wayout_success_description,
        R.string.module_wayout_success_back,
        R.string.module_wayout_success_sub_description
    )
}
