/*
 * Shows an information screen for a card reissue and lets the user cancel, go back or continue to
 * the next step. The chosen ReissueViewData arrives as an intent extra. Its mustBlock flag decides
 * two things: whether the texts are swapped for the blocked variant, and which route Continue
 * opens. The next step is started through an activity-result launcher, so that it can close this
 * screen with code 2000. Cancel reports code 1000 to the caller.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAsAccessibilityButton
import com.daldadex.iti.core.extensions.setAsAccessibilityHeading
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes

import javax.inject.Inject

class CreditCardReIssueInformationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_reissue_information, true, false, R.id.btnBack) {

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each view is looked up on first access, so none of these may be read before the base class
     * has set the layout.
     */
    private val btnBack: ButtonIcon by lazy { findViewById(R.id.btnBack) }
    private val reissueInformationCancel: TextView by lazy { findViewById(R.id.reissueInformationCancel) }
    private val btnContinue: Button by lazy { findViewById(R.id.btnContinue) }
    private val reissueInformationTitle: TextView by lazy { findViewById(R.id.reissueInformationTitle) }
    private val paragraphOneTitle: TextView by lazy { findViewById(R.id.paragraphOneTitle) }
    private val paragraphTwoTitle: TextView by lazy { findViewById(R.id.paragraphTwoTitle) }
    private val paragraphThreeTitle: TextView by lazy { findViewById(R.id.paragraphThreeTitle) }
    private val paragraphFourTitle: TextView by lazy { findViewById(R.id.paragraphFourTitle) }
    private val textItemOne: TextView by lazy { findViewById(R.id.textItemOne) }
    private val textItemThree: TextView by lazy { findViewById(R.id.textItemThree) }
    private val containerThree by lazy { findViewById<View>(R.id.containerThree) }

    /**
     * This is null when the extra is missing or createIntent got null; Continue then does nothing
     * and the blocked layout is not applied.
     */
    private val reissueReason by lazy { intent.getParcelableExtra<ReissueViewData>(
        "ReissueReasonSelected")
    }

    // The next step answers with result code 2000 when this screen has to close as well
    private val reissueLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == 2000) {
            // Closing here returns to whatever opened this screen, without setting a result of its
            // own.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Runs on every onCreate, so a recreated activity records the screen again.
        tracker.trackReissueInformationScreen()
    }

    private fun setupViews() {
        setupBackButton()
        setupCancelButton()
        setupContinueButton()
        applyBlockedLayout()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        reissueInformationCancel.setAsAccessibilityButton()
        listOf(reissueInformationTitle, paragraphOneTitle, paragraphTwoTitle,
            paragraphThreeTitle, paragraphFourTitle).forEach { it.setAsAccessibilityHeading() }
    }

    /**
     * Back finishes without setResult, so the caller gets RESULT_CANCELED rather than the 1000
     * sent by Cancel.
     */
    private fun setupBackButton() {
        btnBack.setOnClickListener {
            finish()
        }
    }

    private fun setupCancelButton() {
        reissueInformationCancel.setSafeClickListener {
            // Result code 1000 tells the caller that the reissue was cancelled here
            setResult(1000)
            finish()
        }
    }

    private fun setupContinueButton() {
        btnContinue.setSafeClickListener {
            reissueReason?.let { data ->
                val intent = buildIntent(data)
                reissueLauncher.launch(intent)
            }
        }
    }

    /**
     * With mustBlock true the detail screen opens, and with false the flow opens; both go through
     * reissueLauncher, so either one can close this screen with 2000.
     */
    private fun buildIntent(data: ReissueViewData) =
        if (data.mustBlock) {
            creditCardRoutes.intentReissueDetail(data)
        } else {
            creditCardRoutes.intentReissueFlow(data)
        }

    /**
     * Only mustBlock == true changes anything; false or a null reason keeps the texts from the
     * layout and leaves containerThree as the layout defines it.
     */
    private fun applyBlockedLayout() {
        if (reissueReason?.mustBlock == true) {
            paragraphOneTitle.text = getString(R.string.credit_card_second_paragraph_one_bloqued)
            paragraphThreeTitle.text = getString(R.string.credit_card_second_paragraph_three)
            textItemOne.text = getString(R.string.credit_card_second_text_one_bloqued)
            containerThree.visible()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            data: ReissueViewData?,
            clearTop: Boolean = false
        ): Intent {
            return Intent(context, CreditCardReIssueInformationActivity::class.java).apply {
                // The key must match the one read by reissueReason, or the screen opens with no
                // reason.
                putExtra(
                    "ReissueReasonSelected",
                    data
                )
                if (clearTop) {
                    // If this activity is already in the task, it is brought forward and the
                    // activities above it are cleared.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }
    }
}
