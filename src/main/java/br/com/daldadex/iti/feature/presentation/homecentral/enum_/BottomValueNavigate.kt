/*
 * Pairs each bottom navigation entry with a type string and a navigation action id;
 * MODAL_SHEET_HOW_WORKS gets type "helper".
 */
package br.com.daldadex.iti.feature.presentation.homecentral.enum_

import br.com.daldadex.iti.openbankinghub.R

enum class BottomValueNavigate(val type: String, val valueId: Int) {
    MODAL_SHEET_HOW_WORKS(NavigateHelper.HELPER.value, R.id.action_homeCentralFragment_to_howWorksFragment)
}
