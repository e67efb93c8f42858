/*
 * Collects the company's razao social during onboarding. The screen configures a single text
 * field, prefills it from stored user data through OnboardRazaoSocialViewModel, and on continue
 * saves the typed text and opens OnboardFantasyNameActivity. The view model's LiveData feeds the
 * field, and the field's text listener decides whether the primary button is enabled.
 */
package com.daldadex.iti.features.onboarding.pj.razaosocial

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.extensions.enableView
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity
import javax.inject.Inject

internal class OnboardRazaoSocialActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardRazaoSocialViewModel

    private val onboardEditText by lazy { findViewById<EditTextOnboard>(R.id.onboardEditText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is configured before the observer and the fetch, so a fetched value is written
        // into a field whose hint, filter and listener are already in place.
        setupEditText()
        setupObserver()
        viewModel.fetchOnboardUserData()
    }

    private fun setupEditText() {
        updateHeaderTitle(R.string.title_onboard_pj_data)
        onboardEditText.apply {
            setupSpecialCharFilter()
            setUpEditText(
                tilHint = R.string.til_hint_razao_social,
                etHint = R.string.et_hint_razao_social,
                inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                addTextChangedEmptyListener = setUpNotEmptyListener(),
                requestFocus = true
            )
        }
    }

    override fun onContinue() {
        // The update starts without waiting for its result, so the next screen opens at once even
        // if saving fails later.
        viewModel.updateRazaoSocial(onboardEditText.getTextValue())
        val intent = onboardRouter.createIntent(
            activity = this,
            target = OnboardFantasyNameActivity::class.java,
            currentProgress = onboardRouter.computeProgress(currentProgress, nextScreenProgress, 3, 4),
            nextScreenProgress = nextScreenProgress
        )
        startActivity(intent)
    }

    override fun getScreenName(): String = "RazaoSocial"

    override fun getFocusView(): View = findViewById<ConstraintLayout>(R.id.rootView)

    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)

    private fun setupObserver() {
        // Each posted value replaces whatever is in the field. Empty or missing names are never
        // posted, so existing text is not cleared this way.
        viewModel.getRazaoSocial().observeChanges(this) { razaoSocial ->
            onboardEditText.setText(razaoSocial)
        }
    }

    // Enables the next button only while the field has text.
    private fun setUpNotEmptyListener() = object : SimpleTextWatcher() {
        override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(char, start, before, count)
            // The button is disabled first and re-enabled only for non-empty text. For example,
            // deleting the last character leaves it disabled, and typing "A" into an empty field
            // ends with it enabled.
            getPrimaryButton().enableView(false)
            if (char.isNotEmpty()) {
                getPrimaryButton().enableView(true)
            }
        }
    }

    companion object
}
