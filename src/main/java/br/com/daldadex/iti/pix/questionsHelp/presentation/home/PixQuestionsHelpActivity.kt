/*
 * Shows the help choices and forwards each tap to the view model, which answers through
 * viewStateFlow. render turns each state into either starting a screen or finishing. getKoin
 * returns the feature's Koin app rather than a global one.
 */
package br.com.daldadex.iti.pix.questionsHelp.presentation.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.it.R
import br.com.daldadex.iti.pix.questionsHelp.di.FeatureKoinContext
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The pix help screen: help by card, by chat, or the other contacts; resolved from the feature's Koin. */
class PixQuestionsHelpActivity : AppCompatActivity(), KoinComponent {

    /**
     * Both delegates are lazy, so nothing is resolved until its first use.
     */
    private val viewModel: PixQuestionsHelpViewModel by viewModel()
    private val externalRoutes: PixQuestionsHelpExternalRoutes by inject()

    override fun getKoin(): Koin = FeatureKoinContext.koinApp.koin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_questions_help_activity)
        findViewById<View>(R.id.pix_questions_help_back).setOnClickListener { viewModel.onBackButtonClicked() }
        findViewById<View>(R.id.pix_questions_help_card).setOnClickListener { viewModel.onCardHelpClicked() }
        findViewById<View>(R.id.pix_questions_help_chat).setOnClickListener { viewModel.onChatHelpClicked() }
        findViewById<View>(R.id.pix_questions_help_other_contacts).setOnClickListener { viewModel.onOtherContactsClicked() }
        // The collection lasts until the activity is destroyed, so states that arrive while the
        // activity is stopped still reach render.
        lifecycleScope.launch {
            viewModel.viewStateFlow.collect { render(it) }
        }
        // Sent once per onCreate, so it is sent again after a recreation such as a rotation.
        viewModel.trackScreenView()
    }

    private fun render(state: PixQuestionsHelpViewModel.ViewState) {
        when (state) {
            PixQuestionsHelpViewModel.ViewState.OpenCardHelpView -> startActivity(externalRoutes.createCardHelpIntent(this))
            PixQuestionsHelpViewModel.ViewState.OpenChatHelpView -> startActivity(externalRoutes.createChatIntent(this))
            // This route starts its screen itself, so no startActivity wraps it.
            PixQuestionsHelpViewModel.ViewState.OpenOtherContactsView -> externalRoutes.launchExternalHelp(this)
            PixQuestionsHelpViewModel.ViewState.CloseView -> finish()
        }
    }
}
