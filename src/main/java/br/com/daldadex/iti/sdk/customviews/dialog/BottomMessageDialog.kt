/*
 * Shows a message bottom sheet driven entirely by its arguments Bundle. onCreate sets the layout
 * and the cancel flag before the base class inflates the view. onViewCreated then reads the
 * Bundle, binds the title, subtitle and buttons, and finally restyles the primary button. Clicks
 * go to the optional MessageDialogListener. Primary calls onConfirmClicked, secondary calls
 * onDismissed, and close calls onCancelClicked, each optionally or always dismissing the sheet.
 * The listener lives only in a field, so it must be set again on any new instance.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo

@Deprecated(message = "Shoud import from Customviews library this class.",
    replaceWith = ReplaceWith("br.com.daldadex.iti.sdk.customviews.dialog.GenericBottomMessageDialog", imports = [])
)
class BottomMessageDialog : BaseBottomSheetDialogFragment() {

    private var listener: MessageDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_message)
        // With no arguments, the dialog cannot be dismissed by tapping outside or pressing back.
        isCancelable = arguments?.getBoolean(KEY_IS_CANCELABLE) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFromArguments()
        applyPrimaryButtonBackground()
    }

    private fun populateFromArguments() {
        // When arguments exist but the key is missing, getInt returns 0. getString(0) in
        // bindDialogContent then throws, so KEY_TITLE must hold a valid string resource.
        val title = arguments?.getInt(KEY_TITLE)

        val subtitle = arguments?.let {
            // KEY_SUBTITLE holds either a raw String or a string resource id. KEY_STRING_SUBTITLE
            // tells which one to read.
            if (it.getBoolean(KEY_STRING_SUBTITLE)) {
                it.getString(KEY_SUBTITLE)
            } else {
                it.getInt(KEY_SUBTITLE).let { message ->
                    getString(message)
                }
            }
        }

        // A missing key reads as 0 and falls back to got_it. If arguments are null, null == 0 is
        // false, so the value becomes null and the button text is cleared.
        val textPrimaryButton =
            if (arguments?.getInt(KEY_PRIMARY_BUTTON_TITLE) == 0)
                R.string.got_it
            else
                arguments?.getInt(KEY_PRIMARY_BUTTON_TITLE)

        val textSecondaryButton =
            when {
                // Same 0-to-got_it fallback as the primary button. The null case is explicit here.
                arguments?.getInt(KEY_SECONDARY_BUTTON_TITLE) == 0 -> R.string.got_it
                arguments != null -> arguments?.getInt(KEY_SECONDARY_BUTTON_TITLE)
                else -> null
            }

        val shouldDismissOnPrimary = arguments?.getBoolean(KEY_SHOULD_DISMISS_ON_PRIMARY) ?: true
        val shouldDismissOnSecondary = arguments?.getBoolean(KEY_SHOULD_DISMISS_ON_SECONDARY) ?: true
        val showPrimaryButton = arguments?.getBoolean(KEY_SHOW_PRIMARY) ?: false
        val showSecondaryButton = arguments?.getBoolean(KEY_SHOW_SECONDARY) ?: false
        val showCloseButton = arguments?.getBoolean(KEY_SHOW_CLOSE) ?: false
        // The elvis default applies only when arguments are null. If a Bundle exists without the
        // key, getInt gives 0, which is View.TEXT_ALIGNMENT_INHERIT, not centered.
        val subtitleAlignment = arguments?.getInt(KEY_SUBTITLE_ALIGNMENT)
            ?: View.TEXT_ALIGNMENT_CENTER
        bindDialogContent(
            title,
            subtitle,
            subtitleAlignment,
            textPrimaryButton,
            shouldDismissOnPrimary,
            showPrimaryButton,
            showSecondaryButton,
            textSecondaryButton,
            shouldDismissOnSecondary,
            showCloseButton
        )
    }

    private fun bindDialogContent(
        @StringRes titleResId: Int?,
        subtitle: String?,
        subtitleAlignment: Int,
        @StringRes contentTxt: Int?,
        shouldDismissOnPrimary: Boolean,
        showPrimaryButton: Boolean,
        showSecondaryButton: Boolean,
        @StringRes optionTxt: Int?,
        shouldDismissOnSecondary: Boolean,
        showCloseButton: Boolean
    ) {
        // A null title clears the text instead of keeping the layout's text.
        requireView().findViewById<TextView>(R.id.tvMessageTitle).text =
            titleResId?.let { titleRes ->
                getString(titleRes)
            }
        // The title is marked as a heading and given accessibility focus, so screen readers start
        // reading at the title when the sheet opens.
        requireView().findViewById<View>(R.id.tvMessageTitle).setAccessibilityInfo(hasHeading = true)
        requireView().findViewById<View>(R.id.tvMessageTitle).requestAccessibilityFocus()
        requireView().findViewById<TextView>(R.id.tvMessageSubTitle).text = subtitle
        requireView().findViewById<TextView>(R.id.tvMessageSubTitle).textAlignment = subtitleAlignment

        if (showPrimaryButton) {
            requireView().findViewById<Button>(R.id.btnMessagePrimary).visibility = View.GONE
        }
        // Text and click handling are bound whatever the visibility is.
        requireView().findViewById<Button>(R.id.btnMessagePrimary).apply {
            text =
                contentTxt?.let { content -> getString(content) }
            setOnClickListener {
                onPrimaryClicked(shouldDismissOnPrimary, this@BottomMessageDialog, it)
            }
        }

        if (showSecondaryButton) {
            requireView().findViewById<Button>(R.id.btnMessageSecondary).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btnMessageSecondary).apply {
                text =
                    optionTxt?.let { option -> getString(option) }
                setOnClickListener {
                    onSecondaryClicked(shouldDismissOnSecondary, this@BottomMessageDialog, it)
                }
            }
        }

        // The close icon gets a click handler only when it is shown, and is hidden otherwise.
        if (showCloseButton){
            requireView().findViewById<ButtonIcon>(R.id.icCloseDialog).apply {
                visibility = View.VISIBLE
                setOnClickListener { view->
                    onCloseClicked(this@BottomMessageDialog, view)
                }
            }
        } else {
            requireView().findViewById<ButtonIcon>(R.id.icCloseDialog).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Runs after binding and replaces any background the layout set on the primary button.
     */
    private fun applyPrimaryButtonBackground() {
        requireView().findViewById<Button>(R.id.btnMessagePrimary)
            .background = getDrawable(R.drawable.selector_button_background)
    }

    fun setMessageDialogListener(listener: MessageDialogListener){
        this.listener = listener
    }

    /**
     * Overridden with an empty body, so nothing happens here.
     */
    override fun onDialogDismissed() {
    }

    companion object {
        /**
         * The public keys let callers fill the Bundle. The private keys are read only inside this
         * class.
         */
        const val KEY_IS_CANCELABLE = "keyIsCancelable"
        private const val KEY_TITLE = "keyMessageDialogTitle"
        private const val KEY_SUBTITLE = "keyMessageDialogSubtitle"
        private const val KEY_STRING_SUBTITLE = "keyStringSubtitle"
        private const val KEY_SUBTITLE_ALIGNMENT = "keyMessageDialogSubtitleAlignment"
        private const val KEY_PRIMARY_BUTTON_TITLE = "keyMessagePrimaryButtonTitle"
        private const val KEY_SECONDARY_BUTTON_TITLE = "keyMessageSecondaryButtonTitle"
        private const val KEY_SHOW_CLOSE = "keyShowCloseButton"
        const val KEY_SHOW_PRIMARY = "keyShowPrimaryButton"
        const val KEY_SHOW_SECONDARY = "keyShowSecondaryButton"
        const val KEY_SHOULD_DISMISS_ON_PRIMARY = "keyShouldDismissOnPrimary"
        const val KEY_SHOULD_DISMISS_ON_SECONDARY = "keyShouldDismissOnSecondary"
        /**
         * Dismisses first when the flag is set, then notifies the listener, so the callback runs
         * even while the sheet is closing.
         */
        private inline fun onPrimaryClicked(shouldDismissOnPrimary: Boolean, bottomMessageDialog: BottomMessageDialog, view: View) {
            if(shouldDismissOnPrimary) {
                bottomMessageDialog.dismiss()
            }
            bottomMessageDialog.listener?.onConfirmClicked()
        }

        private inline fun onSecondaryClicked(shouldDismissOnSecondary: Boolean, bottomMessageDialog: BottomMessageDialog, view: View) {
            if(shouldDismissOnSecondary) {
                bottomMessageDialog.dismiss()
            }
            bottomMessageDialog.listener?.onDismissed()
        }

        /**
         * Always dismisses, whatever the dismiss flags are. The listener is notified before the
         * dismiss.
         */
        private inline fun onCloseClicked(bottomMessageDialog: BottomMessageDialog, view: View) {
            bottomMessageDialog.listener?.onCancelClicked()
            bottomMessageDialog.dismiss()
        }
    }
}
