package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion

/** What an [AccordionView] shows: the parent row (title, icon font glyph, checked) and its child rows. */
data class Accordion(
    val title: String,
    val icon: String,
    val isChecked: Boolean,
    val children: List<AccordionChild>
)
