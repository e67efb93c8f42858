/*
 * Shows a dialog of further bankslip actions. onCreateDialog inflates a layout with four buttons.
 * It attaches the caller-supplied open-with, share and help listeners, and makes the cancel button
 * dismiss the dialog. The listeners must be assigned before the dialog is created, because they
 * are read only while the view is built. show does nothing when the fragment is already added, and
 * onDestroyView empties the views map.
 */
package br.com.daldadex.it.features.timeline.details

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.it.R

class BankslipOtherOptionsDialog : DialogFragment() {

    private val views : MutableMap<Int, View> = mutableMapOf()

    var openWithListener : View.OnClickListener? = null
    var helpListener : View.OnClickListener? = null
    var shareListener : View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_orther_options_bankslip, null).apply {
            findViewById<Button>(R.id.btnOtherOptionsCancel).setOnClickListener {
                dismissOnClick(this@BankslipOtherOptionsDialog, it)
            }
            // A null listener leaves this button with no click handler, so tapping it does
            // nothing.
            findViewById<Button>(R.id.btnOtherOptionsOpenWith).setOnClickListener(openWithListener)

            findViewById<Button>(R.id.btnOtherOptionsShare).setOnClickListener(shareListener)

            findViewById<Button>(R.id.btnOtherOptionsHelp).setOnClickListener(helpListener)
        }

        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // built.
        return AlertDialog.Builder(activity!!).setTitle(getString(R.string.other_options)).setView(view).create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Avoids adding the dialog a second time
        if (!this.isAdded)
            super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViews()
    }

    private fun clearViews() {
        views.clear()
    }

    companion object {

        @JvmStatic
        private fun dismissOnClick(dialog: BankslipOtherOptionsDialog, view:View) {
            dialog.dismiss()
        }
    }
}
