/*
 * Wraps server-driven children in a horizontal scroll and turns each scroll change into listener
 * callbacks: start or end reached, a deduplicated percentage, section index changes at the left
 * and right edges, and section visibility events computed by EventsHelper. Each section supplies a
 * width function in widthFunctions, and per-index caches (width, getTotal value, start/end
 * positions) are built from them, both on layout changes and asynchronously on every scroll.
 * onScrollChanged drives everything in a fixed order: orientation, cache refresh, end and start
 * detectors, percent or edge callbacks, then scroll events. Sections must be registered through
 * addChildrenViews before the first global layout, which picks the initial end section index.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.ScrollManagerFactory
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.computeScrollSectionVisibility
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.getChildStartAndEndPositions
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.triggerSectionVisibilityScrollEvents
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.InnerScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollEventsListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.EventsHelper
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollManagerPercentageEvent
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionReference
import com.daldadex.ids.serverdriven.extensions.getTotal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScrollManagerHorizontalView(
    private val rootView: RootView,
    private val listener: ScrollManagerListener,
    private val dispatcher: CoroutineDispatcher) : HorizontalScrollView(rootView.context) {

    /**
     * One lazily evaluated width per section, in child order, so each call returns the current
     * measured width; a parent scroll reads this list directly to flatten nested sections.
     */
    val widthFunctions: MutableList<() -> Int> = mutableListOf()

    private val innerScrollManagerListener: MutableList<InnerScrollManagerListener> = mutableListOf()
    /**
     * LEFT means scrollX grew and RIGHT means it shrank or stayed the same (see
     * getScrollingOrientation).
     */
    private var orientation = ScrollReference.RIGHT
    private var lastIndexSectionStart: Int = 0
    /**
     * Starts at -1 so that no section counts as reached at the right edge until the first global
     * layout or a leftward scroll sets it.
     */
    private var lastIndexSectionEnd: Int = -1

    /**
     * All three caches are keyed by section index: the last seen width, its getTotal value, and
     * its start/end pair.
     */
    private val widthValues = hashMapOf<Int, Int>()
    private val totalWidthValues = hashMapOf<Int, Int>()
    private val childrenPosition = hashMapOf<Int, Pair<Int, Int>>()
    private val eventsHelper: EventsHelper by lazy { EventsHelper() }
    /**
     * The last percent event seen, used to skip dispatching one equal to it.
     */
    private var scrollChangedDataLast: ScrollManagerPercentageEvent? = null

    init {

        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            recalculateCache()
        }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once, so the initial end section index is computed only on the first
                // global layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                var lastEndWidth : Int = 0
                for (index in widthFunctions.indices)
                    // Each call returns the getTotal value, which becomes the lower bound for the
                    // next index; with totals 100, 300 and 600 and a right edge at 350, only index
                    // 2 satisfies 300 < 350 < 600. An edge exactly on a total matches no index.
                    lastEndWidth = getEndLastIndexTotalWidth(endDetector = (width + scrollX), key = index, lastEndSection = lastEndWidth)
            }
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        orientation = getScrollingOrientation(l, oldl)

        // Launched, not awaited, so the detectors below may still read caches from an earlier
        // scroll.
        executeAnimation()

        onSectionEndDetector(orientation = orientation)
        onSectionStartDetector(orientation = orientation)

        var shouldDispatch = true
        when{
            // Checked before the start case, so content that cannot scroll either way reports
            // onEnd.
            !canScrollHorizontally(1) -> {
                listener.onEnd(rootView, this@ScrollManagerHorizontalView)
                computeScrollSectionsVisibility()
            }
            !canScrollHorizontally(-1) -> {
                listener.onStart(rootView, this@ScrollManagerHorizontalView)
                computeScrollSectionsVisibility()
            }
            else -> {
                // Only reached when both directions can scroll, so range minus extent is positive
                // in provideScrollPercent.
                val scrollChangedData = ScrollManagerPercentageEvent(provideScrollPercent(), orientation)

                // The first event has no predecessor and is always dispatched.
                scrollChangedDataLast?.let {
                    shouldDispatch = !it.isEqual(scrollChangedData)
                }

                scrollChangedDataLast = scrollChangedData

                if(shouldDispatch) {
                    listener.onScrollChanged(scrollChangedData.percent, scrollChangedData.orientation, rootView, this@ScrollManagerHorizontalView)
                    for (components: InnerScrollManagerListener in innerScrollManagerListener) components.onScrollChanged(
                        scrollChangedData.percent,
                        scrollChangedData.orientation
                    )
                    computeScrollSectionsVisibility()
                }
            }
        }
        // Runs after every branch, including start and end.
        triggerScrollEvents()
    }

    /**
     * Listeners accumulate with no duplicate check; each receives percent changes and visibility
     * edges.
     */
    internal fun setInnerScrollListener(listener: InnerScrollManagerListener) {
        innerScrollManagerListener.add(listener)
    }

    fun addChildrenViews(children: List<ServerDrivenComponent>, rootView: RootView, styleChild: Style) {

        // Widths are registered before the flex view is attached and measured, which is why they
        // are stored as functions, not values.
        val beagleView: BeagleFlexView = ScrollManagerFactory.makeBeagleFlexView(rootView, styleChild).apply {
            addView(children, false)
            setWidthAndHeightAutoAndDirtyAllViews()
        }

        for(view: View in beagleView.children) getScrollSectionsValues(view)
        addView(beagleView)
    }

    // A nested horizontal scroll contributes each of its own sections instead of its total width
    private fun getScrollSectionsValues(view: View) {
        val childCount: Int = (view as? ViewGroup)?.childCount ?: 0
        if (childCount > 0) {
            // Only the first child is inspected for a nested scroll.
            val group: View? = (view as? ViewGroup)?.get(0)
            if (group is ScrollManagerHorizontalView) {
                for (index: Int in 0 until group.widthFunctions.size)
                    // Each lambda captures its own index, so it keeps reading that nested
                    // section's current width.
                    addWidthValues {
                        (group as ScrollManagerHorizontalView).widthFunctions[index]()
                    }
            }
            else addWidthValues { view.width }
        }
        else addWidthValues { view.width }
    }


    fun addWidthValues(onWidthValue: () -> Int) {
        widthFunctions.add(onWidthValue)
    }

    private fun getScrollingOrientation(currentScrollX: Int, oldScrollX: Int): ScrollReference =
        if (currentScrollX - oldScrollX > 0) ScrollReference.LEFT else ScrollReference.RIGHT

    private fun provideScrollPercent(): Int =
        ( (computeHorizontalScrollOffset() * MAX_VALUE_SCROLL) / (computeHorizontalScrollRange() - computeHorizontalScrollExtent()) ).toInt()

    // Widths are read on dispatcher and cached on the main thread, where layout changes update the same caches
    private fun executeAnimation() = rootView.lifecycleOwner.lifecycleScope.launch {
        // The width functions run on the dispatcher, while the caches are written back on the
        // lifecycle coroutine's context.
        val widths = withContext(dispatcher) { widthFunctions.map { it() } }
        for ((index, width: Int) in widths.withIndex())
            addCache(index, width)
    }

    private fun addCache(index: Int, width: Int) {
        // Indices already in totalWidthValues are skipped, so after the first caching, width
        // changes reach the caches only through recalculateCache.
        if(!totalWidthValues.containsKey(index))
            if((widthValues[index] == null) || (widthValues[index] != width)) {
                widthValues[index] = width
                addCache(key = index)
            }
    }
    private fun addCache(key: Int) {
        totalWidthValues[key] = widthFunctions.getTotal(key)
        // When no position pair is returned, the function returns before assigning, leaving any
        // earlier pair for that key in place.
        childrenPosition[key] = getChildStartAndEndPositions(
            totalWidthValues[key],
            widthValues[key]) ?: return
    }

    // Once one width differs, every following section is recalculated as well
    private fun recalculateCache() {
        var shouldRecalculate = false
        for((key: Int, width: () -> Int) in widthFunctions.mapIndexed{ index, function -> index to function }) {
            // Runs on the layout callback, invoking every width function in order.
            val value = width()
            // The flag never resets: if index 1 changed, indices 1, 2 and onward are recached
            // while index 0 is left alone.
            if((widthValues[key] == null) || (widthValues[key] != value))
                shouldRecalculate = true

            if(shouldRecalculate) {
                widthValues[key] = value
                addCache(key = key)
            }
        }
    }


    private fun getEndLastIndexTotalWidth(endDetector: Int, key: Int, lastEndSection: Int): Int {
        val totalWidth = widthFunctions.getTotal(key)
        if(lastEndSection < endDetector && endDetector < totalWidth)
            // Reaching past the last section leaves lastIndexSectionEnd unchanged.
            lastIndexSectionEnd = key
        return totalWidth
    }

    private fun computeScrollSectionsVisibility() {
        val startDetector = scrollX
        val endDetector = width + scrollX
        // Widened by one pixel each side: scrollX 200 and width 400 give 199 until 601.
        val range = (startDetector - 1) until (endDetector + 1)
        // Returns before any inner listener is notified while nothing is cached.
        if(totalWidthValues.isEmpty()) return

        for(innerListener: InnerScrollManagerListener in innerScrollManagerListener)
            innerListener.onSectionVisibilityChanged(
                startDetector,
                endDetector,
                orientation
            )

        eventsHelper.computeScrollSectionVisibility(
            startDetector,
            endDetector,
            range,
            childrenPosition)
    }

    private fun triggerScrollEvents() =
        eventsHelper.triggerSectionVisibilityScrollEvents(
            listener as ScrollEventsListener,
            orientation,
            rootView,
            this@ScrollManagerHorizontalView
        )

    /**
     * Moves the start index at most one step per scroll event: with totals 100 and 300 at index 0,
     * scrollX 120 moving LEFT makes it 1; scrollX 90 moving RIGHT then compares with total 100 and
     * returns to 0. At index 0 the missing index -1 defaults to 0, which scrollX never drops
     * below.
     */
    private fun onSectionStartDetector(orientation: ScrollReference) {
        val startDetector = scrollX
        with(startDetector > (totalWidthValues[lastIndexSectionStart] ?: 0) &&
                orientation == ScrollReference.LEFT) {
            if (this == true)
                listener.onSectionChanged(
                    ++lastIndexSectionStart,
                    SectionReference.START,
                    rootView,
                    this@ScrollManagerHorizontalView
                )
            else {
                if ((startDetector <
                            (totalWidthValues[lastIndexSectionStart - 1] ?: 0)
                            ) &&
                    orientation == ScrollReference.RIGHT
                )
                    listener.onSectionChanged(
                        --lastIndexSectionStart,
                        SectionReference.START,
                        rootView,
                        this@ScrollManagerHorizontalView
                    )
            }
        }

    }

    /**
     * Same stepping as the start detector but with the right edge; missing totals default to -1,
     * so from index -1 any leftward scroll steps to 0.
     */
    private fun onSectionEndDetector(orientation: ScrollReference) {
        val endDetector = width + scrollX

        with(endDetector > (totalWidthValues[lastIndexSectionEnd] ?: -1) &&
                orientation == ScrollReference.LEFT) {
            if (this == true)
                listener.onSectionChanged(
                    ++lastIndexSectionEnd,
                    SectionReference.END,
                    rootView,
                    this@ScrollManagerHorizontalView
                )
            else {
                if ((endDetector <
                            (totalWidthValues[lastIndexSectionEnd - 1] ?: -1)) &&
                    orientation == ScrollReference.RIGHT
                )
                    listener.onSectionChanged(
                        --lastIndexSectionEnd,
                        SectionReference.END,
                        rootView,
                        this@ScrollManagerHorizontalView
                    )
            }
        }
    }

    /**
     * Scales percentages to the range 0 to 100.
     */
    companion object{ private const val MAX_VALUE_SCROLL = 100f }


    /**
     * Returns the constructor arguments in declaration order.
     */
    internal fun getObjectsFromInitialization(): Triple<RootView, ScrollManagerListener, CoroutineDispatcher> {
        return Triple(rootView, listener, dispatcher)
    }
}
