/*
 * Copies a ScreenItem's title, subtitle, section and descriptions, field by field, into the
 * WarningMissingAdvantages model for this screen.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.model

import br.com.daldadex.iti.feature.domain.model.ScreenItem

fun ScreenItem.toWarningMissingAdvantages(): WarningMissingAdvantages {
    return WarningMissingAdvantages(
        title = title,
        subtitle = subtitle,
        section = section,
        descriptions = descriptions
    )
}
