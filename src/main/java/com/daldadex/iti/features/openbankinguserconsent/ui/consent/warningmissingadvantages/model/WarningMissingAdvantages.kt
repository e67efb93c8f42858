/*
 * Holds a warning screen's text; every field has an empty default, and only section is nullable.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.model

data class WarningMissingAdvantages(
    val title: String = "",
    val subtitle: String = "",
    val section: String? = null,
    val descriptions: List<String> = arrayListOf()
)
