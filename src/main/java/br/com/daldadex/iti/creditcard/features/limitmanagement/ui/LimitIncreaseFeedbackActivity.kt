/*
 * Shows the confirmation after an increase request, with its texts set from resources. Close just
 * ends the screen. Continue tracks the tip click, opens the tips screen and then finishes, so back
 * does not return here.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementIncreasefeedbackBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import org.koin.core.component.inject

/**
 * Confirms that the higher limit was asked for; its button opens the tips to raise the limit.
 */
class LimitIncreaseFeedbackActivity : BaseActivity() {

    private val binding by lazy { ActivityLimitmanagementIncreasefeedbackBinding.inflate(layoutInflater) }
    private val tracker: LimitManagementTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tracked on every onCreate, so a recreation counts again.
        tracker.trackLimitFeedback()
        binding.title.text = getString(R.string.credit_card_limit_feedback_title)
        binding.subtitle.text = getString(R.string.credit_card_limit_feedback_subtitle)
        // Closing records no event.
        binding.closeButton.setOnClickListener { finish() }
        binding.continueButton.setOnClickListener {
            tracker.trackFeedbackTipClick()
            startActivity(LimitIncreaseTipsActivity.createIntent(this))
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LimitIncreaseFeedbackActivity::class.java)

        /**
         * Returns exactly what createIntent returns.
         */
        fun feedbackIntent(context: Context): Intent = createIntent(context)
    }
}
