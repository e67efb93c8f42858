/*
 * Shows a bottom-sheet message dialog whose title, subtitle, buttons, retract handle and
 * cancelability all come from a DialogConfiguration parcelable in the fragment arguments. The
 * showMessageDialog extension builds that bundle, installs a listener that adapts the dialog's
 * callbacks to optional lambdas, and shows the fragment under a fixed tag. On each resume the
 * dialog reads the configuration back, binds it to the views, and then wires the top handle to
 * dismiss. Button clicks are forwarded to the listener, whose default methods dismiss the dialog,
 * and cancellation is forwarded after the base class has handled it.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.invisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityAction
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf

class GenericBottomMessageDialog : BaseBottomSheetDialogFragment() {

    /**
     * Held only in memory, not in the arguments, so after the fragment is recreated it is null and
     * button clicks have no effect.
     */
    private var listener: MessageDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_generic_bottom)
    }

    override fun onResume() {
        super.onResume()

        // Binding runs in onResume, so it repeats each time the dialog returns to the foreground;
        // a missing configuration skips all binding and leaves isCancelable unchanged.
        arguments?.getParcelable<DialogConfiguration>(KEY_CONFIG_BOTTOM_DIALOG)?.run {

            with(configDialogButtons) {
                bindButtons(this)
            }

            with(configDialogTexts) {
                bindTexts(this)
            }

            isCancelable = cancelable
        }

        // This runs after bindButtons, so it replaces any onCloseClick listener set there: tapping
        // the handle dismisses directly, without calling the listener's onClose.
        requireView().findViewById<LinearLayout>(R.id.llTopDown).setOnClickListener(::onDismissClick)
        requireView().findViewById<LinearLayout>(R.id.llTopDown).apply {
            setupAccessibility(
                actionLabel = getString(R.string.close),
                description = getString(R.string.close),
                className = "android.widget.Button"
            )
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun bindTexts(texts: ConfigDialogTexts) {

        // With a title, the subtitle uses the grey color and the title text is set; without one,
        // the title is made invisible and the subtitle uses the black color resource.
        texts.title?.let {
            requireView().findViewById<TextView>(R.id.tvMessageSubTitle)
                .setTextColor(getColorCompat(R.color.grey_dark_6B6B6B))
            requireView().findViewById<TextView>(R.id.tvMessageTitle).text = texts.title
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.tvMessageSubTitle)
                .setTextColor(getColorCompat(R.color.black_dark_2A2A2A))
            requireView().findViewById<TextView>(R.id.tvMessageTitle).invisible()
        }

        // Centering and heading semantics are applied whether or not the title is shown.
        requireView().findViewById<TextView>(R.id.tvMessageTitle).apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setupAccessibility(setHeader = true)
        }

        requireView().findViewById<TextView>(R.id.tvMessageSubTitle).apply {
            text = texts.subtitle
            // The value is assigned straight to textAlignment, so it has to be one of the
            // View.TEXT_ALIGNMENT constants.
            textAlignment = texts.subtitleAlignment
        }
    }

    private fun bindButtons(buttons: ConfigDialogButtons) {
        // A button is shown only when its text is non-null and is otherwise GONE, so it takes no
        // space. Both branches set visibility, so a later resume always matches the current
        // configuration.
        with(buttons.primaryButtonText) {
            if (this != null) {
                requireView().findViewById<Button>(R.id.btnMessagePrimary).apply {
                    visibility = View.VISIBLE
                    text = buttons.primaryButtonText
                    setOnClickListener(::onPrimaryClick)
                }
            } else {
                requireView().findViewById<Button>(R.id.btnMessagePrimary).apply {
                    visibility = View.GONE
                }
            }
        }

        with(buttons.secondaryButtonText) {
            if (this != null) {
                requireView().findViewById<Button>(R.id.btnMessageSecondary).apply {
                    visibility = View.VISIBLE
                    text = buttons.secondaryButtonText
                    setOnClickListener(::onSecondaryClick)
                }
            } else {
                requireView().findViewById<Button>(R.id.btnMessageSecondary).apply {
                    visibility = View.GONE
                }
            }
        }

        // A null flag leaves the handle exactly as the layout defines it. A non-null flag shows or
        // hides the handle and attaches onCloseClick.
        buttons.hasRetractButton?.let { hasRetractButton ->
            requireView().findViewById<LinearLayout>(R.id.llTopDown).apply {
                showIf(hasRetractButton)
                setupAccessibilityAction()
                contentDescription = getString(R.string.close)
                setOnClickListener(::onCloseClick)
            }
        }
    }

    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryClick(this)
    }

    private fun onSecondaryClick(view: View) {
        listener?.onSecondaryClick(this)
    }

    private fun onCloseClick(view: View) {
        listener?.onClose(this)
    }

    override fun onDialogDismissed() {

    }

    // region Listener
    fun setListener(listener: MessageDialogListener) {
        this.listener = listener
    }

    /**
     * Primary, secondary and close default to dismissing, so an implementer only has to supply
     * onCancel. Overriding one of the others drops the dismiss unless the override calls it.
     */
    interface MessageDialogListener {

        fun onPrimaryClick(dialog: GenericBottomMessageDialog) {
            dialog.dismiss()
        }

        fun onSecondaryClick(dialog: GenericBottomMessageDialog) {
            dialog.dismiss()
        }

        fun onCancel(dialog: GenericBottomMessageDialog)
        fun onClose(dialog: GenericBottomMessageDialog) {
            dialog.dismiss()
        }

    }

    /**
     * Reports a platform cancel, such as a back press or an outside tap on a cancelable dialog,
     * after the base handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel(this)
    }
    // endregion

    companion object
}


/**
 * Creates, configures, shows and returns the dialog in one call. A null lambda means the dialog
 * just dismisses. onCancel only runs its lambda, because the dialog is already closing.
 */
fun FragmentManager.showMessageDialog(
        dialogTexts: ConfigDialogTexts,
        dialogButtons: ConfigDialogButtons,
        cancelable: Boolean = true,
        onPrimaryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
): GenericBottomMessageDialog {
    return GenericBottomMessageDialog().apply {
        arguments = bundleOf(
            KEY_CONFIG_BOTTOM_DIALOG to DialogConfiguration(
                dialogTexts,
                dialogButtons,
                cancelable
            )
        )
        setListener(object : GenericBottomMessageDialog.MessageDialogListener {

            override fun onPrimaryClick(dialog: GenericBottomMessageDialog) {
                // Dismissal is requested before the callback runs, so the caller's code runs with
                // the sheet already on its way out.
                dialog.apply { dismiss() }
                onPrimaryClick?.invoke()
            }

            override fun onSecondaryClick(dialog: GenericBottomMessageDialog) {
                dialog.apply { dismiss() }
                onSecondaryClick?.invoke()
            }

            override fun onCancel(dialog: GenericBottomMessageDialog) {
                onCancel?.invoke()
            }

            override fun onClose(dialog: GenericBottomMessageDialog) {
                dialog.apply { dismiss() }
                onClose?.invoke()
            }

        })
    }.also {
        // Shown only after the arguments and listener are set, so the first onResume finds both.
        it.show(this, TAG_GENERIC_BOTTOM_DIALOG)
    }
}


/**
 * Bundle key written by showMessageDialog and read back in onResume.
 */
internal const val KEY_CONFIG_BOTTOM_DIALOG = "KEY_CONFIG_BOTTOM_DIALOG"
private const val TAG_GENERIC_BOTTOM_DIALOG: String = "TAG_GENERIC_BOTTOM_DIALOG"
