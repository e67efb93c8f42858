/*
 * Shows the outcome of the referral check that the view model publishes. onCreate observes
 * getReferralCheckState before it calls checkReferral. showReferralCheck switches the loading
 * container on or off, then either binds the data or opens an error screen. bind fills the views
 * and wires both buttons. The primary button's target depends on primaryActionIsPhysicalLock.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.referral.ReferralCheckViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralCheckViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import javax.inject.Inject

/**
 * Shows the result of the referral check (the purchases the user did not recognise): its title,
 * card and stars art and up to two buttons. The primary button blocks the physical card in the
 * settings when the check says so; the others go back to the card's hub.
 */
class CreditCardReferralCheckActivity : BaseCoreActivity(R.layout.activity_creditcard_referral_check, true) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: CreditCardReferralCheckViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Typed as a plain View, because only its visibility is changed.
     */
    private val loading by lazy { findViewById<android.view.View>(R.id.containerReferralCheckLoading) }
    private val title by lazy { findViewById<TextView>(R.id.tvReferralCheckTitle) }
    private val card by lazy { findViewById<ImageView>(R.id.imgReferralCheckCard) }
    private val stars by lazy { findViewById<ImageView>(R.id.imgReferralCheckStars) }
    private val primaryButton by lazy { findViewById<Button>(R.id.btReferralCheckPrimary) }
    private val secondaryButton by lazy { findViewById<Button>(R.id.btReferralCheckSecondary) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState(viewModel.getReferralCheckState(), this) { showReferralCheck(it) }
        viewModel.checkReferral()
    }

    /**
     * StateError opens the system error screen, and every other state that is neither loading nor
     * success opens the connection error screen. This activity is not finished in either case.
     */
    private fun showReferralCheck(state: StateResponse<ReferralCheckViewData>) {
        loading.setVisible(state is StateLoading)
        when (state) {
            is StateSuccess -> bind(state.data)
            is StateLoading -> Unit
            is StateError -> CreditCardErrorRouter.showSystemError(this, tracker)
            else -> CreditCardErrorRouter.showConnectionError(this, tracker)
        }
    }

    /**
     * Visibility values are applied as given, so the view data must carry View visibility
     * constants. The image fields must be drawable resource ids. A hidden button keeps its
     * listener but cannot be tapped.
     */
    private fun bind(data: ReferralCheckViewData) {
        title.text = data.title
        card.setImageResource(data.cardRes)
        stars.setImageResource(data.starsRes)
        primaryButton.text = data.primaryButtonText
        primaryButton.visibility = data.primaryButtonVisibility
        secondaryButton.text = data.secondaryButtonText
        secondaryButton.visibility = data.secondaryButtonVisibility
        // Settings is opened with no card state or toggle extras, so it relies on its injected
        // toggles and its view model for the card's status. Only this path finishes the current
        // activity. The hub path leaves that to CreditCardRouter.
        primaryButton.setOnClickListener {
            if (data.primaryActionIsPhysicalLock) {
                startActivity(CreditCardSettingsActivity.createIntent(this))
                finish()
            } else {
                CreditCardRouter.openCreditCardHub(this, router)
            }
        }
        secondaryButton.setOnClickListener { CreditCardRouter.openCreditCardHub(this, router) }
    }
}
