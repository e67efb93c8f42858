/*
 * Defers building the institution detail dialog's argument bundle until the function is invoked.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import android.os.Bundle
import br.com.daldadex.iti.feature.domain.model.Institution

internal class InstitutionDetailArguments(private val institution: Institution,private val fragment: FinancialInstitutionFragment) : (() -> Bundle) {
    override fun invoke(): Bundle {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // function is invoked.
        return InstitutionDetailDialogFragment.createArguments(institution, fragment.requireContext())
    }
}
