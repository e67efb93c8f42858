/*
 * Exercises view extension helpers on one Robolectric TextView. It covers visibility toggles,
 * accessibility setup read back through a newly created accessibility node info, and a debounced
 * click listener timed by Robolectric's simulated system clock. Within each test the calls run on
 * the same view in order, so every assertion checks the state that all earlier calls left behind.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    private val view = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun `visibility helpers show, hide and keep room as their names say`() {
        view.hide()
        assertEquals(View.GONE, view.visibility)
        view.show()
        assertEquals(View.VISIBLE, view.visibility)
        view.setVisible(false)
        assertEquals(View.GONE, view.visibility)
        view.visibleIf(true)
        assertEquals(View.VISIBLE, view.visibility)
        view.invisible()
        assertEquals(View.INVISIBLE, view.visibility)
        // Both invisible() and setHiddenVisibility(false) are expected to leave INVISIBLE, while
        // the argument-less updateVisibility() is expected to restore VISIBLE.
        view.setHiddenVisibility(false)
        assertEquals(View.INVISIBLE, view.visibility)
        view.updateVisibility()
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun `screen readers hear a heading, a button role and the description`() {
        view.text = "Saldo"
        view.setAccessibilityHeading()
        view.setupAccessibility(className = BUTTON_CLASS_NAME, contentDescription = "Ver saldo", hint = "Toque para ver")
        // The node info is built from the view's current state, so the heading flag, class name
        // and hint set above appear in it; the content description is read from the view itself.
        val info = view.createAccessibilityNodeInfo()
        assertTrue(info.isHeading)
        assertEquals(BUTTON_CLASS_NAME, info.className)
        assertEquals("Ver saldo", view.contentDescription)
        assertEquals("Toque para ver", info.hintText)
    }

    @Test
    fun `a debounced click runs once for taps in quick succession`() {
        var clicks = 0
        // The clock is moved five seconds ahead before any tap, so the first tap happens at a
        // nonzero uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        view.setOnSafeClickListener { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advancing by exactly DEFAULT_CLICK_INTERVAL is enough for the next tap to count: the two
        // quick taps gave one click, and the third gives the second.
        ShadowSystemClock.advanceBy(Duration.ofMillis(DEFAULT_CLICK_INTERVAL))
        view.performClick()
        assertEquals(2, clicks)
    }
}
