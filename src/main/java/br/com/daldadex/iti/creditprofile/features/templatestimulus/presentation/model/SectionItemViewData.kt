/*
 * Immutable pairing of an IconHolder with a content string, both publicly readable.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.IconHolder

data class SectionItemViewData(
    val icon: IconHolder,
    val content: String,
)
