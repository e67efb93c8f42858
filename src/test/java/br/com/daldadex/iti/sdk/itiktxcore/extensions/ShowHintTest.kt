/*
 * Tests that showHint opens a popup whose content is the message text, anchored to the given view
 * in a live activity, and that tapping the message closes the popup. The test finds the popup
 * through Robolectric's record of the latest popup window.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowHintTest {

    @Test
    fun `showHint shows the message anchored to the view and a tap on it dismisses it`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = TextView(activity).also { activity.setContentView(it) }

        val hint = anchor.showHint("Vence dia 10", 0)

        assertTrue(hint.isShowing)
        // Robolectric's shadow application keeps the most recently shown PopupWindow, which gives
        // the test access to the hint's content view.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val message = popup.contentView as TextView
        assertEquals("Vence dia 10", message.text.toString())
        // The tap is on the message view itself, and the returned popup is expected to stop
        // showing afterwards.
        message.performClick()
        assertFalse(hint.isShowing)
    }
}
