/*
 * Forwards to the loan origination flow for the code in its extras and closes, so only the loan
 * screen stays on the back stack.
 */
package com.daldadex.iti.features.loan.ui.openloan

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import javax.inject.Inject

/** Opens the loan origination flow on the user's open loan (its code in the extras). */
class OpenLoanLoadingActivity : BaseCoreActivity(R.layout.activity_loading_layout, true) {

    @Inject
    lateinit var loanOriginationRoutes: LoanOriginationRoutes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing OPEN_LOAN_CODE extra becomes code 0.
        startActivity(loanOriginationRoutes.buildLoanIntentForCode(this, intent.getIntExtra(OPEN_LOAN_CODE, 0), true))
        finish()
    }

    companion object {
        const val OPEN_LOAN_CODE = "OPEN_LOAN_CODE"
    }
}
