/*
 * Shows an error as a fixed, fully expanded bottom sheet built from an ErrorUI read from the
 * fragment arguments, or from a generic error when that argument is absent. newInstance stores the
 * ErrorUI under a key taken from a string resource and attaches the listener. onViewCreated then
 * looks up the views, fills text, illustration and buttons, wires clicks, and posts accessibility
 * focus to the close button. Each button that has an action carries its OpenBankingHubButtonType
 * as its view tag, and a click reads that tag back to choose between retry and close callbacks,
 * while the back key reports onDismiss.
 */
package br.com.daldadex.iti.feature.presentation.error

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonType
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubGenericErrorBO
import br.com.daldadex.iti.feature.presentation.error.contract.OpenBankingHubErrorListener
import br.com.daldadex.iti.feature.presentation.error.model.ButtonActionErrorUI
import br.com.daldadex.iti.feature.presentation.error.model.ErrorUI
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.mapError
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.itibutton.ItiButton

class OpenBankingHubErrorBottomSheet : BottomSheetDialogFragment() {
    /**
     * Kept only in memory, not in the arguments; all notifications use safe calls, so with no
     * listener set the buttons still dismiss but report nothing.
     */
    private var listener: OpenBankingHubErrorListener? = null

    private lateinit var closeButton: ItiButton
    private lateinit var primaryButton: Button
    private lateinit var alternativeButton: Button
    private lateinit var titleView: AppCompatTextView
    private lateinit var descriptionView: AppCompatTextView
    private lateinit var illustrationView: AppCompatImageView

    /**
     * Resolved on first access; the key must equal the one createArguments writes, which uses the
     * same string resource. requireArguments throws if the fragment has no arguments bundle at
     * all.
     */
    private val errorUIDelegate: ErrorUI by lazy {
        requireArguments().getParcelable<ErrorUI>(
            getString(R.string.oph_args_open_banking_hub_error)
        ) ?: OpenBankingHubGenericErrorBO().toCustomError().mapError()
    }

    private val errorUI: ErrorUI
        get() = errorUIDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.oph_dialog_open_banking_hub_error, container, false)

    /**
     * Views must be bound first because the later steps use the lateinit fields and would throw if
     * called before bindViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindErrorUI(errorUI)
        setupListeners()
        scheduleCloseButtonFocus()
    }

    /**
     * Expanded state plus isHideable = false stops the user from collapsing or swiping the sheet
     * away, leaving the buttons and back key as the ways out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            behavior.apply {
                state =
                    BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
            setOnKeyListener { _, keyCode, event ->
                handleKeyEvent(keyCode, event)
            }
        }

    // Back key release closes the sheet and notifies the listener.
    private fun handleKeyEvent(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Matching only ACTION_UP makes one back press fire once rather than on both down and up;
        // returning true consumes it, so the dialog's own back handling, which would skip the
        // listener, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP
        ) {
            dismissAndNotify()
            return true
        }
        // Other keys, and the back ACTION_DOWN, fall through to the dialog's default handling.
        return false
    }

    override fun onStart() {
        super.onStart()
        matchParentHeight()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // Adding an already added fragment again would throw, so repeated show calls on the same
        // instance are ignored.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    private fun matchParentHeight() {
        // Runs from onStart, once the view sits inside the dialog's sheet container; if the parent
        // is not a ViewGroup the height is left unchanged.
        val parentView = requireView().parent as? ViewGroup ?: return
        val layoutParams = parentView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // Moves accessibility focus to the close button once it is laid out.
    private fun scheduleCloseButtonFocus() {
        closeButton.post {
            closeButton.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.tvErrorTitle)
        descriptionView = view.findViewById(R.id.tvErrorDescription)
        primaryButton = view.findViewById(R.id.btErrorPrincipal)
        alternativeButton = view.findViewById(R.id.btErrorAlternative)
        closeButton = view.findViewById(R.id.btErrorClose)
        illustrationView = view.findViewById(R.id.ivIllustration)
    }

    /**
     * Title and description are always set from resource IDs, and getString throws for an unknown
     * ID; each button is shown and tagged only when its action is non-null.
     */
    private fun bindErrorUI(errorUI: ErrorUI) {
        setIllustration(errorUI.illustrationRes)
        setTitle(errorUI.titleRes)
        setDescription(errorUI.descriptionRes)
        bindPrimaryButton(errorUI.primaryAction)
        bindAlternativeButton(errorUI.secondaryAction)
        bindCloseButton(errorUI.closeAction)
    }

    private fun setIllustration(resourceId: Int) {
        illustrationView.setImageDrawable(getDrawableCompat(resourceId))
    }

    private fun setTitle(resourceId: Int) {
        titleView.text = getResourceString(resourceId)
    }

    private fun setDescription(resourceId: Int) {
        descriptionView.text = getResourceString(resourceId)
    }

    private fun setupListeners() {
        setPrimaryClickListener()
        setAlternativeClickListener()
        setCloseClickListener()
    }

    private fun bindPrimaryButton(action: ButtonActionErrorUI?) {
        action?.let { actionUI ->
            primaryButton.apply {
                visible()
                // Reads primaryAction again from errorUI; a null labelRes gives an empty label
                // rather than an error.
                text = getPrimaryLabel(errorUI)
                // The tag written here is what handleButtonClick later uses to find this button's
                // action.
                setButtonType(primaryButton, actionUI.buttonType)
            }
        }
    }

    private fun setPrimaryClickListener() {
        primaryButton.setOnClickListener {
            handleButtonClick(it)
            // Callbacks run before the dismiss call here, while the close button below dismisses
            // first and then notifies.
            dismissSheet()
        }
    }

    private fun bindAlternativeButton(action: ButtonActionErrorUI?) {
        action?.let { actionUI ->
            alternativeButton.apply {
                visible()
                text = getSecondaryLabel(errorUI)
                setButtonType(alternativeButton, actionUI.buttonType)
            }
        }
    }

    private fun setAlternativeClickListener() {
        alternativeButton.setOnClickListener {
            handleButtonClick(it)
            dismissSheet()
        }
    }

    private fun bindCloseButton(action: ButtonActionErrorUI?) {
        action?.let { actionUI ->
            closeButton.apply {
                visible()
                setButtonType(closeButton, actionUI.buttonType)
            }
        }
    }

    private fun setCloseClickListener() {
        closeButton.setOnClickListener {
            dismissSheet()
            handleButtonClick(it)
        }
    }

    private fun getResourceString(resourceId: Int): String = getString(resourceId)

    private fun getPrimaryLabel(errorUI: ErrorUI): String = errorUI.primaryAction?.labelRes?.let {
        getResourceString(it)
    }.orEmpty()

    private fun getSecondaryLabel(errorUI: ErrorUI): String = errorUI.secondaryAction?.labelRes?.let {
        getResourceString(it)
    }.orEmpty()

    private fun setButtonType(view: View, buttonType: OpenBankingHubButtonType) {
        // Replaces any tag the view already had, so the tag slot is reserved for the button type.
        view.tag = buttonType
    }

    private fun dismissAndNotify() {
        // Only the back key path reaches onDismiss; button clicks report onRetry or onClose
        // instead.
        dismissSheet()
        listener?.onDismiss()
    }

    private fun dismissSheet() {
        dismiss()
    }

    private fun handleButtonClick(view: View) {
        // A button never bound to an action has no tag, so its click notifies nothing and only
        // dismisses.
        val buttonType = view.tag as? OpenBankingHubButtonType ?: return
        val buttonAction = getButtonAction(buttonType)

        // For example, a close button whose closeAction has actionType RETRY calls onRetry, not
        // onClose; a null action or action type falls back to onClose.
        when (buttonAction?.actionType) {
            OpenBankingHubActionTypeError.RETRY -> notifyRetry()
            OpenBankingHubActionTypeError.CLOSE -> notifyClose()
            null -> notifyClose()
        }
    }

    private fun getButtonAction(buttonType: OpenBankingHubButtonType): ButtonActionErrorUI? =
        when (buttonType) {
            OpenBankingHubButtonType.PRIMARY -> errorUI.primaryAction
            OpenBankingHubButtonType.SECONDARY -> errorUI.secondaryAction
            OpenBankingHubButtonType.CLOSE -> errorUI.closeAction
        }

    private fun notifyRetry() {
        listener?.onRetry()
    }

    private fun notifyClose() {
        listener?.onClose()
    }

    fun setListener(openBankingHubErrorListener: OpenBankingHubErrorListener) {
        listener = openBankingHubErrorListener
    }

    companion object {
        /**
         * The context is used only to resolve the argument key string, so the bundle stays
         * readable by errorUIDelegate after recreation.
         */
        fun newInstance(
            context: Context,
            errorUI: ErrorUI,
            openBankingHubErrorListener: OpenBankingHubErrorListener
        ): OpenBankingHubErrorBottomSheet = OpenBankingHubErrorBottomSheet()
            .apply {
                arguments = createArguments(errorUI, context)
                setListener(openBankingHubErrorListener)
            }

        private fun createArguments(
            errorUI: ErrorUI,
            context: Context
        ): Bundle = bundleOf(
            context.getString(R.string.oph_args_open_banking_hub_error) to errorUI
        )
    }
}
