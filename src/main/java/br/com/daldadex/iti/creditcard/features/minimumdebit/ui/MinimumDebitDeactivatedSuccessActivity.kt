/*
 * Shows the success screen after the minimum debit is turned off, mirroring the activation screen
 * with its own strings and page name. onCreate logs the page view, then builds a finish template:
 * a header with a dismiss action, a body container and a footer with one fixed button. The close
 * icon, the footer button and the system back key all lead to openManagement. Only the two taps
 * log an action event, and the back key logs none.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityMinimumDebitDeactivatedSuccessBinding
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.android.ext.android.inject

class MinimumDebitDeactivatedSuccessActivity : BaseActivity() {

    /**
     * The first read of binding, in setupFinishView during onCreate, inflates the layout and sets
     * it as the content view.
     */
    private val binding by lazy {
        ActivityMinimumDebitDeactivatedSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker: MinimumDebitTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This page name must match the one passed to trackAction in both tap handlers.
        tracker.trackPage(pageName = "SucessoDesativacaoDebitoMinimo")
        setupFinishView()
    }

    /**
     * Back skips super, so the user lands on the management screen rather than the previous one,
     * with no tracking event.
     */
    override fun onBackPressed() {
        openManagement()
    }

    private fun setupFinishView() {
        val header = FinishTemplateHeader(
            title = getString(R.string.minimum_debit_deactivated_success_header_title),
            subtitle = getString(R.string.minimum_debit_deactivated_success_body_subtitle),
            onDismissClickListener = ::onCloseClicked
        )

        val body = FinishTemplateContainer(null)

        val footer = FinishTemplateFixedButtons(
            createButtonData()
        )

        val finishTemplate = FinishTemplateData(header, body, footer)

        // The loading state is turned off before the header, body and footer are applied to the
        // template view.
        binding.template.run {
            setLoading(false)
            setupView(finishTemplate)
        }
    }

    /**
     * Builds the footer's single button, whose tap is routed to onUnderstoodClicked.
     */
    private fun createButtonData(): FinishFixedButtonData {
        return FinishFixedButtonData(
            text = getString(R.string.minimum_debit_deactivated_success_button_text),
            onClickListener = ::onUnderstoodClicked
        )
    }

    /**
     * Bound as the header's dismiss listener. It logs the close tap under the deactivation page
     * name before leaving.
     */
    private fun onCloseClicked(view: View) {
        tracker.trackAction(
            pageName = "SucessoDesativacaoDebitoMinimo",
            actionName = "BtnFechar"
        )
        openManagement()
    }

    private fun onUnderstoodClicked(view: View) {
        tracker.trackAction(
            pageName = "SucessoDesativacaoDebitoMinimo",
            actionName = "BtnEntendi"
        )
        openManagement()
    }

    /**
     * Calling finish() right after startActivity removes this screen from the back stack, so the
     * management screen is not followed by it again.
     */
    private fun openManagement() {
        startActivity(MinimumDebitManagementActivity.createIntent(this))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MinimumDebitDeactivatedSuccessActivity::class.java)
    }
}
