/*
 * Shows the late-delivery screen for a physical card and offers two ways out: request a new card
 * or open the chat. onCreate sets the status bar color, records the screen view with the tracker,
 * then wires the title and both buttons. Each button logs its own click event before it navigates.
 * Slide animations are applied when the screen resumes and when the user presses back.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyBoldStyleAtWords
import com.daldadex.iti.core.extensions.changeStatusBarColor
import com.daldadex.iti.core.extensions.onClick
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity
import javax.inject.Inject

class CreditCardPhysicalLateDeliveryActivity : BaseCoreActivity(R.layout.activity_credit_card_physical_late_delivery, true) {
    /**
     * Both injected fields are lateinit, and tracker is read in onCreate, so injection must be
     * done by then or the access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each view is looked up lazily on first use, which is in setupViews after super.onCreate, and
     * is then cached for the activity's lifetime.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val btnAskNewCard by lazy { findViewById<Button>(R.id.btAskDuplicate) }
    private val btnGotToChat by lazy { findViewById<Button>(R.id.btGoToChat) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white_off_F9F9F9)
        tracker.trackLateDeliveryScreen()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen also uses the
        // top/bottom slide.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so this animation replaces the default one for the
        // finishing transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    private fun setupViews() {
        tvTitle.applyBoldStyleAtWords()
        setupAskNewCardButton()
        setupGoToChatButton()
    }

    private fun setupAskNewCardButton() {
        btnAskNewCard.onClick {
            tracker.trackLateDeliveryAskNewCardClick()
            openReissueReasons()
        }
    }

    fun openReissueReasons() {
        val intent = Intent(this, CreditCardReIssueReasonsActivity::class.java)
        // Sends the fixed reason under a string key; both literals must match what the reissue
        // screen reads.
        intent.putExtra("BUNDLE_SELECTED_REASON", "cardNotArrived")
        startActivity(intent)
    }

    private fun setupGoToChatButton() {
        btnGotToChat.onClick {
            tracker.trackLateDeliveryGoToChatClick()
            // Opens the chat through the shared router, pre-filled with this screen's
            // more-information message string.
            CreditCardRouter.openCreditCardForResult(
                this,
                router,
                getString(R.string.credit_card_physical_tracking_after_deadline_chat_message_more_information),
                true
            )
        }
    }
}
