package br.com.daldadex.iti.push.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.notification.R

/**
 * Class to show the dialog to change the notification device
 */
class SwitchNotificationDeviceDialog: DialogFragment() {

    /**
     * Not kept in saved state, so after the system recreates the dialog this is null and clicks
     * report nothing.
     */
    private var onResponseListener: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.switch_device_dialog_title)
            .setMessage(R.string.switch_device_dialog_message)
            .setPositiveButton(R.string.switch_device_dialog_confirm) { _, _ -> onPositiveClick()}
            .setNegativeButton(R.string.deny) {_, _ -> onNegativeClick()}
            .create()
    }

    /**
     * Shows the dialog only if it is not already added
     * @param manager FragmentManager
     * @param tag String
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when already added, so a repeated call does not add the same fragment
        // twice.
        if (!this.isAdded)
            super.show(manager, tag)
    }

    companion object {
        /**
         * Function to create the dialog instance
         * @param onResponseListener Function to handle the feedback on screen interaction
         */
        fun newInstance(onResponseListener: (Boolean) -> Unit): SwitchNotificationDeviceDialog {
            // Set after construction because fragments need a no-argument constructor for the
            // system to recreate them.
            val dialog = SwitchNotificationDeviceDialog()
            dialog.onResponseListener = onResponseListener
            return dialog
        }
    }

    private fun onPositiveClick() {
        onResponseListener?.invoke(true)
    }

    private fun onNegativeClick() {
        onResponseListener?.invoke(false)
    }
}
