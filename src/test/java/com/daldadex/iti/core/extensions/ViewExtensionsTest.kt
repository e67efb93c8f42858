/*
 * Checks the view extension helpers on one TextView built from the test application: the
 * visibility setters, the accessibility role and hint helpers, and the debounced click listener.
 * Each test drives the view directly, then reads back its visibility, the node info it fills in,
 * or a click count.
 */
package com.daldadex.iti.core.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    private val view = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun `visibility helpers remove, hide and show the view`() {
        view.setVisible(false)
        assertEquals(View.GONE, view.visibility)
        view.invisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.show()
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun `a heading and a button are read as such, and a role set later keeps the hint`() {
        view.text = "Close"
        view.setAccessibilityHeading()
        view.setAccessibilityHint()
        view.setAccessibilityButton()

        // The view fills the node info itself, so the class name and hint asserted below are what
        // accessibility services read after all three helpers ran in the order above.
        val info = AccessibilityNodeInfo.obtain().also { view.onInitializeAccessibilityNodeInfo(it) }
        assertTrue(view.isAccessibilityHeading)
        assertEquals("android.widget.Button", info.className)
        assertEquals("Close", info.hintText)
    }

    @Test
    fun `a debounced click ignores a second tap within the interval`() {
        var clicks = 0
        view.setDebouncedClickListener { clicks++ }

        view.performClick()
        view.performClick()
        // Worked count: the first click counts and the second, at the same clock time, is dropped.
        // After the clock moves by exactly the interval, the third counts, giving 2.
        ShadowSystemClock.advanceBy(Duration.ofMillis(DEFAULT_CLICK_INTERVAL_MS))
        view.performClick()

        assertEquals(2, clicks)
    }
}
