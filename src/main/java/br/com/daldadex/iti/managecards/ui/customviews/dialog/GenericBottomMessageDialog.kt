/*
 * Shows a bottom sheet message whose title, subtitle, buttons and cancelability come from a
 * DialogConfiguration parcelable stored in the arguments under KEY_GENERIC_BOTTOM_DIALOG. The
 * layout is given to the base class in onCreate. Each onResume reads the configuration again and
 * binds texts, then buttons, then the close view. Clicks go to an optional MessageDialogListener.
 * Its default methods dismiss the dialog, so a listener that implements only onDismissed still
 * closes on button taps.
 */
package br.com.daldadex.iti.managecards.ui.customviews.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsDialogGenericBottomBinding
import br.com.daldadex.iti.cardonfile.libraries.customview.base.viewBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class GenericBottomMessageDialog : BaseBottomSheetDialogFragment() {

    /**
     * Uses the generated bind function on the fragment's view, so it is read only from onResume
     * onward.
     */
    private val binding: ManagecardsDialogGenericBottomBinding by viewBinding(ManagecardsDialogGenericBottomBinding::bind)

    /**
     * When null, primary and secondary taps do nothing and the close view falls back to dismiss().
     */
    private var listener: MessageDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.managecards_dialog_generic_bottom)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so texts, buttons and cancelability are applied again each time; a
        // missing bundle or configuration leaves the layout's defaults.
        arguments?.let { bundle ->
            bundle.getParcelable<DialogConfiguration>(KEY_GENERIC_BOTTOM_DIALOG)?.let { config ->
                bindTexts(config.texts)
                bindButtons(config.buttons)
                // With false, back press and outside taps cannot cancel, so onCancel, and with it
                // onDismissed, is not reached that way.
                isCancelable = config.cancelable
            }
        }

        binding.manageCardsLlTopDown.apply {
            // Set after bindButtons, so this click listener replaces the one bindButtons attaches;
            // with no listener the tap just dismisses.
            setOnClickListener { listener?.onCloseClick(this@GenericBottomMessageDialog) ?: dismiss() }
            setAccessibilityInfo(
                clickLabel = getString(R.string.managecards_close),
                contentDescription = getString(R.string.managecards_close),
                className = "android.widget.Button"
            )
        }
    }

    private fun bindTexts(texts: ConfigDialogTexts) {
        // With a title the subtitle is drawn grey; without one the title view is hidden and the
        // subtitle takes the darker colour to carry the message.
        texts.title?.let {
            binding.manageCardsTvMessageSubTitle.setTextColor(getColorCompat(R.color.grey_dark_6B6B6B))
            binding.manageCardsTvMessageTitle.text = it
        } ?: run {
            binding.manageCardsTvMessageSubTitle.setTextColor(getColorCompat(R.color.black_dark_2A2A2A))
            binding.manageCardsTvMessageTitle.gone()
        }
        binding.manageCardsTvMessageTitle.apply {
            // The title is always centred, while the subtitle's alignment comes from the
            // configuration.
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setAccessibilityInfo(isHeading = true)
        }
        binding.manageCardsTvMessageSubTitle.apply {
            this.text = texts.subtitle
            this.textAlignment = texts.textAlignment
            // Without a title, the message becomes the heading
            if (this@GenericBottomMessageDialog.binding.manageCardsTvMessageTitle.text.isEmpty())
                setAccessibilityInfo(isHeading = true)
        }
    }

    private fun bindButtons(buttons: ConfigDialogButtons) {
        buttons.primaryText?.let { primaryText ->
            binding.manageCardsBtnMessagePrimary.apply {
                visibility = View.VISIBLE
                this.text = primaryText
                setOnClickListener { listener?.onPrimaryClick(this@GenericBottomMessageDialog) }
            }
        } ?: run { binding.manageCardsBtnMessagePrimary.visibility = View.GONE }
        buttons.secondaryText?.let { secondaryText ->
            binding.manageCardsBtnMessageSecondary.apply {
                visibility = View.VISIBLE
                this.text = secondaryText
                setOnClickListener { listener?.onSecondaryClick(this@GenericBottomMessageDialog) }
            }
        } ?: run { binding.manageCardsBtnMessageSecondary.visibility = View.GONE }
        // A null closeVisible leaves the close view's visibility as the layout defines it.
        buttons.closeVisible?.let { closeVisible ->
            binding.manageCardsLlTopDown.apply {
                visible(closeVisible)
                applyAccessibility()
                contentDescription = getString(R.string.managecards_close)
                setOnClickListener { listener?.onCloseClick(this@GenericBottomMessageDialog) }
            }
        }
    }

    fun setListener(listener: MessageDialogListener) {
        this.listener = listener
    }

    /**
     * Only cancellation reports onDismissed; dismiss() calls made by the listener defaults close
     * the dialog without reaching this callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed(this@GenericBottomMessageDialog)
    }

    companion object {
        const val TAG_GENERIC_BOTTOM_DIALOG = "TAG_GENERIC_BOTTOM_DIALOG"
        const val KEY_GENERIC_BOTTOM_DIALOG = "KEY_CONFIG_BOTTOM_DIALOG"
    }

    interface MessageDialogListener {
        /**
         * Defaults dismiss the dialog; onDismissed has no default, so every implementer must
         * supply it.
         */
        fun onPrimaryClick(dialog: GenericBottomMessageDialog) = dialog.dismiss()
        fun onSecondaryClick(dialog: GenericBottomMessageDialog) = dialog.dismiss()
        fun onDismissed(dialog: GenericBottomMessageDialog)
        fun onCloseClick(dialog: GenericBottomMessageDialog) = dialog.dismiss()
    }
}
