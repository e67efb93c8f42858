/*
 * Returns whichever value is bound under the matching name; for example, create(false) gives the
 * errorConsentExclude binding.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails

import javax.inject.Inject
import javax.inject.Named

/** The same choice as [TypeInformationConsentExclude], over the module's two named values. */
class InformationConsentExcludeFactory @Inject constructor(
    @Named(SUCCESS) private val successConsentExclude: InformationConsentExclude,
    @Named(ERROR) private val errorConsentExclude: InformationConsentExclude
) {
    fun create(isSuccess: Boolean): InformationConsentExclude =
        if (isSuccess) successConsentExclude else errorConsentExclude

    companion object {
        /**
         * These constants must match the names used in the bindings.
         */
        const val SUCCESS = "successConsentExclude"
        const val ERROR = "errorConsentExclude"
    }
}
