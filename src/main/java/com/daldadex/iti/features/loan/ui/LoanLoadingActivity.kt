/*
 * Acts as a pass-through screen. On creation it starts the loan flow intent built by the injected
 * routes, then finishes itself so it does not stay in the back stack.
 */
package com.daldadex.iti.features.loan.ui

import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import javax.inject.Inject

class LoanLoadingActivity : BaseCoreActivity(R.layout.activity_loading_layout, true) {

    /**
     * This must be injected before onCreate reaches openLoanFlow, or the lateinit access throws.
     */
    @Inject
    lateinit var loanOriginationRoutes: LoanOriginationRoutes

    private val btCloseLoading by lazy { findViewById<ButtonIcon>(R.id.btCloseLoading)}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openLoanFlow()
    }

    private fun openLoanFlow() {
        startActivity(loanOriginationRoutes.buildLoanIntent(this))
        finish()
    }

    /**
     * Back only finishes, without calling the superclass implementation.
     */
    override fun onBackPressed() {
        finish()
    }
}
