/*
 * Shows a bottom-sheet dialog that asks the user to pick one of three feelings and then one radio
 * option for that feeling, and hands the choice to the host through callbacks. Tapping a feeling
 * card highlights it, shows a one-second shimmer and then shows that feeling's radio group.
 * Checking an option enables the send button. The host reports the result by calling
 * hideContentThen, which fades out whichever panel is visible and shows a success, internet-error,
 * generic-error or free-text panel. selectedFeeling and selectedOption are shared by the click
 * handlers, the send and retry buttons and onDismiss, and every view is looked up lazily from the
 * fragment's inflated view.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackSendOpenField
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackSendVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackTracker
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.utils.isKeyboardVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setImportantForAccessibility

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.focusForAccessibility
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.setDebouncedClick
import com.elrerix.core.extensions.show
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * feedBackAskVO supplies the titles, option lists and free-text messages, and feedBackSuccessVO
 * supplies the thank-you text; either may be null, and then those texts stay empty or fall back to
 * a string resource. The callbacks default to no-ops, and the hasOpenField property only picks the
 * send button's label, because hideContentThen has its own parameter of the same name that shadows
 * it.
 */
class CollateralFeedbackDialogView(
    private val feedBackAskVO: CollateralFeedbackVO?,
    private val feedBackSuccessVO: CollateralFeedbackSuccessVO?,
    private val sendFeedbackCallback: (CollateralFeedbackSendVO) -> Unit = {},
    private val closeCallback: (CollateralFeedbackSendVO) -> Unit = {},
    private var trackerInterface: CollateralFeedbackTracker,
    private val sendOpenFieldCallBack: (CollateralFeedbackSendOpenField) -> Unit = {},
    private val hasOpenField: Boolean = false
) : BottomSheetDialogFragment() {

    // Only written when a radio button becomes checked, so after switching to another feeling it
    // still holds the previous group's text until a new option is picked; the send button stays
    // disabled during that time.
    private var selectedOption: String? = null
    // Holds one of "DISLIKE", "LIKE" or "LOVE_IT" once a card is tapped, and stays null before
    // that, so sent payloads may carry a null category.
    private var selectedFeeling: String? = null
    // Kotlin lazy caches its first result, null included, so reading any of these lookups before
    // the view exists would keep null for good; they are first read from onViewCreated onward.
    private val feedbackRootView by lazy {
        view?.findViewById<ConstraintLayout>(R.id.collateral_feedback_root_layout)
    }
    private val closeFeedBack by lazy { view?.findViewById<ItiTextViewIcon>(R.id.collateral_tv_close_feedback) }
    private val feedbackView by lazy { view?.findViewById<ConstraintLayout>(R.id.collateral_feedback_view) }
    private val feedbackSuccessView by lazy { view?.findViewById<ConstraintLayout>(R.id.collateral_feedback_success_view) }
    private val feedbackErrorView by lazy { view?.findViewById<ConstraintLayout>(R.id.collateral_feedback_error_view) }
    private val feedbackOpenField by lazy { view?.findViewById<LinearLayoutCompat>(R.id.collateral_feedback_open_field) }
    // Placeholder shown in place of the radio groups during the one-second delay after each
    // feeling tap.
    private val shimmer by lazy { view?.findViewById<ShimmerFrameLayout>(R.id.collateral_rb_feeling_group_shimmer) }

    // Feedback
    private val feedbackTitle by lazy { view?.findViewById<IdsText>(R.id.collateral_tv_feedback_title) }
    private val successTitle by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_tv_success) }
    private val feelingTitle by lazy { view?.findViewById<IdsText>(R.id.collateral_tv_feedback_feeling_title) }
    private val feelingDislikeLayout by lazy { view?.findViewById<LinearLayoutCompat>(R.id.collateral_fb_feeling_one) }
    private val feelingLikeLayout by lazy { view?.findViewById<LinearLayoutCompat>(R.id.collateral_fb_feeling_two) }
    private val feelingLoveItLayout by lazy { view?.findViewById<LinearLayoutCompat>(R.id.collateral_fb_feeling_three) }
    private val feelingOptions by lazy { view?.findViewById<LinearLayoutCompat>(R.id.collateral_fb_feeling_options) }
    private val feelingTvOne by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_fb_feeling_tv_one) }
    private val feelingTvTwo by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_fb_feeling_tv_two) }
    private val feelingTvThree by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_fb_feeling_tv_three) }
    private val feedbackLoadingButton by lazy { view?.findViewById<ItiLoadingButton>(R.id.collateral_feedback_loading_button) }
    // Each feeling has its own radio group, and after a tap only the tapped feeling's group is
    // made visible again.
    private val feelingGroupDislike by lazy { view?.findViewById<RadioGroup>(R.id.collateral_rg_feeling_group_dislike) }
    private val feelingGroupLike by lazy { view?.findViewById<RadioGroup>(R.id.collateral_rg_feeling_group_ok) }
    private val feelingGroupLove by lazy { view?.findViewById<RadioGroup>(R.id.collateral_rg_feeling_group_love) }

    // Error
    private val errorIllustration by lazy { view?.findViewById<AppCompatImageView>(R.id.collateral_img_ilustration) }
    private val errorTitle by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_tv_error_title) }
    private val errorDescription by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_tv_feedback_error_description) }
    private val errorLoadingButton by lazy { view?.findViewById<ItiLoadingButton>(R.id.collateral_btn_try_again) }

    // Open field
    private val openFieldInput by lazy { view?.findViewById<CollateralOpenFieldInput>(R.id.collateral_open_field_input) }
    private val openFieldTitle by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_open_field_title) }
    private val openFieldSubTitle by lazy { view?.findViewById<AppCompatTextView>(R.id.collateral_open_field_subtitle) }
    private val openFieldImage by lazy { view?.findViewById<AppCompatImageView>(R.id.collateral_iv_open_field) }

    // onCreateDialog passes this style to the BottomSheetDialog through the theme property.
    override fun getTheme(): Int = R.style.CollateralFeedbackBottomSheetDialogStyle
    // Runs the delayed reveal of a radio group; removeCallbacksAndMessages(null) clears everything
    // pending on this handler.
    private val mainHandler = Handler(Looper.getMainLooper())

    // The sheet opens fully expanded and, because it is not hideable, dragging it down does not
    // hide it.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_collateral_feedback_dialog, container, false)
    }

    // The radio groups are filled before the buttons and accessibility are wired. The tracker's
    // trackCancelled is fired on each view creation, and the free-text input receives the same ask
    // VO.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindFeedbackTitle()
        bindFeedbackSubtitle()
        setupFeelingClicks()
        populateFeelingOptions()
        setDialogCallbacks()
        setupAccessibility()
        trackerInterface.trackCancelled()
        openFieldInput?.setupViews(feedBackAskVO)
    }

    // closeCallback runs only while the question panel is still visible, meaning no
    // hideContentThen outcome has faded it out yet. The payload carries the current feeling and
    // option, and either may be null.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (feedbackView?.visibility == View.VISIBLE) closeCallback.invoke(CollateralFeedbackSendVO(category = selectedFeeling, categoryOption = selectedOption))
    }

    private fun bindFeedbackTitle() {
        feedbackTitle?.text = feedBackAskVO?.title
    }

    private fun bindFeedbackSubtitle() {
        feelingTitle?.text = feedBackAskVO?.subTitle
    }

    // Does nothing when the ask VO or its options are null, and each of the three lists is
    // optional on its own, so a missing list leaves that group empty.
    private fun populateFeelingOptions() {
        feedBackAskVO?.feedbackOptions?.run {
            dislikeOptions?.let { addRadioOptions(feelingGroupDislike, it) }
            likeOptions?.let { addRadioOptions(feelingGroupLike, it) }
            loveItOptions?.let { addRadioOptions(feelingGroupLove, it) }
        }
    }

    // Button ids are the list indices, so ["Slow", "Confusing"] gives ids 0 and 1, and the same
    // ids repeat in every group. The lookup goes through the group that fired, so it still finds
    // the right button. clearCheck reports an id of -1, which finds no button, so clearing leaves
    // selectedOption and the button state alone.
    private fun addRadioOptions(radioGroup: RadioGroup?, list: List<String>) {
        list.indices.forEach { i -> radioGroup?.addView(createRadioButton(i, list[i])) }
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<RadioButton?>(checkedId)?.let { checkedOption ->
                selectedOption = checkedOption.text.toString()
                setButtonEnabled(true)
            }
        }
    }

    // Builds one full-width option with 8-margin spacing above and below, which falls back to 0
    // when the fragment has no context.
    private fun createRadioButton(i: Int, s: String): RadioButton {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val marginTop = context?.resources?.getDimension(R.dimen.margin_8)?.toInt() ?: 0
        val marginBottom = context?.resources?.getDimension(R.dimen.margin_8)?.toInt() ?: 0
        layoutParams.setMargins(0, marginTop, 0, marginBottom)

        return RadioButton(context).apply {
            id = i
            this.layoutParams = layoutParams
            text = s
            textSize = 16f
            val checkColor = ContextCompat.getColor(this.context, R.color.iti_c_dark_gray)
            setTextColor(checkColor)
            // ColorStateList takes the first state set that matches, so the unchecked entry
            // (negated attribute) gives grey and the checked entry gives pink.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    ContextCompat.getColor(this.context, R.color.iti_c_medium_dark_gray),
                    ContextCompat.getColor(this.context, R.color.iti_c_sec_pink)
                )
            )
            // Left padding keeps the label text clear of the radio circle.
            setPadding(resources.getDimension(R.dimen.margin_12).toInt(), 0, 0, 0)
        }
    }

    // These keys must match the branches in clearRadioSelection, highlightSelectedFeeling and
    // updateSelectedFeelingAccessibility, and they are also sent as the category.
    private fun setupFeelingClicks() {
        setFeelingClickListener(feelingDislikeLayout, "DISLIKE")
        setFeelingClickListener(feelingLikeLayout, "LIKE")
        setFeelingClickListener(feelingLoveItLayout, "LOVE_IT")
    }

    private fun setFeelingClickListener(layout: LinearLayoutCompat?, feeling: String) {
        layout?.setOnClickListener { onFeelingClicked(it, feeling) }
    }

    // The order matters: highlightSelectedFeeling resets every card to not selected for
    // accessibility, so the selected flag has to be set afterwards. The send button is disabled
    // until an option in the new group is checked, and focus moves to the tapped card.
    private fun onFeelingClicked(view: View, s: String) {
        setSelectedFeeling(s)
        hideMainContent()
        updateFeelingOptionsViewState(s)
        highlightSelectedFeeling(s)
        setButtonEnabled(false)
        updateSelectedFeelingAccessibility(s)
        view.focusForAccessibility()
    }

    // Hides every group and shows the shimmer, then after 1000 ms shows only the tapped group with
    // no option checked. Clearing pending posts first means that tapping DISLIKE and then LIKE
    // within a second runs only LIKE's reveal. With no shimmer view, nothing is scheduled and the
    // groups stay hidden.
    private fun updateFeelingOptionsViewState(s: String) {
        adjustMarginsForScreen()
        hideFeelingGroups()
        shimmer?.run {
            show()
            startShimmer()
            // Drop any pending reveal before scheduling a new one
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                stopShimmer()
                gone()
                clearRadioSelection(s)
            }, 1000)
        }
    }

    // Acts only when the display reports a height of at most 1200 pixels; taller screens skip the
    // whole block.
    private fun adjustMarginsForScreen() {
        val metrics = getScreenSize()
        if (metrics.height <= 1200) {
            val layoutParams = (LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ))
            errorIllustration?.run {
                layoutParams.setMargins(
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_40).toInt()
                )
            }
            errorDescription?.run {
                layoutParams.setMargins(
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_0).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt(),
                    requireContext().resources.getDimension(R.dimen.margin_32).toInt()
                )
            }
        }
    }

    // Reads the default display's metrics in pixels. The non-null cast throws if the fragment has
    // no context.
    private fun getScreenSize(): Size {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    private fun hideFeelingGroups() {
        feelingGroupDislike?.gone()
        feelingGroupLike?.gone()
        feelingGroupLove?.gone()
    }

    // Runs from the delayed reveal, so an option checked earlier in that group does not carry
    // over. An unknown key shows no group but still disables the button.
    private fun clearRadioSelection(s: String) {
        when (s) {
            "DISLIKE" -> {
                feelingGroupDislike?.clearCheck()
                feelingGroupDislike?.show()
            }

            "LIKE" -> {
                feelingGroupLike?.clearCheck()
                feelingGroupLike?.show()
            }

            "LOVE_IT" -> {
                feelingGroupLove?.clearCheck()
                feelingGroupLove?.show()
            }
        }
        setButtonEnabled(false)
    }

    // The send button shows one of two labels depending on hasOpenField. On click it tracks and
    // sends the current feeling and option, which may still be null. The error panel's button
    // shows loading and resends the same pair.
    private fun setDialogCallbacks() {
        feedbackLoadingButton?.run {
            setButtonText(if (hasOpenField) context.getString(R.string.collateral_feedback_has_open_field_button_title) else context.getString(R.string.collateral_feedback_consent_button_title))
            this.setDebouncedClick {
                trackerInterface.trackSelection(selectedFeeling, selectedOption)
                sendFeedbackCallback.invoke(
                    CollateralFeedbackSendVO(
                        category = selectedFeeling,
                        categoryOption = selectedOption
                    )
                )
            }
        }
        errorLoadingButton?.run {
            this.setDebouncedClick {
                setLoading(true)
                sendFeedbackCallback.invoke(CollateralFeedbackSendVO(selectedFeeling, categoryOption = selectedOption))
            }
        }
        // dismissAllowingStateLoss also works after state is saved, and it leads to onDismiss,
        // which may fire closeCallback.
        closeFeedBack?.run {
            this.setDebouncedClick {
                this@CollateralFeedbackDialogView.dismissAllowingStateLoss()
            }
        }
    }

    // Always clears the button's loading state. When showRetry is true it registers a click that
    // shows loading again and sends the typed text, or an empty string when the input or its text
    // is null.
    private fun setupRetryButton(showRetry: Boolean) {
        errorLoadingButton?.let { btn ->
            btn.setLoading(false)
            if (showRetry) {
                btn.setDebouncedClick {
                    btn.setLoading(true)
                    sendOpenFieldCallBack.invoke(
                        CollateralFeedbackSendOpenField(
                            openField = openFieldInput?.getInputText().orEmpty()
                        )
                    )
                }
            }
        }
    }

    // Passing the widget class name as the role makes screen readers announce the close icon as a
    // button.
    private fun setupAccessibility() {
        closeFeedBack?.setAccessibility(
            role = "android.widget.Button",
            contentDescription = getString(R.string.collateral_close)
        )
        feelingTitle?.setAccessibility(isHeading = true)
        successTitle?.setAccessibility(isHeading = true)
        feedbackTitle?.setAccessibility(isHeading = true)
        errorTitle?.setAccessibility(isHeading = true)
        setupFeelingAccessibility()
    }

    // Marks all three cards as unselected buttons. resetFeelingCards calls it again, so each tap
    // starts from this state.
    private fun setupFeelingAccessibility() {
        feelingDislikeLayout?.setAccessibility(
            role = "android.widget.Button",
            contentDescription = getString(R.string.collateral_feedback_consent_feeling_dislike_acs),
            isSelected = false
        )

        feelingLoveItLayout?.setAccessibility(
            role = "android.widget.Button",
            contentDescription = getString(R.string.collateral_feedback_consent_feeling_love_it_acs),
            isSelected = false
        )

        feelingLikeLayout?.setAccessibility(
            role = "android.widget.Button",
            contentDescription = getString(R.string.collateral_feedback_consent_feeling_ok_acs),
            isSelected = false
        )
    }

    // Resetting all cards to white with grey text first guarantees that only one card is pink with
    // white text at a time.
    private fun highlightSelectedFeeling(s: String) {
        resetFeelingCards()
        val pinkBackground = context?.getDrawable(R.drawable.collateral_feedback_card_feeling_pink)
        when (s) {
            "DISLIKE" -> {
                feelingDislikeLayout?.background = pinkBackground
                feelingTvOne?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }

            "LIKE" -> {
                feelingLikeLayout?.background = pinkBackground
                feelingTvTwo?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }

            "LOVE_IT" -> {
                feelingLoveItLayout?.background = pinkBackground
                feelingTvThree?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iti_c_white))
            }
        }
    }

    private fun resetFeelingCards() {
        val whiteBackground = context?.getDrawable(R.drawable.collateral_feedback_card_feeling_white)
        feelingDislikeLayout?.background = whiteBackground
        feelingLikeLayout?.background = whiteBackground
        feelingLoveItLayout?.background = whiteBackground
        feelingTvOne?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))
        feelingTvTwo?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))
        feelingTvThree?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_850))
        setupFeelingAccessibility()
    }

    // Runs on every feeling tap, so the subtitle, the options area and the send button all become
    // visible after the first choice.
    private fun hideMainContent() {
        feelingTitle?.show()
        feelingOptions?.show()
        feedbackLoadingButton?.show()
    }

    private fun setButtonEnabled(enable: Boolean) {
        feedbackLoadingButton?.isEnabled = enable
    }

    // A null key or an unknown key changes nothing.
    private fun updateSelectedFeelingAccessibility(s: String?) {
        s?.let {
            when (s) {
                "DISLIKE" -> {
                    feelingDislikeLayout?.setAccessibility(
                        role = "android.widget.Button",
                        contentDescription = getString(R.string.collateral_feedback_consent_feeling_dislike_acs),
                        isSelected = true
                    )
                }

                "LIKE" -> {
                    feelingLikeLayout?.setAccessibility(
                        role = "android.widget.Button",
                        contentDescription = getString(R.string.collateral_feedback_consent_feeling_ok_acs),
                        isSelected = true
                    )
                }

                "LOVE_IT" -> {
                    feelingLoveItLayout?.setAccessibility(
                        role = "android.widget.Button",
                        contentDescription = getString(R.string.collateral_feedback_consent_feeling_love_it_acs),
                        isSelected = true
                    )
                }
            }
        }
    }

    private fun setSelectedFeeling(s: String) {
        selectedFeeling = s
    }

    // The host calls this after a send attempt. The panel to fade is the first visible one,
    // checked in this order: question, then free-text field, otherwise the error panel. The next
    // panel is picked by the first true flag: success, then internet error, then open field,
    // otherwise generic error. For example, isInternetError=true with hasOpenField=true shows the
    // internet error.
    fun hideContentThen(
        isSuccess: Boolean = false,
        isInternetError: Boolean = false,
        hasOpenField: Boolean = false,
        showRetry: Boolean = false
    ) {
        // Determina qual view está visível
        val viewToHide = when {
            feedbackView?.visibility == View.VISIBLE -> feedbackView
            feedbackOpenField?.visibility == View.VISIBLE -> feedbackOpenField
            else -> feedbackErrorView
        }

        // The fade ends at alpha 0. A ViewPropertyAnimator keeps its listener for later
        // animations, which is why each show method passes setListener(null) before fading in.
        viewToHide?.animate()
            ?.setDuration(100L)
            ?.alpha(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewToHide?.gone()

                    when {
                        isSuccess -> showSuccessView()
                        isInternetError -> showInternetError(showRetry = showRetry)
                        hasOpenField -> showOpenField()
                        else -> showErrorView(showRetry = showRetry)
                    }
                }
            })
    }

    // Falls back to a string resource when the success VO or its message is null. The close icon
    // is hidden, so the user leaves the sheet another way.
    private fun showSuccessView() {
        feedbackSuccessView?.apply {
            successTitle?.text = feedBackSuccessVO?.message ?: context.getString(R.string.collateral_help_thank_you)
            show()
            alpha = 0f
            // Clearing the listener stops a hideContentThen listener left on this view from
            // running again at the end of the fade-in.
            animate().setListener(null).setDuration(100).alpha(1f)
            closeFeedBack?.hide()

            setImportantForAccessibility(isVisible = false)
        }
    }

    // Fires trackSent, loads the internet-error image and texts, and wires the retry button. Alpha
    // is set to 0 before show so the panel does not appear at full opacity before fading in.
    private fun showInternetError(showRetry: Boolean) {
        feedbackErrorView?.apply {
            trackerInterface.trackSent()
            errorIllustration?.apply { setImageResource(R.drawable.collateral_erro_carregamento) }
            errorTitle?.apply { text = getString(R.string.financial_management_generic_error_internet_title) }
            errorDescription?.apply { text = getString(R.string.financial_management_generic_error_internet_description) }
            setupRetryButton(showRetry)
            alpha = 0f
            show()
            animate().setListener(null).setDuration(100).alpha(1f)
            closeFeedBack?.hide()
        }
    }

    // Same sequence as the internet error, but it fires trackDismissed and uses the generic error
    // image and texts.
    private fun showErrorView(showRetry: Boolean) {
        feedbackErrorView?.apply {
            trackerInterface.trackDismissed()
            errorIllustration?.apply { setImageResource(R.drawable.collateral_broken_pencil) }
            errorTitle?.apply { text = getString(R.string.collateral_feedback_error_title) }
            errorDescription?.apply { text = getString(R.string.collateral_error_description) }
            setupRetryButton(showRetry)
            alpha = 0f
            show()
            animate().setListener(null).setDuration(100).alpha(1f)
            closeFeedBack?.hide()
        }
    }

    // Fills the title and subtitle from the ask VO's message and wires the input's own button to
    // sendOpenFieldCallBack. It starts watching the keyboard and then fades the panel to full
    // opacity. Unlike the error panels, it does not set alpha to 0 first.
    private fun showOpenField() {
        feedbackOpenField?.apply {
            show()
            openFieldTitle?.apply {
                text = feedBackAskVO?.message?.title
                setAccessibility(isHeading = true)
            }
            openFieldSubTitle?.text = feedBackAskVO?.message?.subtitle
            openFieldInput?.initButtonWithCallBack(sendOpenFieldCallBack)
            observeOpenFieldKeyboard()
            animate().setListener(null).setDuration(100).alpha(1f)
        }
        trackerInterface.trackViewed()
    }

    // Each call adds another global-layout listener, and none is removed here, so the listener
    // runs on every layout pass of the root view.
    private fun observeOpenFieldKeyboard() {
        feedbackRootView?.let {
            it.viewTreeObserver?.apply { addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val isKeyboardOpen = this@CollateralFeedbackDialogView.isKeyboardVisible(it)
                    animateSuccessIcon(isKeyboardOpen)
                }
            }) }
        }
    }

    // When the keyboard is open, the image fades out and flattens to zero height over 100 ms, and
    // it is restored when the keyboard closes. The end listener then sets GONE or VISIBLE, so the
    // hidden image no longer takes up space.
    private fun animateSuccessIcon(keyboardVisible: Boolean) {
        openFieldImage?.apply {
            animate().apply {
                duration = 100L
                alpha(if (keyboardVisible) 0f else 1f)
                scaleY(if (keyboardVisible) 0f else 1f)
                interpolator = LinearInterpolator()
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        openFieldImage?.visibility = if (keyboardVisible) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                })
            }
        }
    }

    companion object
}
