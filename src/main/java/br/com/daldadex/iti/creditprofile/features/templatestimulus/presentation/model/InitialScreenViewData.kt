/*
 * Groups an initial screen's header, text, tag, sections and buttons into one immutable value, and
 * data-class equality and copy cover all six properties.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.IconHolderHeader

data class InitialScreenViewData(
    val headerIcon: IconHolderHeader,
    val title: String,
    val description: DescriptionViewData,
    val screenTag: String,
    val sections: List<SectionsViewData>,
    val buttons: ButtonsViewData
)
