/*
 * Shows an FGTS anticipation card and, when its CTA button is pressed, an action sheet that either
 * opens the FGTS loan web page or closes. onCreate inflates the view binding, sets it as content,
 * reports the screen analytics event, sets up accessibility on two subtitles and wires the button.
 * The action sheet is rebuilt on every click and stored in idsActionSheet. Its footer's primary
 * button leads to openFgtsLoanPage, and its secondary button dismisses the sheet. Each user step
 * records its own analytics event before acting, and newIntent builds the intent that starts the
 * screen.
 */
package br.com.daldadex.iti.feature.features.fgts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationIDSActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.loanOrigination.databinding.LoanOriginationCardAnticipateFgtsBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNotchRoundedScreen
import br.com.daldadex.iti.sdk.itiktxcore.extensions.openUrl
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsActionSheet

internal class LoanOriginationAnticipateFGTSActivity : BaseLoanOriginationIDSActivity() {

    /**
     * Created on first access in onCreate, then reused by setupAccessibility and redirectToLogin.
     */
    private val bindingLazy = lazy { LoanOriginationCardAnticipateFgtsBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /**
     * Assigned only in showActionSheet; reading it before the first button click throws, because
     * it is lateinit.
     */
    lateinit var idsActionSheet: IdsActionSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        analytics.telaIntermediariaSucesso()

        setupAccessibility()

        redirectToLogin()
    }

    // region Action sheet

    /**
     * Opens the action sheet when ctaButton is clicked
     */
    private fun redirectToLogin() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ctaButton) { onOpenSheetClick(it) }
    }

    private fun onOpenSheetClick(view: View) {
        showActionSheet()
    }

    /**
     * Builds the action sheet with the FGTS loan layout,
     * sets up its header and footer and shows it
     */
    private fun showActionSheet() {
        analytics.actionSheet()

        // A new sheet is built on every click; the previous instance is replaced, not reused.
        idsActionSheet = IdsActionSheet(this, R.layout.loan_origination_fgts_action_sheet).apply {
            setHeaderTitle(getString(R.string.loan_origination_anticipation_fgts))
            // The close button is hidden on notched or rounded screens and shown otherwise.
            setShowCloseButton(!isNotchRoundedScreen())
            showHeader(true)
            setFooterVisible(true)
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)

            // If getFooterLayout returns null, the texts and listeners are skipped and the footer
            // buttons do nothing.
            getFooterLayout()?.setPrimaryText(getString(R.string.loan_origination_btn_continue))
            getFooterLayout()?.setSecondaryText(getString(R.string.loan_origination_not_now))
            getFooterLayout()?.setPrimaryButtonOnClickListener { onContinueClick(it) }
            // this@apply passes this sheet itself, so Not now dismisses the sheet it belongs to,
            // not whatever idsActionSheet holds later.
            getFooterLayout()?.setSecondaryButtonOnClickListener { onNotNowClick(this@apply, it) }
        }

        idsActionSheet.show()
    }

    private fun onContinueClick(view: View) {
        analytics.actionSheetContinuar()

        // The sheet is not dismissed before the page opens.
        openFgtsLoanPage()
    }

    private fun onNotNowClick(actionSheet: IdsActionSheet, view: View) {
        analytics.actionSheetVoltar()

        actionSheet.dismiss()
    }
    // endregion

    private fun openFgtsLoanPage() {
        analytics.telaIntermediariaContinuarSite()

        openUrl("https://loans.example/saque-aniversario-fgts?utm_source=app")
    }

    private fun setupAccessibility() {
        binding.txtSubtitleBenefits.setupAccessibility()
        binding.txtSubtitleHire.setupAccessibility()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Reported after super.onBackPressed, so the event is still recorded as the activity
        // finishes.
        analytics.telaIntermediariaVoltar()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, LoanOriginationAnticipateFGTSActivity::class.java)
    }
}
