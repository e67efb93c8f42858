/*
 * Starts the document way-out with the loan source and the loan screens' configuration, then
 * closes itself.
 */
package com.daldadex.iti.features.loan.ui.wayout

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.initializer.WayoutApi
import com.daldadex.iti.features.wayout.initializer.WayoutSource
import javax.inject.Inject

/** Starts the loan's document way-out (WayoutApi with the loan screens) and closes. */
class LoanWayoutActivity : BaseCoreActivity(null, true) {

    @Inject
    lateinit var router: ModularizationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The configuration gets a fresh LoanTracker built here rather than an injected one.
        WayoutApi.start(this, WayoutSource.Loan, createLoanWayoutConfig(this, LoanTracker()))
        finish()
    }
}
