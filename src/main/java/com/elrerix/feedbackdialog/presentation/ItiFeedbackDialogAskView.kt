/*
 * Shows a feedback bottom sheet that asks how the user feels, collects an optional comment and
 * reports the result through constructor callbacks. Tapping one of three feeling cards stores the
 * feeling in feelingAnswer. It then shows a shimmer for one second, after which the matching radio
 * group of comments appears. Checking a comment stores it in feelingComment and enables the
 * consent button, which sends a "CONFIRMED" FeedbackSendVO. The host then calls
 * dismissWithAnimation to fade out whichever panel is showing and switch to the success, error or
 * open field panel. Dismissing while the feeling panel is still visible reports "IGNORED" through
 * closeCallback instead.
 */
package com.elrerix.feedbackdialog.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.iti.feedbackdialog.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.core.extensions.configureAccessibility
import com.elrerix.core.extensions.dimension
import com.elrerix.core.extensions.focusForAccessibility
import com.elrerix.core.extensions.getCompatDrawable
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.onClick
import com.elrerix.core.extensions.orDefault
import com.elrerix.core.extensions.visible
import com.elrerix.feedbackdialog.domain.model.FeedBackAskVO
import com.elrerix.feedbackdialog.domain.model.FeedbackSendOpenField
import com.elrerix.feedbackdialog.domain.model.FeedbackSendVO
import com.elrerix.feedbackdialog.domain.model.FeedbackTracker
import com.elrerix.feedbackdialog.presentation.components.OpenFieldInput
import com.elrerix.feedbackdialog.utils.isKeyboardOpen
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Constructor arguments are copied into private fields below. hasOpenField picks both the consent
 * button label and the thank-you text.
 */
@Suppress("MagicNumber")
class ItiFeedbackDialogAskView(
    feedBackAskVO: FeedBackAskVO,
    sendFeedbackCallback: (FeedbackSendVO) -> Unit = {},
    closeCallback: (FeedbackSendVO) -> Unit = {},
    trackerInterface: FeedbackTracker,
    sendOpenFieldCallBack: (FeedbackSendOpenField) -> Unit = {},
    private val hasOpenField: Boolean
) : BottomSheetDialogFragment() {

    // View references stay null until bindViews runs. Because every later access uses safe calls,
    // an id missing from the layout only skips the steps that touch that view.
    private var rootLayout: ConstraintLayout? = null
    private var closeButton: ItiTextViewIcon? = null
    private var successView: ConstraintLayout? = null
    private var feedbackView: ConstraintLayout? = null
    private var openFieldLayout: LinearLayoutCompat? = null
    private var feelingShimmer: ShimmerFrameLayout? = null
    private var errorView: ConstraintLayout? = null
    private var titleText: TextView? = null
    private var thankYouText: TextView? = null
    private var feelingTitle: TextView? = null
    private var dislikeOption: LinearLayout? = null
    private var likeOption: LinearLayout? = null
    private var loveOption: LinearLayout? = null
    private var feelingOptionsLayout: LinearLayoutCompat? = null
    private var dislikeText: TextView? = null
    private var likeText: TextView? = null
    private var loveText: TextView? = null
    private var consentButton: ItiLoadingButton? = null
    private var dislikeGroup: RadioGroup? = null
    private var likeGroup: RadioGroup? = null
    private var loveGroup: RadioGroup? = null
    private var errorDescription: TextView? = null
    private var errorTitle: TextView? = null
    private var retryButton: ItiLoadingButton? = null
    private var openFieldInput: OpenFieldInput? = null
    private var openFieldTitle: TextView? = null
    private var openFieldIcon: ImageView? = null
    private var illustrationView: ImageView? = null
    // feelingAnswer holds "dislike", "like" or "love_it" and feelingComment holds the checked
    // radio button's text. Both go into every FeedbackSendVO built here, so they describe the
    // latest choice made before sending.
    private var feelingAnswer: String? = null
    private var feelingComment: String? = null

    private val feedbackAsk = feedBackAskVO
    private val sendFeedbackCallback = sendFeedbackCallback
    private val closeCallback = closeCallback
    private var tracker: FeedbackTracker = trackerInterface
    private val sendOpenFieldCallback = sendOpenFieldCallBack

    // One handler is shared across taps, so updateFeelingOptionsViewState can cancel the pending
    // shimmer end before it posts a new one.
    private val handler = Handler()

    override fun getTheme() = R.style.ItiMaliaFeedbackFinancialBottomSheetDialogStyle

    // The sheet opens fully expanded and cannot be dragged, so the user cannot swipe it closed.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setDraggable(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.itimalia_dialogfeedback, container, false)

    // bindViews must run first because every later step reads the fields it fills. The feeling
    // clicks and radio groups are wired before accessibility is set, and tracker.onOptionSelected
    // fires once each time the view is created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindTitle()
        setupFeelingClicks()
        bindFeelingOptions()
        setDialogCallbacks()
        setAccessibility()
        tracker.onOptionSelected()
    }

    // IGNORED is sent only while the feeling panel is visible. Once dismissWithAnimation has
    // hidden it, a dismissal from the success, error or open field panel sends nothing. For
    // example, picking "like" and a comment and then tapping close sends ("IGNORED", "like", that
    // comment).
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (feedbackView?.visibility == View.VISIBLE) {
            closeCallback.invoke(FeedbackSendVO("IGNORED", feelingAnswer, feelingComment))
        }
    }

    // All ids come from itimalia_dialogfeedback. A view that is not found leaves its field null.
    private fun bindViews(view: View) {
        with(view) {
            rootLayout = findViewById(R.id.iti_malia_feedback_root_layout)
            closeButton = findViewById(R.id.itimaliaTvCloseFeedBack)
            feedbackView = findViewById(R.id.itimaliaFeedbackView)
            successView = findViewById(R.id.itimaliaFeedbackSuccessView)
            errorView = findViewById(R.id.itimaliaFeedbackErrorView)
            openFieldLayout = findViewById(R.id.itimaliaFeedbackOpenField)
            feelingShimmer = findViewById(R.id.itiMaliaRbFeelingGroupShimmer)
            titleText = findViewById(R.id.itiMaliaTvFeedbackTitle)
            thankYouText = findViewById(R.id.itimaliaSuccessThankYou)
            feelingTitle = findViewById(R.id.itiMaliaTvFeedbackFeelingTitle)
            dislikeOption = findViewById(R.id.itiMalia_FBFeelingOne)
            likeOption = findViewById(R.id.itiMalia_FBFeelingTwo)
            loveOption = findViewById(R.id.itiMalia_FBFeelingThree)
            feelingOptionsLayout = findViewById(R.id.itiMalia_FBFeelingOptions)
            dislikeText = findViewById(R.id.itiMalia_FBFeelingTvOne)
            likeText = findViewById(R.id.itiMalia_FBFeelingTvTwo)
            loveText = findViewById(R.id.itiMalia_FBFeelingTvThree)
            consentButton = findViewById(R.id.itiMaliaFeedbackLoadingButton)
            dislikeGroup = findViewById(R.id.itiMaliaRGFeelingGroupDislike)
            likeGroup = findViewById(R.id.itiMaliaRGFeelingGroupOk)
            loveGroup = findViewById(R.id.itiMaliaRGFeelingGroupLove)
            illustrationView = findViewById(R.id.itimaliaIllustration)
            errorTitle = findViewById(R.id.tvErrorTitle)
            errorDescription = findViewById(R.id.tvFeedbackErrorDescription)
            retryButton = findViewById(R.id.itimaliaFeedbackErrorBtnTryAgain)
            openFieldInput = findViewById(R.id.iti_malia_open_field_input)
            openFieldTitle = findViewById(R.id.iti_malia_open_field_title)
            openFieldIcon = findViewById(R.id.iti_malia_iv_open_field)
        }
    }

    private fun bindTitle() {
        titleText?.apply {
            text = feedbackAsk.title
        }
    }

    // Each of the three feeling groups is filled from its own list in feedbackAsk.options.
    private fun bindFeelingOptions() {
        val options = feedbackAsk.options
        populateRadioGroup(dislikeGroup, options.dislike)
        populateRadioGroup(likeGroup, options.like)
        populateRadioGroup(loveGroup, options.loveIt)
    }

    // Buttons get their list index as id, and the lookup searches only inside this group, so the
    // same ids can repeat across groups. Example: for like = ["A", "B"], checking "B" gives
    // checkedId 1, sets feelingComment to "B" and enables confirm. When clearCheck fires the
    // listener with -1, no button is found and nothing changes.
    private fun populateRadioGroup(radioGroup: RadioGroup?, options: List<String>) {
        options.forEachIndexed { index, option ->
            radioGroup?.addView(createOptionButton(index, option))
        }
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            radioGroup.findViewById<RadioButton>(checkedId)?.let { radioButton ->
                feelingComment = radioButton.text.toString()
                setConfirmEnabled(true)
            }
        }
    }

    // Top and bottom margins use margin_8 and fall back to 0 when the fragment has no context.
    private fun createOptionButton(id: Int, text: String): RadioButton {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                (context?.resources?.getDimension(R.dimen.margin_8)?.toInt()).orDefault(0),
                0,
                (context?.resources?.getDimension(R.dimen.margin_8)?.toInt()).orDefault(0)
            )
        }

        return RadioButton(context).apply {
            this.id = id
            layoutParams = params
            this.text = text
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.iti_c_dark_gray))
            // State sets are matched in order, so an unchecked button is tinted medium dark gray
            // and a checked one pink.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.iti_c_medium_dark_gray),
                    ContextCompat.getColor(context, R.color.iti_c_sec_pink)
                )
            )
            setPadding(dimension(R.dimen.margin_12).toInt(), 0, 0, 0)
        }
    }

    // These strings become feelingAnswer and are also the keys of the when blocks in
    // resetFeelingViews, applyFeelingSelection and setFeelingSelectedAccessibility. A renamed key
    // must change in all of them, or that card stops showing its group and highlight.
    private fun setupFeelingClicks() {
        bindFeelingClick(dislikeOption, "dislike")
        bindFeelingClick(likeOption, "like")
        bindFeelingClick(loveOption, "love_it")
    }

    private fun bindFeelingClick(layout: LinearLayout?, feeling: String) {
        layout?.setOnClickListener { onFeelingSelected(it, feeling) }
    }

    // The steps run in this order: record the answer, reveal the title, options and button, and
    // hide the groups behind the shimmer. Then highlight the card and disable confirm until a
    // comment is checked. Finally, mark the card selected for accessibility and move focus to it.
    private fun onFeelingSelected(view: View, feeling: String) {
        setFeelingAnswer(feeling)
        showOptionViews()
        updateFeelingOptionsViewState(feeling)
        applyFeelingSelection(feeling)
        setConfirmEnabled(false)
        setFeelingSelectedAccessibility(feeling)
        view.focusForAccessibility()
    }

    // Only the last tapped feeling wins. Tapping "like" and then "love_it" half a second later
    // cancels the first callback, so only the love group appears, one second after the second tap.
    private fun updateFeelingOptionsViewState(feeling: String) {
        adjustLayoutMargins()
        hideFeelingGroups()
        feelingShimmer?.let { shimmer ->
            shimmer.visible()
            shimmer.startShimmer()
            // Passing null removes every pending callback and message on this handler, not just
            // the shimmer end.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                shimmer.stopShimmer()
                shimmer.gone()
                resetFeelingViews(feeling)
            }, 1000)
        }
    }

    // On displays whose pixel height is 1200 or less, the title is hidden each time a feeling is
    // chosen.
    private fun adjustLayoutMargins() {
        if (getScreenSize().height <= 1200) {
            titleText?.gone()
            val feedbackView = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (illustrationView != null) feedbackView.setMargins(
                requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_40).toInt()
            )

            if (errorDescription != null) feedbackView.setMargins(
                requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_0).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                requireContext().resources.getDimension(R.dimen.margin_32).toInt()
            )
        }
    }

    // Reads the full pixel width and height of the default display through DisplayMetrics.
    private fun getScreenSize(): Size {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        return Size(width, height)
    }

    private fun hideFeelingGroups() {
        dislikeGroup?.gone()
        likeGroup?.gone()
        loveGroup?.gone()
    }

    // Only the chosen group is cleared and shown. An unknown feeling shows no group, but confirm
    // is still disabled.
    private fun resetFeelingViews(feeling: String) {
        when (feeling) {
            "dislike" -> {
                dislikeGroup?.clearCheck()
                dislikeGroup?.visible()
            }
            "like" -> {
                likeGroup?.clearCheck()
                likeGroup?.visible()
            }
            "love_it" -> {
                loveGroup?.clearCheck()
                loveGroup?.visible()
            }
        }
        setConfirmEnabled(false)
    }

    // Consent and retry both send "CONFIRMED" with the current answer and comment, and switch
    // their button to loading first. The result comes back through dismissWithAnimation.
    private fun setDialogCallbacks() {
        consentButton?.apply {
            setButtonText(if (hasOpenField) {
                context.getString(R.string.itimalia_feedback_has_open_field_button_title)
            } else {
                context.getString(R.string.itimalia_feedback_consent_button_title)
            })

            onClick {
                tracker.onFeedbackSent()
                setLoading(true)
                sendFeedbackCallback.invoke(FeedbackSendVO("CONFIRMED", feelingAnswer, feelingComment))
            }
        }

        retryButton?.apply {
            onClick {
                setLoading(true)
                sendFeedbackCallback.invoke(FeedbackSendVO("CONFIRMED", feelingAnswer, feelingComment))
            }
        }
        // dismissAllowingStateLoss still goes through onDismiss, so closing from the feeling panel
        // reports IGNORED.
        closeButton?.onClick { dismissAllowingStateLoss() }
    }

    // Clears loading after a failed send. When isFeedback is true, retry is given a handler that
    // sends the open field text, or an empty string if the input view is missing. When it is
    // false, no new handler is set here.
    private fun setupRetryButton(isFeedback: Boolean) {
        retryButton?.apply {
            setLoading(false)
            if (isFeedback) {
                onClick {
                    setLoading(true)
                    sendOpenFieldCallback(FeedbackSendOpenField(openFieldInput?.getText() ?: ""))
                }
            }
        }
    }

    // Marks the panel titles as headings and presents the close icon as a button for screen
    // readers.
    private fun setAccessibility() {
        closeButton?.configureAccessibility(
            className = "android.widget.Button",
            contentDescription = getString(R.string.itimalia_close)
        )
        titleText?.configureAccessibility(isHeading = true)
        thankYouText?.configureAccessibility(isHeading = true)
        feelingTitle?.configureAccessibility(isHeading = true)
        errorTitle?.configureAccessibility(isHeading = true)
        setFeelingAccessibility()
    }

    // Resets all three cards to not selected. resetFeelingBackgrounds calls this before
    // setFeelingSelectedAccessibility marks the chosen one, so at most one card is announced as
    // selected.
    private fun setFeelingAccessibility() {
        dislikeOption?.configureAccessibility(
            className = "android.widget.Button",
            isSelected = false,
            contentDescription = getString(R.string.itimalia_feedback_consent_feeling_dislike_acs)
        )
        loveOption?.configureAccessibility(
            className = "android.widget.Button",
            isSelected = false,
            contentDescription = getString(R.string.itimalia_feedback_consent_feeling_love_it_acs)
        )
        likeOption?.configureAccessibility(
            className = "android.widget.Button",
            isSelected = false,
            contentDescription = getString(R.string.itimalia_feedback_consent_feeling_ok_acs)
        )
    }

    // Backgrounds are reset first so that only one card is pink with white text at a time.
    private fun applyFeelingSelection(feeling: String) {
        resetFeelingBackgrounds()
        val selectedBackground =
            context?.getCompatDrawable(R.drawable.iti_malia_feedback_card_feeling_pink)

        when (feeling) {
            "dislike" -> {
                dislikeOption?.background = selectedBackground
                dislikeText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }
            "love_it" -> {
                loveOption?.background = selectedBackground
                loveText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }
            "like" -> {
                likeOption?.background = selectedBackground
                likeText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }
        }
    }

    private fun resetFeelingBackgrounds() {
        val defaultBackground = context?.getCompatDrawable(R.drawable.iti_malia_feedback_card_feeling_white)

        dislikeOption?.background = defaultBackground
        likeOption?.background = defaultBackground
        loveOption?.background = defaultBackground

        dislikeText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))
        likeText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))
        loveText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))

        setFeelingAccessibility()
    }

    private fun showOptionViews() {
        feelingTitle?.visible()
        feelingOptionsLayout?.visible()
        consentButton?.visible()
    }

    // Confirm is enabled only when a comment is checked. It is disabled again on every feeling tap
    // and when the delayed reset runs.
    private fun setConfirmEnabled(isEnabled: Boolean) {
        consentButton?.isEnabled = isEnabled
    }

    private fun setFeelingSelectedAccessibility(feeling: String?) {
        feeling?.let {
            when (it) {
                "dislike" -> dislikeOption?.configureAccessibility(
                    className = "android.widget.Button",
                    isSelected = true,
                    contentDescription = getString(R.string.itimalia_feedback_consent_feeling_dislike_acs)
                )
                "love_it" -> loveOption?.configureAccessibility(
                    className = "android.widget.Button",
                    isSelected = true,
                    contentDescription = getString(R.string.itimalia_feedback_consent_feeling_love_it_acs)
                )
                "like" -> likeOption?.configureAccessibility(
                    className = "android.widget.Button",
                    isSelected = true,
                    contentDescription = getString(R.string.itimalia_feedback_consent_feeling_ok_acs)
                )
            }
        }
    }

    private fun setFeelingAnswer(feeling: String?) {
        feelingAnswer = feeling
    }

    // The host calls this after a send attempt. It fades out the first visible panel among the
    // feeling panel and the open field layout, or otherwise the error view, over 100 ms. The flags
    // are then checked in order: isSend, isFeedback, isOpenField, and finally the feedback error.
    // Example: isOpenField = true while the feeling panel shows fades it out and opens the open
    // field panel. If several flags are true, isSend wins. If the chosen view is null, nothing
    // happens.
    fun dismissWithAnimation(
        isSend: Boolean = false,
        isFeedback: Boolean = false,
        isOpenField: Boolean = false,
        isOpenFieldRetry: Boolean = false
    ) {
        (
            if (feedbackView?.visibility == View.VISIBLE) {
                feedbackView
            } else if (openFieldLayout?.visibility == View.VISIBLE) {
                openFieldLayout
            } else {
                errorView
            }
            ).takeIf { view -> view != null }
            ?.let { view ->
                view.animate().setDuration(100).alpha(0f)
                    .setListener(
                        object : AnimatorListenerAdapter() {
                            // Runs after the fade, so the old panel is gone before the next one is
                            // shown. The faded view keeps alpha 0.
                            override fun onAnimationEnd(animation: Animator) {
                                view.gone()
                                if (isSend) {
                                    showSuccessView()
                                } else if (isFeedback) {
                                    showErrorState(isOpenFieldRetry)
                                } else if (isOpenField) {
                                    showOpenFieldView()
                                } else {
                                    showFeedbackError(isOpenFieldRetry)
                                }
                            }
                        }
                    )
            }
    }

    // The thank-you text depends on hasOpenField. The panel fades in from alpha 0 and focus moves
    // to the close button. tracker.onDialogDismissed runs through also even when successView is
    // null.
    private fun showSuccessView() {
        successView.takeIf { view -> view != null }
            ?.let { view ->
                thankYouText?.text = view.context
                    .getString(
                        if (hasOpenField) {
                            R.string.itimalia_help_open_field_thank_you
                        } else {
                            R.string.itimalia_help_thank_you
                        }
                    )

                view.visible()
                view.alpha = 0f
                // setListener(null) is needed because a view's animator keeps its last listener.
                // Without it, the end listener from dismissWithAnimation could hide this view
                // again and rerun the transition.
                view.animate().setListener(null).setDuration(100).alpha(1f)
                closeButton?.focusForAccessibility()
            }
            .also {
                tracker.onDialogDismissed()
            }
    }

    // Shows the connection error variant and reports tracker.onFeedbackCancelled. isOpenFieldError
    // decides what retry sends.
    private fun showErrorState(isOpenFieldError: Boolean) {
        errorView?.let { view ->
            tracker.onFeedbackCancelled()
            illustrationView?.setImageResource(R.drawable.iti_malia_ic_erro_carregamento)
            errorTitle?.text = getString(R.string.financial_management_generic_error_internet_title)
            errorDescription?.text =
                getString(R.string.financial_management_generic_error_internet_description)
            setupRetryButton(isOpenFieldError)
            view.alpha = 0f
            view.visible()
            // Alpha is set to 0 before the view becomes visible so it fades in from blank. The
            // listener is cleared for the same reason as in showSuccessView, since this view may
            // have been faded out by dismissWithAnimation.
            view.animate().setListener(null).setDuration(100).alpha(1f)
            closeButton?.focusForAccessibility()
        }
    }

    // Shows the generic feedback error variant and reports tracker.onDialogShown. The retry setup
    // matches showErrorState.
    private fun showFeedbackError(isOpenFieldError: Boolean) {
        errorView?.let { view ->
            tracker.onDialogShown()
            illustrationView?.setImageResource(R.drawable.ic_broken_pencil)
            errorTitle?.text = getString(R.string.itimalia_feedback_error_title)
            errorDescription?.text = getString(R.string.itimalia_error_description)
            setupRetryButton(isOpenFieldError)
            view.alpha = 0f
            view.visible()
            view.animate().setListener(null).setDuration(100).alpha(1f)
            closeButton?.focusForAccessibility()
        }
    }

    // The open field input is wired to sendOpenFieldCallback, and keyboard tracking starts before
    // the panel animates to full alpha.
    private fun showOpenFieldView() {
        openFieldLayout?.let {
            it.visible()
            openFieldTitle?.configureAccessibility(isHeading = true)
            openFieldInput?.initButtonWithCallBack(sendOpenFieldCallback)
            observeOpenFieldKeyboard()
            it.animate().setListener(null).setDuration(100).alpha(1f)
        }
    }

    // The listener runs on every layout pass of the root view, such as when the keyboard opens or
    // closes, and hides the icon while the keyboard is open.
    private fun observeOpenFieldKeyboard() {
        rootLayout.takeIf { layout -> layout != null }?.let { layout ->
            layout.viewTreeObserver?.addOnGlobalLayoutListener {
                val isOpen = isKeyboardOpen(layout)
                animateOpenFieldIcon(isOpen)
            }
        }
    }

    // To hide, the icon fades and collapses vertically over 100 ms and then becomes GONE. To show,
    // it animates back to full alpha and scale and becomes VISIBLE when the animation ends.
    private fun animateOpenFieldIcon(hide: Boolean) {
        openFieldIcon?.let {
            it.animate()
                .setDuration(100)
                .alpha(if (hide) 0f else 1f)
                .scaleY(if (hide) 0f else 1f)
                .setInterpolator(LinearInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Visibility is set only when the animation ends, so a hidden icon keeps
                        // its space during the collapse.
                        openFieldIcon?.visibility = if (hide) View.GONE else View.VISIBLE
                    }
                })
        }
    }

    companion object
}
