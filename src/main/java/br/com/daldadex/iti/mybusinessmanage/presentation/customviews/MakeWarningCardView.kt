/*
 * Wraps a WarningCardView set up with the given title, subtitle and type in a new SectionView that
 * uses the factory's context and color.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.warning.WarningCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory

internal fun SectionFactory.makeWarningCardView(
    title: String?,
    subtitle: String,
    type: String
) = SectionView(context).addSection(
    WarningCardView(context).apply {
        setWarning(title, subtitle, type)
    }, null, color
)
