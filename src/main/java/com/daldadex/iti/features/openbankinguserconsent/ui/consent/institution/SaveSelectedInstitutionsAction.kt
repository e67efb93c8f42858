package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

/**
 * A shared action that takes no arguments; invoking it does nothing.
 */
internal object SaveSelectedInstitutionsAction : () -> Unit {
    override fun invoke() = Unit
}
