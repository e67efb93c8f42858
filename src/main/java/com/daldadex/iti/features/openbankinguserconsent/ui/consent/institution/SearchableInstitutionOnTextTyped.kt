package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

/**
 * A shared callback that takes a typed character, ignores it and does nothing.
 */
internal object SearchableInstitutionOnTextTyped : ((Char) -> Unit) {
    override fun invoke(p1: Char) = Unit
}
