/*
 * Shows BankslipOtherOptionsDialog over a bare AppCompat activity and checks two things: the share
 * and help buttons call the listeners set on the dialog, and cancel removes it. The show helper
 * idles the looper so the dialog exists before its buttons are looked up.
 */
package br.com.daldadex.it.features.timeline.details

import android.app.AlertDialog
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BankslipOtherOptionsDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        // AppCompatActivity needs a Theme.AppCompat descendant, so the theme is set on the created
        // activity before setup runs its onCreate.
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }.setup().get()

    private fun show(dialog: BankslipOtherOptionsDialog): AlertDialog {
        dialog.show(activity.supportFragmentManager, "options")
        ShadowLooper.idleMainLooper()
        return dialog.dialog as AlertDialog
    }

    @Test
    fun `the bank slip's other options reach the listeners the details screen set`() {
        var shared = 0
        var help = 0
        val dialog = BankslipOtherOptionsDialog().apply {
            shareListener = android.view.View.OnClickListener { shared++ }
            helpListener = android.view.View.OnClickListener { help++ }
        }

        val shown = show(dialog)
        shown.findViewById<Button>(R.id.btnOtherOptionsShare).performClick()
        shown.findViewById<Button>(R.id.btnOtherOptionsHelp).performClick()

        assertEquals(1, shared)
        assertEquals(1, help)
    }

    @Test
    fun `cancel closes the options`() {
        val shown = show(BankslipOtherOptionsDialog())

        shown.findViewById<Button>(R.id.btnOtherOptionsCancel).performClick()
        ShadowLooper.idleMainLooper()

        // After cancel and idling, no fragment is found under the "options" tag, which means the
        // dialog fragment was removed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("options"))
    }
}
