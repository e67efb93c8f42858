/*
 * Shows the user's current Pix limits for same-ownership and different-ownership transfers and
 * opens IncreasePixLimitsActivity with them. onCreate disables the increase button, observes
 * viewModel.fetchState and only then starts fetchLimits. A success fills both amounts and decides,
 * from the response and an intent extra, whether the button is enabled.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity
import javax.inject.Inject

/**
 * The user's Pix limits: shows the current limits the view model fetches and opens the request
 * for higher limits (turned off after a rejection, extra [REQUEST_INCREASE_ENABLED]).
 */
class MyPixLimitsActivity : BaseCoreActivity(R.layout.activity_my_pix_limits, true) {

    @Inject
    lateinit var viewModel: AdjustLimitsViewModel

    private val tvSameOwnership by lazy { findViewById<TextView>(R.id.tvSameOwnershipLimit) }
    private val tvDifferentOwnership by lazy { findViewById<TextView>(R.id.tvDifferentOwnershipLimit) }
    private val btIncrease by lazy { findViewById<Button>(R.id.btIncreaseLimits) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disabled until a successful load decides otherwise, so the button cannot open the next
        // screen before limits exist.
        btIncrease.isEnabled = false
        // An error keeps the button disabled; loading and other states change nothing, so the
        // amounts keep their layout text.
        viewModel.fetchState.observe(this) { state ->
            when (state) {
                is StateSuccess -> showLimits(state.data)
                is StateError -> btIncrease.isEnabled = false
                else -> Unit
            }
        }
        viewModel.fetchLimits()
    }

    private fun showLimits(limits: LimitsResponseBO) {
        tvSameOwnership.text = limits.sameOwnershipResponse.currentLimit.formatAmount()
        tvDifferentOwnership.text = limits.differentOwnershipResponse.currentLimit.formatAmount()
        // Both must hold: the response's enableRequestLimit and the REQUEST_INCREASE_ENABLED
        // extra, which counts as true when absent. A caller passing false disables the button even
        // when the response allows a request.
        btIncrease.isEnabled = limits.enableRequestLimit &&
            intent.getBooleanExtra(REQUEST_INCREASE_ENABLED, true)
        // Set again on every success, so a click always sends the most recent limits to the next
        // screen.
        btIncrease.setOnClickListener {
            startActivity(
                Intent(this, IncreasePixLimitsActivity::class.java)
                    .putExtra(IncreasePixLimitsActivity.LIMITS_EXTRA, limits)
            )
        }
    }

    companion object {
        /**
         * Callers must use this key for their false value to reach showLimits.
         */
        const val REQUEST_INCREASE_ENABLED = "RequestIncreaseEnabled"
    }
}
