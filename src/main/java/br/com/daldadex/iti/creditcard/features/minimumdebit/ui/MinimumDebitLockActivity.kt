/*
 * Shows the minimum debit changes screen, which leads forward to the rules screen. onCreate sets
 * the status bar to the brand colour attribute, logs the page view, and wires the header back
 * action and the continue button. Back logs BtnVoltar and then goes through onBackPressed.
 * Continue logs BtnContinuar, opens the rules screen and finishes this one, so returning from
 * rules skips this screen.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActivityMinimumDebitLockBinding
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject

class MinimumDebitLockActivity : BaseActivity() {

    /**
     * The layout is inflated and set as content on the first read of binding, which happens in
     * setupHeader during onCreate.
     */
    private val binding by lazy {
        ActivityMinimumDebitLockBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker: MinimumDebitTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(statusBarColorAttr = R.attr.ids_color_bg_brand_primary)
        tracker.trackPage("DebitoMinimoMudancas")
        setupHeader()
        setupEventListeners()
    }

    /**
     * The header returned by apply is not used by onCreate.
     */
    private fun setupHeader(): IdsNavigationHeader = binding.header.apply {
        setOnBackClick(::onBackClicked)
    }

    /**
     * Logs the tap and then runs onBackPressed, so the header arrow behaves like the system back
     * key plus a tracking event.
     */
    private fun onBackClicked(view: View) {
        tracker.trackAction(
            pageName = "DebitoMinimoMudancas",
            actionName = "BtnVoltar"
        )

        onBackPressed()
    }

    /**
     * The continue action is attached to the layout's secondary button listener, not a primary
     * one.
     */
    private fun setupEventListeners(): IdsFixedButtonLayout = binding.continueButton.apply {
        setSecondaryButtonOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        tracker.trackAction(
            pageName = "DebitoMinimoMudancas",
            actionName = "BtnContinuar"
        )

        startActivity(MinimumDebitRulesActivity.createIntent(context = this))
        // Finishing here means back from the rules screen does not return to this screen.
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MinimumDebitLockActivity::class.java)
    }
}
