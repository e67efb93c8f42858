/*
 * Shows the company fantasy name step of onboarding. On create it sets up the observers and views,
 * then asks the ViewModel for the stored user data, which fills the field and supplies the company
 * document. Pressing continue saves the typed name and starts an enrichment lookup for that
 * document. The enrichment result picks the route: an enriched company asks the ViewModel for the
 * next screen, which observeScreen handles, and any other outcome opens OnboardCNAEActivity
 * directly.
 */
package com.daldadex.iti.features.onboarding.pj.fantasyname

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.enable
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity
import javax.inject.Inject

class OnboardFantasyNameActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardFantasyNameViewModel


    private val onboardEditText by lazy {
        findViewById<EditTextOnboard>(R.id.onboardEditText)
    }

    /**
     * Holds the cnpj from the loaded user data. It stays null until loadUserData delivers it, and
     * while it is null onContinue does nothing.
     */
    private var userDocument: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        setupViews()
        viewModel.loadUserData()
    }

    private fun setupViews() {
        updateHeaderTitle(R.string.title_onboard_pj_data)

        onboardEditText.setupSpecialCharFilter()

        // The field uses setUpNotEmptyListener as its watcher, so the primary button's state
        // follows the field's content as the user types.
        onboardEditText.setUpEditText(
            R.string.til_hint_fantasy_name,
            editTextHint = R.string.et_hint_fantasy_name,
            inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            textWatcher = setUpNotEmptyListener(),
            requestFocus = true
        )
    }

    override fun getFocusView(): View? {
        return findViewById<ConstraintLayout>(R.id.rootView)
    }

    private fun setupObservers() {

        viewModel.fantasyName.observe(this) {
            onboardEditText.setText(it)
        }

        viewModel.userDocument.observe(this) {
            userDocument = it
        }

        viewModel.enrichmentState.observe(this) {
            // Only a successful state whose data is enriched goes to loadNextScreen. An error
            // state or a non-enriched success falls to the else branch, which opens
            // OnboardCNAEActivity with a progress value that onboardRouter computes from
            // currentProgress and nextScreenProgress.
            if (it is StateSuccess && it.data.isEnriched) {
                viewModel.loadNextScreen()
            } else {
                startActivity(
                    onboardRouter.createIntent(
                        activity = this,
                        target = OnboardCNAEActivity::class.java,
                        currentProgress = onboardRouter.computeProgress(
                            currentProgress,
                            nextScreenProgress,
                            4,
                            4
                        ),
                        nextScreenProgress = nextScreenProgress
                    )
                )
            }
        }

        // screenState also receives errors from updateFantasyName, so observeScreen can show an
        // update failure as well as a next-screen failure.
        observeScreen(viewModel.screenState)
    }

    // Enables the primary button only while the field is not empty
    private fun setUpNotEmptyListener() = object : SimpleTextWatcher() {
        override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(char, start, before, count)
            getPrimaryButton().enable(false)
            if (char.isNotEmpty()) {
                getPrimaryButton().enable(true)
            }
        }
    }

    override fun onContinue() {
        // With no document loaded, continue does nothing and gives no feedback. The name update
        // and the enrichment lookup start one right after the other, and nothing here sets which
        // one finishes first.
        userDocument?.let { userDocument ->
            val fantasyName = onboardEditText.getTextValue()
            viewModel.updateFantasyName(fantasyName)
            viewModel.fetchEnrichment(userDocument)
        }
    }

    override fun getScreenName(): String {
        return "NomeFantasia"
    }

    override fun getPrimaryButton(): Button {
        return findViewById(R.id.btnOnboardNext)
    }

    companion object
}
