package br.com.daldadex.iti.pixhub.presentation.hub.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The tag the hub shows its clipboard bottom sheets under. */
const val CLIPBOARD_BOTTOM_SHEET_TAG = "tag_bottom_sheet"

/** Closes the clipboard bottom sheet that [activity] shows, if any. */
fun dismissClipboardDialog(activity: FragmentActivity) {
    (activity.supportFragmentManager.findFragmentByTag(CLIPBOARD_BOTTOM_SHEET_TAG) as? DialogFragment)?.dismiss()
}
