/*
 * Shows a bottom sheet built through the provider's configuration block in a real activity. It
 * then closes the sheet from its own close button and checks that the dismiss callback ran. The
 * test idles the main looper after show and after the click, so the posted fragment transactions
 * have run before state is checked.
 */
package com.elrerix.bottomsheet

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BottomSheetProviderTest {

    @Test
    fun `a sheet with a view is shown in the activity and dismissed from its close button`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = TextView(activity).apply { text = "sheet content" }
        var dismissed = false

        val sheet = BottomSheetProvider(activity) {
            setDraggable { true }
            setView { content }
            setOnDismiss { dismissed = true }
        }.show("sheet")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet.isAdded)
        assertEquals(sheet, activity.supportFragmentManager.findFragmentByTag("sheet"))
        assertTrue(sheet.dialog!!.isShowing)
        // The supplied view is placed inside the sheet's container rather than replacing the
        // sheet's own layout.
        assertEquals(sheet.requireView().findViewById<android.view.View>(R.id.container), content.parent)

        sheet.requireView().findViewById<android.widget.Button>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
        assertTrue(dismissed)
    }
}
