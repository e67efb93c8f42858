/*
 * Lists recharge types while the view model fetches cellphone limits, then reacts to each state it
 * emits. onCreate clears saved data, registers the state observer and only then starts the fetch.
 * handleState either shows loading, opens the success screen or sends the case to
 * RechargeErrorRouter. On success the limits go into the intent extras, the success screen starts
 * and this activity finishes.
 */
package com.daldadex.iti.features.recharge.rechargetypelist

import android.content.Intent
import android.os.Bundle
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.recharge.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker
import com.daldadex.iti.features.recharge.router.RechargeErrorRouter
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.ComingSoonRecharge
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.DailyLimitExceededPayment
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.Disabled
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.MonthlyLimitExceededRecharge
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.PhoneRechargeSuccess
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState.StateLoading
import kotlinx.android.synthetic.main.activity_list_recharge_type.*
import javax.inject.Inject

class RechargeTypeListActivity :
    BaseCoreActivity(
        R.layout.activity_list_recharge_type,
        true,
        false,
        R.id.btSimpleHeaderBack
    ),
    RechargeAdobeTracker {

    /**
     * Both injected fields are read from onCreate onward, so they must be assigned by the time
     * onCreate runs.
     */
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: RechargeTypeListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, android.R.color.white, true)
        trackAdobeScreen()
        viewModel.clearSavedData()
        // Observers are attached before fetchCellphoneLimits, so the states it produces reach handleState.
        setupObservers()
        viewModel.fetchCellphoneLimits()
    }

    private fun setupObservers() {
        observeLiveData(viewModel.state, this) { handleState(it) }
    }

    private fun handleState(state: RechargeTypeResponseState) {
        // Any state not matched by a named branch falls through to the system error screen.
        when (state) {
            is StateLoading -> showLoading(true)
            is PhoneRechargeSuccess -> navigateToSuccess(state)
            is MonthlyLimitExceededRecharge ->
                with(RechargeErrorRouter) { showMonthlyLimitError() }
            is DailyLimitExceededPayment ->
                with(RechargeErrorRouter) { showDailyLimitError() }
            is Disabled ->
                with(RechargeErrorRouter) { showRechargeDisabledError() }
            is ComingSoonRecharge ->
                with(RechargeErrorRouter) { showComingSoonError() }
            else ->
                with(RechargeErrorRouter) { showSystemError() }
        }
    }

    /**
     * Passes the recharge limits from the success state, which may be null, to the success screen
     * under "BUNDLE_LIMIT". The receiving screen must read it with the same key.
     */
    private fun navigateToSuccess(state: PhoneRechargeSuccess) {
        // router.successIntent supplies the Intent that the flags and the extra are added to.
        val bundle = router.successIntent(this)

        bundle.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // setFlags replaces all flags on the intent, including any that successIntent set,
            // leaving only FLAG_ACTIVITY_NEW_TASK.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("BUNDLE_LIMIT", state.rules.limits)
        }
        startActivity(bundle)
        // Finishing removes this screen from the back stack, so Back from the success screen does
        // not return here.
        finish()
    }

    private fun showLoading(enable: Boolean) {
        // Only loading on is requested here, from the StateLoading branch.
        lsvRechargeType.setLoading(enable, null)
    }

    companion object
}
