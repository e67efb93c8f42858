/*
 * Heading row that the mapper places before each field's descriptions.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model

import com.daldadex.iti.core.extensions.emptyString

data class TextsInformationTitleViewData(
    val title: String? = emptyString()
) : TextsInformationItemViewData()
