/*
 * Runs the screen where the user picks a reason for deleting a card and then confirms the
 * deletion. The fragment-scoped CardExclusionReasonViewmodel loads the reasons, holds the selected
 * reason and performs the delete. The fragment observes those three streams and turns them into
 * list content, button state, error dialogs, messages and navigation. A radio list and a free-text
 * field both feed the same selected reason: the text field stands for OTHER_REASON_KEY, and
 * NO_REASON_SELECTED is the marker that turns the confirm button off. The card id comes from
 * ManageCardsViewModel, which is shared with the activity.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.common.idlerror.generic.showLoadingFailedForFragment
import br.com.daldadex.iti.common.idlerror.generic.showNetworkErrorForFragment
import br.com.daldadex.iti.common.idlerror.generic.showUnexpectedErrorForFragment
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.data.model.CardExclusionReasonDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsCardExclusionReasonBinding
import br.com.daldadex.iti.managecards.helpers.extensions.isKeyboardVisible
import br.com.daldadex.iti.managecards.ui.adapter.reasoncardexclusionadapter.CardExclusionReasonAdapter
import br.com.daldadex.iti.managecards.ui.customviews.dialog.NotifyUserDialog
import br.com.daldadex.iti.managecards.ui.customviews.dialog.NotifyUserDialogParams
import br.com.daldadex.iti.managecards.ui.customviews.extensions.showUiMessage
import br.com.daldadex.iti.managecards.ui.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.managecards.ui.viewmodel.CardExclusionReasonViewmodel
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorOf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.empty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getPluralString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAppInForeground
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setInputFocusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLoadingVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.itimaterialtextinput.data.InputItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Extends the base view-binding fragment, which supplies requireBinding; inflateBinding tells it
 * which layout to create.
 */
class CardExclusionReasonFragment : ManagecardsBaseViewBindingFragment<ManagecardsCardExclusionReasonBinding>() {

    private val manageCardsViewModel: ManageCardsViewModel by sharedViewModel()

    private val exclusionReasonViewModel: CardExclusionReasonViewmodel by viewModel()

    /**
     * Created lazily so the listener, an inner class, is bound to this fragment instance when the
     * list first needs it.
     */
    private val exclusionReasonAdapter by lazy { CardExclusionReasonAdapter(RadioButtonListener()) }
    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read when
     * tracker is resolved.
     */
    private val itauAnalytics by lazy { requireActivity().itauAnalytics() as ItauAnalytics }

    /**
     * Koin resolves the tracker on first use and hands it the activity's ItauAnalytics instance as
     * a constructor parameter.
     */
    val tracker: ManageCardsAnalyticsTracker by inject {
        parametersOf(itauAnalytics)
    }

    companion object {
        private const val OTHER_REASON_KEY = "others_reason"
        private const val NO_REASON_SELECTED = "no_reason_selected"
        /**
         * The visible limit. The input filter set in setupTextInput allows one character more, so
         * the watcher can see an overflow.
         */
        private const val MAX_REASON_LENGTH = 105
        private const val FLUID = "it.iti.fluid"
    }

    /**
     * Casts the base class's binding to this screen's binding type; it only works between view
     * creation and view destruction.
     */
    private val exclusionBinding get() = requireBinding() as ManagecardsCardExclusionReasonBinding

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ManagecardsCardExclusionReasonBinding {
        return ManagecardsCardExclusionReasonBinding.inflate(inflater, container, false)
    }

    /**
     * The views are set up before loadReasons is called, and the observers are attached after it,
     * so any state the view model already holds is delivered to views that are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        exclusionReasonViewModel.loadReasons()
        observeReasons()
        observeDeleteCardResponse()
        observeReasonChanges()
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the scroll-to-counter check only runs while the
        // screen is in the foreground.
        exclusionBinding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        exclusionBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Closes a keyboard that the free-text field may have left open when the fragment leaves
        // its activity.
        requireActivity().hideKeyboard()
    }

    private fun setupViews() {
        setupHeader()
        setupTextInput()
        setupAccessibility()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Uses the AppDynamics instrumentation hook to register the click listener, so taps on the
        // delete button are also recorded by that agent.
        InstrumentationCallbacks.setOnClickListenerCalled(
            exclusionBinding.btExcludeCard,
            View.OnClickListener {
                onConfirmClick(it)
            }
        )
    }

    private fun setupHeader() {
        with(exclusionBinding.manageCardsHeaderSimpleViewRounded) {
            setTitle(getString(R.string.managecards_reason_card_exclusion))
            leftButton.visibility = View.GONE
            rightButton.visibility = View.GONE
            closeButton.visibility = View.GONE
            titleView.visibility = View.VISIBLE
            // Gives the title accessibility focus when the screen opens, so a screen reader starts
            // from the heading.
            titleView.focusForAccessibility(requireActivity())
            titleView.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            titleView.markAsHeading()
        }
    }

    private fun setupTextInput() {
        with(exclusionBinding.otherReasonTextfield) {
            addTextWatcher(object : SimpleTextWatcher() {
                // Runs after every edit. An overflow is trimmed and shown in red. A normal length
                // resets the colours and the counter and updates the selected reason.
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    announceCharactersRemaining(
                        context,
                        exclusionBinding.otherReasonTextfield,
                        s.length
                    )
                    // LengthFilter(106) caps the text at 106 characters, so the only overflow is
                    // one extra character. For example, typing the 106th character makes the
                    // length 106, delete(105, 106) removes that last character, and the field
                    // returns to 105 with the limit message and red colours.
                    if (s.length > 105) {
                        s.delete(105, 106)
                        exclusionBinding.otherReasonTextfield.setupBorderColor(
                            R.color.red_attention_D50000
                        )
                        exclusionBinding.otherReasonTextfield.setupLabelColor(R.color.red_attention_D50000)
                        exclusionBinding.otherReasonTextfieldCounter.apply {
                            text = getString(R.string.characters_limit_105)
                            setTextColor(
                                colorOf(R.color.red_attention_D50000)
                            )
                        }
                    } else {
                        exclusionBinding.otherReasonTextfield.setupBorderColor(R.color.pink_california_FF4B8D)
                        exclusionBinding.otherReasonTextfield.setupLabelColor(R.color.gray)
                        exclusionBinding.otherReasonTextfieldCounter.apply {
                            setTextColor(colorOf(R.color.grey_dark_6B6B6B))
                            text = getString(R.string.other_reason_characters, s.length.toString())
                        }
                        // Typing anything selects the free-text reason. Emptying the field only
                        // falls back to NO_REASON_SELECTED when the free-text reason is the
                        // current one, so clearing the field after a radio choice keeps that
                        // choice.
                        if (s.isNotEmpty()) {
                            exclusionReasonViewModel.selectReason(
                                CardExclusionReasonDTO(OTHER_REASON_KEY, "")
                            )
                        } else if (exclusionReasonViewModel.selectedReason.value?.reasonKey == OTHER_REASON_KEY) {
                            exclusionReasonViewModel.selectReason(
                                CardExclusionReasonDTO(NO_REASON_SELECTED, "")
                            )
                        }
                    }
                }
            })
            setData(
                InputItem(
                    "",
                    "",
                    label = getString(R.string.exclude_reason_motive),
                    inputFilters = listOf(InputFilter.LengthFilter(106))
                )
            )
        }
    }

    /**
     * Announces only near the limit. A length of 100 leaves 5, so a plural "characters remaining"
     * message is spoken. A length of 105 or more leaves 0 or less, so the max-length message is
     * spoken. Shorter texts announce nothing.
     */
    private fun announceCharactersRemaining(context: Context, view: View, length: Int) {
        val maxLength = MAX_REASON_LENGTH - length

        when {
            maxLength < 1 -> view.announceForAccessibility(
                context.getString(R.string.managecards_acs_edit_message_max_length)
            )

            maxLength in 1..5 -> view.announceForAccessibility(
                maxLength.getPluralString(
                    context,
                    R.string.managecards_acs_characters_remaining,
                    R.plurals.managecards_acs_characters_remaining_plurals
                )
            )
        }
    }

    private fun setupAccessibility() {
        exclusionBinding.cardExclusionQuestion.setAccessibilityHeading()
        exclusionBinding.otherReasonTv.setAccessibilityHeading()
    }

    /**
     * Analytics are sent before the delete call, and the event is still sent when no card is
     * selected and nothing is deleted.
     */
    private fun onConfirmClick(view: View?) {
        sendSelectedReasonAnalytics()
        manageCardsViewModel.selectedCard.value?.cardId()?.let { cardId ->
            exclusionReasonViewModel.deleteCard(cardId)
        }
    }

    /**
     * The adapter is assigned again on every successful load, after the new list is submitted.
     */
    private fun showReasons(reasons: List<CardExclusionReasonDTO>) {
        exclusionReasonAdapter.submitList(reasons)
        exclusionBinding.recyclerViewRadioButtons.adapter = exclusionReasonAdapter
    }

    private fun observeReasons() {
        // Local to this call, so the count of failed loads starts at zero each time the view is
        // created and is kept by the observer lambda across retries.
        var triesCounter = 0
        exclusionReasonViewModel.reasons.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is StateLoading -> setLoadingVisibility(View.VISIBLE)

                is StateSuccess -> {
                    setLoadingVisibility(View.GONE)
                    // The free-text reason is removed from the radio list because the text field
                    // below the list represents it.
                    it.data.reasons
                        .filter { reasons -> reasons.reasonKey != OTHER_REASON_KEY }
                        .let { reasons -> showReasons(reasons) }
                    tracker.trackDeleteReasons()
                }

                is StateError -> {
                    setLoadingVisibility(View.GONE)
                    tracker.trackReasonsLoadError()
                    // Network errors also increase the counter even though showError handles them
                    // separately.
                    triesCounter += 1
                    showError(it.error, triesCounter)
                }
                else -> Unit
            }
        }
    }

    /**
     * A network error always offers a retry. Any other error offers a retry while triesCounter is
     * 3 or less. The fourth such failure shows the unexpected-error dialog, whose only action goes
     * back to the card list.
     */
    private fun showError(error: Throwable, triesCounter: Int) {
        when {
            error.isNetworkError() -> showNetworkErrorForFragment(
                onCancel = {
                    exclusionReasonViewModel.loadReasons()
                },
                onDismiss = {
                    goToCardListLoading()
                }
            )

            triesCounter <= 3 -> showLoadingFailedForFragment(
                onCancel = {
                    exclusionReasonViewModel.loadReasons()
                },
                onDismiss = {
                    goToCardListLoading()
                }
            )

            else ->
                showUnexpectedErrorForFragment {
                    goToCardListLoading()
                }
        }
    }

    private fun observeReasonChanges() {
        exclusionReasonViewModel.selectedReason.observeNonNull(viewLifecycleOwner) {
            when {
                // A listed reason wins over the free text. The field is made non-focusable, loses
                // focus and is emptied before the button is enabled.
                it.reasonKey != OTHER_REASON_KEY && it.reasonKey != NO_REASON_SELECTED -> {
                    exclusionBinding.otherReasonTextfield.run {
                        setInputFocusable(false)
                        clearFocus()
                        if (text.isNullOrEmpty().not()) {
                            text = empty()
                        }
                    }
                    enableButton()
                }

                it.reasonKey == NO_REASON_SELECTED -> {
                    disableButton()
                    // Returns before the adapter is told about the selection, so the
                    // NO_REASON_SELECTED marker is never passed to setSelectedReason.
                    return@observeNonNull
                }

                else -> enableButton()
            }

            // Reached for listed reasons and for the free-text reason, keeping the adapter's radio
            // state in line with the view model.
            exclusionReasonAdapter.setSelectedReason(it)
        }
    }

    private fun enableButton() {
        exclusionBinding.btExcludeCard.isEnabled = true
    }

    private fun disableButton() {
        exclusionBinding.btExcludeCard.isEnabled = false
    }

    private fun observeDeleteCardResponse() {
        exclusionReasonViewModel.deleteCardResponse.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is StateDisabled -> {
                    // Observers are removed before the dialog is shown, so later delete states are
                    // not handled on this view. If the fragment has no activity, nothing happens.
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        exclusionReasonViewModel.deleteCardResponse.removeObservers(viewLifecycleOwner)
                        NotifyUserDialog(
                            params = NotifyUserDialogParams(
                                imageRes = R.drawable.managecards_ic_funcao_fora,
                                titleRes = R.string.managecards_feature_off_title,
                                messageRes = R.string.managecards_feature_off_message
                            )
                        )
                            .showIn(fragmentManager)
                    }
                }

                is StateLoading -> setLoadingVisibility(View.VISIBLE)

                is StateSuccess -> {
                    setLoadingVisibility(View.GONE)
                    // The success text is shown both as an in-screen message and as a toast.
                    showUiMessage(
                        text = getString(R.string.managecards_delete_success)
                    )
                    context?.showToast(R.string.managecards_delete_success)
                    // In the foreground, navigation waits 2500 ms so the message stays visible.
                    // The wait runs in the fragment's lifecycleScope, so it is cancelled, and no
                    // navigation happens, if the fragment is destroyed first. In the background,
                    // navigation happens at once.
                    if (context?.isAppInForeground() == true) {
                        lifecycleScope.launch {
                            delay(2500)
                            goToCardListLoading()
                        }
                    } else {
                        goToCardListLoading()
                    }
                }

                is StateError -> {
                    setLoadingVisibility(View.GONE)
                    // A failed delete is reported with the same tracker call as a failed reasons
                    // load. The screen stays open so the user can try again.
                    tracker.trackReasonsLoadError()
                    showUiMessage(
                        text = getString(R.string.managecards_delete_error),
                        icon = R.string.managecards_icon_warning,
                        iconColor = R.color.error_light_F44336
                    )
                    context?.showToast(R.string.managecards_delete_error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Every exit from this screen, whether after success, error dismissal or giving up, goes to
     * the card list loading destination.
     */
    private fun goToCardListLoading() {
        findNavController().navigate(R.id.action_reason_card_exclusion_fragment_to_card_list_loading)
    }

    private fun sendSelectedReasonAnalytics() {
        // Without a selected reason no analytics event is sent.
        val reason = exclusionReasonViewModel.selectedReason.value ?: return
        when (reason.reasonKey) {
            OTHER_REASON_KEY -> {
                val reasonKey = reason.reasonKey
                val freeTextField = hashMapOf<String, String>().apply {
                    // The free text is trimmed and sent under the FLUID key, with a null field
                    // sent as an empty string. Other reasons are sent by key alone.
                    this[FLUID] = (exclusionBinding.otherReasonTextfield.text ?: "").trim()
                }

                tracker.run {
                    sendClickConfirmDeleteCard(
                        reasonKey,
                        freeTextField
                    )
                }
            }

            else -> {
                val reasonKey = reason.reasonKey
                tracker.run {
                    sendClickConfirmDeleteCard(reasonKey)
                }
            }
        }
    }

    /**
     * A property, so the same listener instance is added in onResume and removed in onPause. It
     * runs on every layout pass of the root view, including when the keyboard opens or closes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        scrollToOtherReasonField()
    }

    // Keeps the character counter in view while the keyboard is open
    private fun scrollToOtherReasonField() {
        // Scrolls only while the keyboard is up: the container moves over 200 ms until the
        // counter's top edge reaches the top of the view.
        if (exclusionBinding.root.isKeyboardVisible()) {
            exclusionBinding.excludeReasonsContainer.smoothScrollTo(
                0,
                exclusionBinding.otherReasonTextfieldCounter.top,
                200
            )
        }
    }

    /**
     * Inner, so the adapter's callbacks reach this fragment's view model. A tap on a radio row
     * becomes a selectReason call, which then comes back through observeReasonChanges.
     */
    inner class RadioButtonListener : CardExclusionReasonAdapter.Listener {

        override fun onReasonSelected(reason: CardExclusionReasonDTO) {
            exclusionReasonViewModel.selectReason(reason)
        }
    }
}
