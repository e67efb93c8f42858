/*
 * Pairs each of three checkbox states (indeterminate, checked, unchecked) with the drawable
 * resource id used to draw it.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion

import com.daldadex.iti.features.openbankinguserconsent.R

enum class AccordionStatus(val resourceId: Int) {
    INDETERMINATE(R.drawable.ic_checkbox_indeterminate),
    ENABLE(R.drawable.ic_checkbox_checked),
    DISABLE(R.drawable.ic_checkbox_uncheck)
}
