package br.com.daldadex.iti.creditcard.features.analysiscredit.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.AnalysisCreditActivityBinding
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model.AnalysisCreditButtonsViewData
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model.AnalysisCreditViewData
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.viewmodel.AnalysisCreditViewModel
import br.com.daldadex.iti.creditcard.features.analysiscredit.tracker.AnalysisCreditTracker
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishGridButtonData
import com.daldadex.ids.components.finish.FinishTemplateButtons
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The credit analysis screen: the server's title, description and buttons; each button opens its link.
 */
class AnalysisCreditActivity : BaseActivity() {

    private val binding by lazy { AnalysisCreditActivityBinding.inflate(layoutInflater) }
    private val viewModel: AnalysisCreditViewModel by viewModel()
    private val tracker: AnalysisCreditTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackAnalysisOpened()
        viewModel.state.observe(this) { state ->
            binding.layoutshimmer.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
            binding.analysisTemplate.visibility = if (state is State.Success) View.VISIBLE else View.GONE
            when (state) {
                is State.Success -> showData(state.data)
                is State.Error -> {
                    tracker.trackGenericError()
                    finish()
                }
                else -> Unit
            }
        }
        viewModel.loadAnalysisCredit()
    }

    private fun showData(data: AnalysisCreditViewData) {
        val header = FinishTemplateHeader(
            title = data.headerTitle,
            subtitle = data.headerSubTitle,
            onDismissClickListener = {
                tracker.trackCloseButtonClicked()
                finish()
            }
        )
        binding.analysisTemplate.setupView(FinishTemplateData(header, null, buttons(data.buttons)))
    }

    private fun buttons(buttons: List<AnalysisCreditButtonsViewData>): FinishTemplateButtons? {
        if (buttons.size >= 3) {
            val grid = buttons.take(3).map { button ->
                FinishGridButtonData(button.name, { onButtonClicked(button) }, button.icon?.let { resolveIcon(it.attr) })
            }
            return FinishTemplateGridButtons(grid[0], grid[1], grid[2])
        }
        val fixed = buttons.map { button -> FinishFixedButtonData(button.name, { onButtonClicked(button) }) }
        return fixed.firstOrNull()?.let { FinishTemplateFixedButtons(it, fixed.getOrNull(1)) }
    }

    private fun onButtonClicked(button: AnalysisCreditButtonsViewData) {
        button.tracking?.let { tracker.trackTracking(it) }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(button.link)))
    }
}
