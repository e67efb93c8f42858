/*
 * Adds to the core loan screen a simple header, found in the layout on first use, and a title
 * setter that resolves a string resource onto that header.
 */
package br.com.daldadex.iti.feature.features.base

import br.com.daldadex.iti.feature.customviews.header.LoanOriginationHeaderSimpleView
import br.com.daldadex.iti.loanOrigination.R

/**
 * Loan origination screen with the simple header (R.id.toolbar) in its layout.
 */
abstract class BaseLoanOriginationActivity(layoutId: Int? = null) :
    BaseLoanOriginationCoreActivity(layoutId) {

    /**
     * Looked up only on first access, so it is read after the layout is in place.
     */
    val toolbar: LoanOriginationHeaderSimpleView by lazy {
        findViewById(R.id.toolbar)
    }

    fun setToolbarTitle(title: Int) {
        toolbar.headerTitle = getString(title)
        toolbar.applyTitle(toolbar.headerTitle)
    }
}
