/*
 * Shows a modal, non-cancelable dialog with the progress_bar layout, a transparent background, no
 * title bar and a caption, and hides it again in dismissDialog.
 */
package itau.com.avimessenger.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import itau.com.avimessenger.R

class ModalLoading(activity: Activity) {

    private val dialog = Dialog(activity)

    fun showDialog(title: String) {
        val window = dialog.window
        // Without a window, nothing is shown.
        if (window != null) {
            // The feature must be requested before setContentView, because Android rejects
            // requestFeature once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.progress_bar)
            val textView =
                dialog.findViewById(R.id.progress_bar_text_message_legend) as TextView
            textView.setText(title)
            dialog.show()
        }
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
}
