/*
 * Screen that starts card creation or reissue in onCreate and reacts to the view model's state.
 * Success opens the success screen and closes this one; an error shows an error screen with no
 * retry.
 */
package com.daldadex.iti.features.prepaid.presentation.password.loading

import android.os.Bundle
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject

/** Waits while the new card (or the reissued one) is confirmed, then shows the success screen. */
class PrepaidCreateCardLoadingActivity : BaseCoreActivity(R.layout.activity_prepaid_create_card_loading, true) {

    @Inject
    lateinit var viewModel: PrepaidCreateCardLoadingViewModel

    @Inject
    lateinit var analytics: PrepaidAnalytics

    /**
     * Read once from the launching intent. A missing extra counts as a new card, not a reissue.
     */
    private val isReissue: Boolean by lazy { intent.getBooleanExtra("REISSUE_KEY_ID", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
        viewModel.getCardsState().observeChanges(this) {
            when (it) {
                is StateSuccess -> {
                    // Passes the same flag and the loaded cards on; finish() then takes this
                    // loading screen off the back stack.
                    PrepaidRouter.openPhysicalCardSuccess(this, isReissue, it.data)
                    finish()
                }
                is StateError -> PrepaidRouter.showErrorWithoutRetry(this, it.error, analytics)
                else -> Unit
            }
        }
        // Runs on every onCreate, so a recreated activity starts the request again.
        viewModel.createCard(isReissue)
    }

    /**
     * Closes on any result, whatever the request code or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }
}
