/*
 * Shows a yes/no alert asking whether to switch the notification device and reports the answer as
 * a Boolean through resultListener: true for the confirm button, false for the deny button. Both
 * button lambdas pass the fragment to companion functions, which read its listener. The show
 * override stops the fragment from being added twice, and the views cache is emptied when the view
 * is destroyed.
 */
package br.com.daldadex.it.features.notification

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.it.R

class SwitchNotificationDeviceDialog : DialogFragment() {

    /**
     * While this is null, pressing either button only closes the dialog and reports no result.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    // View cache, cleared when the view is destroyed.
    val views = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.switch_device_dialog_title)
            .setMessage(R.string.switch_device_dialog_message)
            .setPositiveButton(R.string.switch_device_dialog_confirm) { dialog, which -> onPositiveClick(this, dialog, which) }
            .setNegativeButton(R.string.deny) { dialog, which -> onNegativeClick(this, dialog, which) }
            .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If the fragment is already added, a second show call does nothing.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }

    companion object {
        private fun onPositiveClick(
            dialog: SwitchNotificationDeviceDialog,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            dialog.resultListener?.invoke(true)
        }

        private fun onNegativeClick(
            dialog: SwitchNotificationDeviceDialog,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            dialog.resultListener?.invoke(false)
        }
    }

}
