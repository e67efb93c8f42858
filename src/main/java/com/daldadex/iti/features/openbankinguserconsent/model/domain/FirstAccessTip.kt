/*
 * Immutable pair of an icon string and its tip text.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

data class FirstAccessTip(
    val icon: String,
    val text: String
)
