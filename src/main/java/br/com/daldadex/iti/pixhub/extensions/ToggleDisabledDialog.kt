package br.com.daldadex.iti.pixhub.extensions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker

/**
 * Tells the user that pix is switched off for now. Its button opens the host's questions about pix, closing
 * the dialog leaves the screen.
 */
fun showToggleDisabledDialog(activity: Activity, tracker: PixHubTracker, externalRoutes: PixHubExternalRoutes) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.pix_hub_toggle_disabled_title)
        .setMessage(R.string.pix_hub_toggle_disabled_message)
        .setCancelable(false)
        .setPositiveButton(R.string.pix_hub_toggle_disabled_button_help) { _, _ ->
            tracker.onDismissDialog()
            activity.startActivity(externalRoutes.openQuestions(activity))
            activity.finish()
        }
        .setNegativeButton(R.string.pix_hub_close) { _, _ ->
            tracker.onDismissDialog()
            activity.finish()
        }
        .show()
}
