/*
 * Builds a GenericBottomMessageDialog from texts, buttons and a cancelable flag, connects the
 * optional lambdas to its listener, shows it on this FragmentManager and returns the shown dialog.
 */
package br.com.daldadex.iti.managecards.ui.customviews.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

fun FragmentManager.showGenericBottomMessageDialog(
    dialogTexts: ConfigDialogTexts,
    dialogButtons: ConfigDialogButtons,
    cancelable: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onDismissed: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
): GenericBottomMessageDialog =
    GenericBottomMessageDialog().apply {
        // The configuration travels in the arguments bundle, which the dialog reads back in
        // onResume under the same key.
        arguments = bundleOf(
            GenericBottomMessageDialog.KEY_GENERIC_BOTTOM_DIALOG to DialogConfiguration(
                texts = dialogTexts,
                buttons = dialogButtons,
                cancelable = cancelable
            )
        )
        // Each override calls the interface default first, which dismisses, and then the caller's
        // lambda; onDismissed has no default to call and fires only on cancel.
        setListener(object : GenericBottomMessageDialog.MessageDialogListener {
            override fun onPrimaryClick(dialog: GenericBottomMessageDialog) {
                super.onPrimaryClick(dialog)
                onPrimaryClick?.invoke()
            }

            override fun onSecondaryClick(dialog: GenericBottomMessageDialog) {
                super.onSecondaryClick(dialog)
                onSecondaryClick?.invoke()
            }

            override fun onDismissed(dialog: GenericBottomMessageDialog) {
                onDismissed?.invoke()
            }

            override fun onCloseClick(dialog: GenericBottomMessageDialog) {
                super.onCloseClick(dialog)
                onCloseClick?.invoke()
            }
        })
        show(this@showGenericBottomMessageDialog, GenericBottomMessageDialog.TAG_GENERIC_BOTTOM_DIALOG)
    }
