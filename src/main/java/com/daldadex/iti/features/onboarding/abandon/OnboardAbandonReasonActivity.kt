/*
 * Runs the screen where a user leaving onboarding can type a reason. Each text change goes to the
 * view model, which publishes an OnboardAbandonReasonVO. The activity turns that VO into the
 * counter, the send button state, vibration and spoken warnings. Sending shows loading until the
 * view model posts a success response, then a snackbar appears and the screen exits. Leaving exits
 * directly, and every exit clears the onboarding session before the home route starts.
 */
package com.daldadex.iti.features.onboarding.abandon

import android.text.InputType
import android.os.Bundle
import android.text.Editable
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.edittext.ItiEditText
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.a11yLabel
import com.daldadex.iti.core.extensions.accessibleToast
import com.daldadex.iti.core.extensions.colorOf
import com.daldadex.iti.core.extensions.formatStringOf
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.extensions.statusBarColor
import com.daldadex.iti.core.extensions.stringOf
import com.daldadex.iti.core.extensions.vibrate
import com.daldadex.iti.core.observeSafe
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

class OnboardAbandonReasonActivity: BaseCoreActivity(R.layout.activity_onboard_abandon_reason,
    hasLateralMarginsEnabled = true,
    viewToFocusOnRestart = R.id.btnHeaderOnboardBack) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: OnboardAbandonReasonViewModel

    /**
     * Each view is looked up on first access and then cached for the life of this activity
     * instance.
     */
    private val reasonEditText: ItiEditText by lazy { findViewById<ItiEditText>(R.id.etAbandonReason) }
    private val inputLimitText: TextView by lazy { findViewById<TextView>(R.id.tvReasonInputLimit) }
    private val leaveButton: Button by lazy { findViewById<Button>(R.id.btLeaveQuiz) }
    private val sendButton: LoadingButton by lazy { findViewById<LoadingButton>(R.id.btSendAnswer) }
    private val onboardHeader: OnboardHeader by lazy { findViewById<OnboardHeader>(R.id.onboardHeader) }

    /**
     * Views and listeners are set up before the observers are attached. The screen view is tracked
     * on every onCreate, so recreation tracks it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        setupView()
        setupObservers()
        viewModel.trackScreenView()
    }

    private fun setupObservers() {
        // The loading flag drives the send button spinner. The view model clears it after a
        // response, and also whenever the text length becomes invalid.
        viewModel.loading.observeSafe(this) { sendButton.setLoadingState(it) }
        // Runs after every text change. Example: at 281 characters maxLengthWarning is true, so
        // the counter turns red, the device vibrates and a toast announces 281. At 277 characters
        // only the remaining-characters toast fires, reading "3, " followed by the
        // remaining-characters text.
        viewModel.answerData.observeSafe(this) {
            sendButton.btWithLoading.setEnabledState(it.enableSendAnswerButton)
            showInputLimit(it.inputTextCount, it.maxLengthWarning)
            // This fires on every change while the text is over the limit, so each extra character
            // vibrates and announces again.
            if (it.maxLengthWarning) {
                vibrate()
                accessibleToast(
                    getString(
                        R.string.acs_abandon_reason_max_characters_warning,
                        it.inputTextCount.toString()
                    )
                )
            }
            if (it.remainingCharactersWarning) {
                accessibleToast("${it.remainingCharactersCount}, ${getString(R.string.acs_abandon_reason_characters_remaining)}")
            }
        }
        viewModel.response.observeSafe(this) {
            when (it) {
                is StateSuccess -> {
                    showSnackbar(textSnackBar = getString(R.string.abandon_reason_sent))
                    exitToRouter()
                }
                else -> TODO("handle error -> COUTITIOF-5065")
            }
        }
    }

    private fun setupView() {
        statusBarColor(R.color.white_FFFFFF)
        setupEditText()
        setupClickListeners()
        // answerData has no value until the first text change, so the counter starts here at 0 in
        // the normal color.
        showInputLimit(0, false)
    }

    private fun setupEditText() {
        reasonEditText.apply {
            // The input type allows multi-line text. The 280-character rule is checked in the view
            // model on each change, which disables send and raises warnings past it.
            reasonEditText.setUpEditText(
                hintRes = R.string.abandon_reason_hint,
                ietMax = Int.MAX_VALUE,
                ietType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                contentDesc = stringOf(R.string.abandon_reason_hint)
            )
            typeface = Typefaces.loadTypeface(context, R.font.itau_text_regular)
            // Starts with the empty-text hint and label, so accessibility services read the hint
            // and the character-limit notice before anything is typed.
            updateHint("")
            setHintTextColor(colorOf(R.color.gray_dark_6B6B6B))
            // Every edit passes through here. The view model recomputes the VO, the hint and label
            // follow the text, and the text-changed event lets screen readers announce the new
            // content.
            setTextListener(object: SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    editable.toString().let {
                        viewModel.onTextChanged(it)
                        updateHint(it)
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
                    }
                }
            })
        }
    }

    /**
     * With no text, the visible hint is shown and the label adds the max-characters notice. Once
     * text exists, the hint is removed and the label reads the text followed by the hint.
     */
    private fun updateHint(text: String) {
        when (text.isEmpty()) {
            true -> {
                reasonEditText.hint = reasonEditText.stringOf(R.string.abandon_reason_hint)
                reasonEditText.a11yLabel(description = "${reasonEditText.stringOf(R.string.abandon_reason_hint)}, ${reasonEditText.stringOf(R.string.acs_abandon_reason_max_characters)}")
            }
            else -> {
                reasonEditText.hint = null
                reasonEditText.a11yLabel(description = "$text , ${reasonEditText.stringOf(R.string.abandon_reason_hint)}")
            }
        }
    }

    /**
     * Sets both the visible text and the content description from the count. The text is red when
     * hasWarning is true and dark otherwise.
     */
    private fun showInputLimit(count: Int, hasWarning: Boolean) {
        inputLimitText.apply {
            text = formatStringOf(R.string.abandon_reason_input_limit, count.toString())
            contentDescription = formatStringOf(R.string.acs_abandon_reason_input_limit, count.toString())
            setTextColor(
                when (hasWarning) {
                    true -> colorOf(R.color.error_dark_D50000)
                    else -> colorOf(R.color.black_dark_2A2A2A)
                }
            )
        }
    }

    /**
     * Leave exits at once without sending. Send only starts the view model request, and the exit
     * happens later in the response observer.
     */
    private fun setupClickListeners() {
        leaveButton.setOnClickListener {
            viewModel.trackLeaveClicked()
            exitToRouter()
        }
        sendButton.btWithLoading.setOnClickListener {
            viewModel.trackSendClicked()
            viewModel.sendAnswer()
        }
        // The header's back button may be null, in which case no back handler is attached.
        onboardHeader.backButton?.setOnClickListener {
            viewModel.trackBackClicked()
            onBackPressed()
        }
    }

    /**
     * Clears the onboarding session through the view model before starting the home route, so both
     * leaving and a successful send drop the session.
     */
    private fun exitToRouter() {
        viewModel.clearSession()
        startActivity(router.homeRouter(applicationContext).addFlags(0))
    }
}
