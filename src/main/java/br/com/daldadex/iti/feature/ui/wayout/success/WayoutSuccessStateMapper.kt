/*
 * Builds the two fixed Load states for the success screen from resources. Both share the screen
 * title and image; the minor flow swaps in its own section title, description, button text and
 * sub-description.
 */
package br.com.daldadex.iti.feature.ui.wayout.success

import br.com.daldadex.iti.onboarding.R

class WayoutSuccessStateMapper {
    /**
     * The default sub-description is included although the activity only shows it in the minor
     * flow.
     */
    fun getDefaultState() = WayoutSuccessViewState.Load(
        R.string.ob_module_wayout_success_screen_title,
        R.drawable.ob_wayout_success,
        R.string.ob_module_wayout_success_section_title,
        R.string.ob_module_wayout_success_description,
        R.string.ob_module_wayout_success_back,
        R.string.ob_module_wayout_success_sub_description
    )

    fun getMinorFlowState() = WayoutSuccessViewState.Load(
        R.string.ob_module_wayout_success_screen_title,
        R.drawable.ob_wayout_success,
        R.string.ob_module_wayout_success_minor_flow_section_title,
        R.string.ob_module_wayout_success_minor_flow_description,
        R.string.ob_module_wayout_success_minor_flow_back,
        R.string.ob_module_wayout_success_minor_flow_sub_description
    )
}
