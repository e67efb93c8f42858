/*
 * Shows the success screen after the minimum debit is turned on and sends the user back to the
 * minimum debit management screen. onCreate logs the page view, then builds a finish template from
 * a header, a body container and one fixed button. The close icon, the button and the system back
 * key all end in openManagement. The close icon and the button first log a tap event under the
 * same page name, and the back key logs nothing.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityMinimumDebitActivatedSuccessBinding
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.android.ext.android.inject

class MinimumDebitActivatedSuccessActivity : BaseActivity() {

    /**
     * Inflating and setContentView run on first access. That first access is the read in
     * setupFinishView during onCreate, so the content view is set at that point.
     */
    private val binding by lazy {
        ActivityMinimumDebitActivatedSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker: MinimumDebitTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same page name string is reused by both trackAction calls below. Keep them equal if
        // one changes.
        tracker.trackPage(pageName = "SucessoAtivacaoDebitoMinimo")
        setupFinishView()
    }

    /**
     * super is not called, so back never returns to the previous screen. It goes to management
     * like the buttons, but without a tracking event.
     */
    override fun onBackPressed() {
        openManagement()
    }

    private fun setupFinishView() {
        val header = FinishTemplateHeader(
            title = getString(R.string.minimum_debit_activated_success_header_title),
            subtitle = getString(R.string.minimum_debit_activated_success_body_subtitle),
            onDismissClickListener = ::onCloseClicked
        )

        val body = FinishTemplateContainer(null)

        val data = FinishFixedButtonData(
            text = getString(R.string.minimum_debit_activated_success_button_text),
            onClickListener = ::onUnderstoodClicked
        )

        val footer = FinishTemplateFixedButtons(data)

        val finishTemplate = FinishTemplateData(header, body, footer)

        // The loading state is switched off and the template is filled in a single run block on
        // the template view.
        binding.template.run {
            setLoading(false)
            setupView(finishTemplate)
        }
    }

    /**
     * Runs from the header's dismiss listener. The view argument is unused.
     */
    private fun onCloseClicked(view: View) {
        tracker.trackAction(
            pageName = "SucessoAtivacaoDebitoMinimo",
            actionName = "BtnFechar"
        )
        openManagement()
    }

    private fun onUnderstoodClicked(view: View) {
        tracker.trackAction(
            pageName = "SucessoAtivacaoDebitoMinimo",
            actionName = "BtnEntendi"
        )
        openManagement()
    }

    /**
     * finish() after startActivity drops this screen from the back stack, so back from management
     * does not reopen it.
     */
    private fun openManagement() {
        startActivity(MinimumDebitManagementActivity.createIntent(context = this))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MinimumDebitActivatedSuccessActivity::class.java)
    }
}
