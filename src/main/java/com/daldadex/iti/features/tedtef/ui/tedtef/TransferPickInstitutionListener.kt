/*
 * Callbacks for an institution picker: results found, an institution chosen, or cancellation.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO

interface TransferPickInstitutionListener {
    fun onSearchResultsFound()
    fun onInstitutionSelected(institution: InstitutionBO)
    fun onCancelled()
}
