/*
 * Wraps server-driven children in a flex container inside a frame and records a lazily read width
 * function for each child, whose list index keys every cache. On attach it climbs the parent chain
 * to the nearest ScrollManagerHorizontalView, measures all widths on the injected dispatcher, and
 * registers itself as that view's inner scroll listener. Widths, their totals and each child's
 * start and end positions are cached in three maps keyed by that index, and each layout change
 * refreshes them. Visibility and scroll callbacks from the outer manager become events for the
 * ScrollEventsListener, using EventsHelper and the cached positions.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.proxy

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.computeScrollSectionVisibility
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.getChildStartAndEndPositions
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.triggerSectionVisibilityScrollEvents
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.InnerScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollEventsListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.EventsHelper
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerHorizontalView
import com.daldadex.ids.serverdriven.extensions.getTotal
import java.util.TreeSet
import kotlin.math.roundToInt
import kotlin.ranges.until
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class ScrollProxyHorizontalView(
    private val rootView: RootView,
    children: List<ServerDrivenComponent>?,
    style: Style? = null,
    private val listener: ScrollEventsListener,
    private val dispatcher: CoroutineDispatcher
) : FrameLayout(rootView.context), InnerScrollManagerListener {

    /**
     * Order follows registration in getScrollSectionsValues, so an index here is the key used by
     * widthValues, totalWidthValues and childrenPosition.
     */
    val widthFunctions: MutableList<() -> Int> = mutableListOf()

    private val widthValues = hashMapOf<Int, Int>()
    private val totalWidthValues = hashMapOf<Int, Int>()
    /**
     * Each pair comes from getChildStartAndEndPositions and is what section visibility is computed
     * against.
     */
    private val childrenPosition = hashMapOf<Int, Pair<Int, Int>>()
    private val eventsHelper: EventsHelper by lazy { EventsHelper() }
    /**
     * Holds the orientation from the most recent visibility callback and starts at LEFT.
     */
    private var orientation: ScrollReference = ScrollReference.LEFT

    init {
        // Runs on every layout pass, so sizes that change after the first measurement still reach
        // the caches.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            recalculateCache()
        }

        val flexLayout = BeagleFlexView.create(rootView, style ?: Style()).apply {
            addView(children.orEmpty())
            // Width functions are registered here, before layout, but they read widths only when
            // invoked, so not-yet-measured sizes are not captured.
            this.children.forEach {
                getScrollSectionsValues(it)
            }
        }
        addView(flexLayout)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Measuring starts only once a manager ancestor is found; without one, no widths are
            // measured here and no listener is registered.
            findParent(parent)?.apply {
                executeWidthMeasures()
                setInnerScrollListener(this@ScrollProxyHorizontalView)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Widths are read on the injected dispatcher inside the root view's lifecycle scope, and cached
     * on the main thread, where layout passes update the same caches.
     */
    private fun executeWidthMeasures() = rootView.lifecycleOwner.lifecycleScope.launch {
        val widths = withContext(dispatcher) { widthFunctions.map { it() } }
        widths.forEachIndexed{ index, width ->
            addCache(index, width)
        }
    }

    /**
     * The second parameter carries a width despite its name. Example: the first call for index 1
     * with 200 stores 200 and computes its total; any later call for index 1 returns at once
     * because a total now exists, so only recalculateCache refreshes it.
     */
    private fun addCache(index: Int, height: Int) {
        // caso soma de lados já exista não salvar
        if (!totalWidthValues.containsKey(index)) {
            // Se o valor antigo for diferente do atual, atualizar valores alvo
            val mapValue = widthValues[index]
            if (mapValue == null || mapValue != height) {
                widthValues[index] = height
                addCache(index)
            }
        }
    }

    private fun addCache(key: Int) {
        totalWidthValues[key] = widthFunctions.getTotal(key)
        // x is this view's left offset within its parent, rounded. If the helper returns null, the
        // elvis return exits before assigning, so any earlier position for the key is kept.
        childrenPosition[key] = getChildStartAndEndPositions(
            totalWidthValues[key],
            widthValues[key],
            x.roundToInt()
        ) ?: return
    }

    private fun getScrollSectionsValues(it: View) {
        // A plain view or an empty group registers its own width.
        when (val childCount = (it as? ViewGroup)?.childCount) {
            null, 0 -> {
                addWidthValues { it.width }
            }
            else -> {
                // Check if beagle children is innerscrollManager and add more values to send to the outer widthValues
                val child = (it as? ViewGroup)?.get(0)
                // A nested horizontal manager contributes one function for each entry it has
                // registered at this moment, each forwarding to that entry; inside forEach, it is
                // the loop index, not the view.
                if (child is ScrollManagerHorizontalView) {
                    (0 until child.widthFunctions.size).forEach { addWidthValues { child.widthFunctions[it]() } }
                } else {
                    addWidthValues { it.width }
                }
            }
        }
    }

    private fun recalculateCache() {
        TreeSet<Int>()
        var isNotEqualHeight = false
        // Once one width differs, the flag stays true, so that index and every later index are
        // rewritten and recomputed even if their own widths are unchanged. Example: cached 100,
        // 200, 300 and new 100, 250, 300 update indices 1 and 2.
        widthFunctions.forEachIndexed { index, widthFunction ->
            val mapValue = widthValues[index]
            val tempHeight = widthFunction()
            if (tempHeight != mapValue) isNotEqualHeight = true
            if (isNotEqualHeight) {
                widthValues[index] = tempHeight
                addCache(index)
            }
        }
    }

    fun addWidthValues(onWidthValue: () -> Int) {
        widthFunctions.add(onWidthValue)
    }

    private fun findParent(view: ViewParent): ScrollManagerHorizontalView? {
        return if (view is ScrollManagerHorizontalView) {
            view
        } else if (view.parent != null) {
            findParent(view.parent)
        } else {
            null
        }
    }

    override fun onSectionVisibilityChanged(scrollInit: Int, scrollFinal: Int, orientation: ScrollReference) {
        // Widens the window by one on each side: scrollInit 100 and scrollFinal 400 give 99 until
        // 401, covering 99 through 400.
        val range = (scrollInit - 1) until (scrollFinal + 1)
        this.orientation = orientation
        eventsHelper.computeScrollSectionVisibility(scrollInit, scrollFinal, range, childrenPosition)
        eventsHelper.triggerSectionVisibilityScrollEvents(listener, orientation, rootView, this)
    }

    override fun onScrollChanged(currentScrollPercent: Int, orientation: ScrollReference) {
        listener.onScrollChanged(currentScrollPercent, orientation, rootView, this)
    }

    /**
     * Writes straight into the position cache; a later addCache for the same index replaces it.
     */
    internal fun addChildrenPosition(index: Int, position: Pair<Int, Int>) {
        childrenPosition[index] = position
    }
}
