/*
 * Checks how InfiniteCarouselAdapter pages two items under its two handlers. With InfiniteHandler
 * the adapter reports many looping pages and starts in the middle, and a tap on a page reports a
 * position. With AccessibleHandler each item gets one page starting at zero, and taps report
 * nothing. Each test inflates a page into a FrameLayout and reads its name view, tag and click
 * behaviour.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.daldadex.iti.features.pixkey.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfiniteCarouselAdapterTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The two items use the framework's ok and cancel strings so the expected text can be read
     * back from the context.
     */
    private val items = listOf(
        InfiniteCarouselItem("email", android.R.string.ok, android.R.string.ok, true),
        InfiniteCarouselItem("phone", android.R.string.cancel, android.R.string.cancel, true)
    )

    @Test
    fun infiniteHandlerLoopsThePagesAndSelectsTheVirtualPositionOnClick() {
        val selected = mutableListOf<Int>()
        // The selection callback records each position it gets; the other two callbacks do
        // nothing.
        val adapter = InfiniteCarouselAdapter("F", InfiniteHandler(items, "OK"), { selected += it }, { _, _ -> }, {})

        // Two items become 1000 pages under InfiniteHandler.
        assertEquals(1000, adapter.count)
        // The start is the middle page, 500, so the user can scroll either way.
        assertEquals(500, adapter.getStartPosition())

        // Page 3 shows the second item, the one 3 mod 2 = 1 would pick.
        val page = adapter.instantiateItem(FrameLayout(context), 3) as View
        assertEquals(context.getString(android.R.string.cancel), page.findViewById<TextView>(R.id.tvName).text.toString())
        // The page's tag is set to the shown item's name text.
        assertEquals(context.getString(android.R.string.cancel), page.tag)

        page.findViewById<View>(R.id.clContainer).performClick()
        // A tap on page 3 reports 2 to the selection callback.
        assertEquals(listOf(2), selected)
    }

    @Test
    fun accessibleHandlerShowsEachItemOnceAndLeavesSelectionToAccessibilityActions() {
        val selected = mutableListOf<Int>()
        // Same items and callbacks, but under AccessibleHandler.
        val adapter = InfiniteCarouselAdapter("J", AccessibleHandler(items, "OK"), { selected += it }, { _, _ -> }, {})

        // Here the count equals the item count and paging starts at 0.
        assertEquals(2, adapter.count)
        assertEquals(0, adapter.getStartPosition())

        val page = adapter.instantiateItem(FrameLayout(context), 1) as View
        assertEquals(context.getString(android.R.string.cancel), page.findViewById<TextView>(R.id.tvName).text.toString())
        page.findViewById<View>(R.id.clContainer).performClick()
        // A tap reports nothing, so selection must come from accessibility actions.
        assertEquals(emptyList<Int>(), selected)
    }
}
