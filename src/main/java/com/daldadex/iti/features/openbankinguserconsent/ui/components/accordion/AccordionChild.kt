/*
 * Holds one checkable row of an accordion, tied to its parent group through parentId.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion

data class AccordionChild(
    val id: Int,
    val parentId: Int,
    val title: String,
    val isChecked: Boolean,
)
