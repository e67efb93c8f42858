/*
 * Wraps server-driven children in a flex container and reports scroll and section-visibility
 * events for them to a ScrollEventsListener. While building the container, it registers one height
 * lambda per section. Sections inside a nested ScrollManagerView contribute that manager's own
 * lambdas. Once attached, it finds the nearest ScrollManagerView ancestor, measures every height
 * on the injected dispatcher, caches the heights, totals and start/end positions, and registers
 * itself as that manager's inner listener. Layout changes re-read the heights, and visibility
 * callbacks use the cached positions to fire events.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.proxy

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
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerView
import com.daldadex.ids.serverdriven.extensions.getTotal
import java.util.TreeSet
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ScrollProxyView(
    private val rootView: RootView,
    children: List<ServerDrivenComponent>?,
    style: Style? = null,
    private val listener: ScrollEventsListener,
    private val dispatcher: CoroutineDispatcher
) : FrameLayout(rootView.context), InnerScrollManagerListener {

    /**
     * Each index is one section, in registration order, and the same index keys the three maps
     * below. The list is public so that an enclosing proxy can read a nested manager's lambdas.
     */
    val heightFunctions: MutableList<() -> Int> = mutableListOf()
    private val heightValues: HashMap<Int, Int> = hashMapOf()
    /**
     * An entry here means the section has already received its first measurement. addCache(index,
     * height) skips such sections, and only recalculateCache overwrites them.
     */
    private val totalHeightValues: HashMap<Int, Int> = hashMapOf()
    private val childrenPosition: HashMap<Int, Pair<Int, Int>> = hashMapOf()
    private val eventsHelper by lazy {
        EventsHelper()
    }

    private var orientation: ScrollReference = ScrollReference.UP

    init {
        // Any relayout re-reads every height, so the cached positions follow content that grows or
        // shrinks.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            recalculateCache()
        }

        val container = BeagleFlexView.create(rootView, style ?: Style()).apply {
            addView(children.orEmpty())
            // Sections are registered in child order, so the first flex child gets index 0.
            this.children.forEach { child ->
                getScrollSectionsValues(child)
            }
        }
        addView(container)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // If no ScrollManagerView ancestor exists, nothing is measured and no listener is
            // registered.
            val scrollManager = findParent(parent)
            scrollManager?.apply {
                executeHeightMeasurement()
                setInnerScrollListener(this@ScrollProxyView)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun executeHeightMeasurement() =
        rootView.lifecycleOwner.lifecycleScope.launch {
            // The lambdas run on the injected dispatcher, but the results are cached after
            // withContext returns, back in the lifecycle scope.
            val heights = withContext(dispatcher) { heightFunctions.map { it.invoke() } }
            heights.forEachIndexed { index, height ->
                addCache(index, height)
            }
        }

    private fun addCache(index: Int, height: Int) {
        if (totalHeightValues.containsKey(index)) return
        // A missing entry reads as null, so the first real height always differs from it and gets
        // stored.
        heightValues[index].let {
            if (it != height) {
                heightValues[index] = height
                addCache(index)
            }
        }
    }

    private fun addCache(key: Int) {
        totalHeightValues[key] = heightFunctions.getTotal(key)
        // When the helper returns null, any position stored earlier for this key is kept.
        val totalAndValue = getChildStartAndEndPositions(
            totalHeightValues[key],
            heightValues[key],
            y.roundToInt()
        ) ?: return
        childrenPosition[key] = totalAndValue
    }

    private fun getScrollSectionsValues(view: View) {
        // Only a ViewGroup whose first child is a ScrollManagerView is flattened. Every other view
        // counts as a single section measured by its own height.
        if ((view as? ViewGroup)?.childCount ?: 0 > 0) {
            val child = (view as? ViewGroup)?.get(0)
            if (child is ScrollManagerView) {
                // Heights are read lazily from the nested scroll manager
                for (index in 0 until child.heightFunctions.size) {
                    // Index is captured per iteration, so each lambda reads one fixed entry of the
                    // nested list at call time.
                    addHeightValues { child.heightFunctions[index].invoke() }
                }
            } else {
                addHeightValues { view.height }
            }
        } else {
            addHeightValues { view.height }
        }
    }

    internal fun addChildrenPosition(index: Int, position: Pair<Int, Int>) {
        childrenPosition[index] = position
    }

    private fun recalculateCache() {
        val updatedKey = TreeSet<Int>()
        // Once a height has changed, every following section is recalculated too
        var dirty = false
        // For example, if cached heights are 100, 200 and 300 and index 1 now measures 250, index
        // 0 is skipped, while indices 1 and 2 are both re-cached, because later positions depend
        // on earlier heights.
        heightFunctions.forEachIndexed { index, it ->
            val value = it.invoke()
            heightValues[index].let { currentValue ->
                if (currentValue != value) {
                    dirty = true
                }
                if (dirty) {
                    heightValues[index] = value
                    updatedKey.add(index)
                    addCache(index)
                }
            }
        }
    }

    private fun addHeightValues(onHeightValue: () -> Int) {
        heightFunctions.add(onHeightValue)
    }

    /**
     * Walks the parent chain upward and returns the first ScrollManagerView, or null on reaching
     * the top.
     */
    private fun findParent(view: ViewParent): ScrollManagerView? {
        return when {
            view is ScrollManagerView -> view
            view.parent != null -> findParent(view.parent)
            else -> null
        }
    }

    override fun onSectionVisibilityChanged(
        scrollInit: Int,
        scrollFinal: Int,
        orientation: ScrollReference
    ) {
        // The range is widened by one on each side. For example, a scroll from 10 to 50 gives 9
        // until 51, which covers 9 through 50.
        val range = ((scrollInit - 1) until (scrollFinal + 1))
        this.orientation = orientation
        eventsHelper.computeScrollSectionVisibility(
            scrollInit,
            scrollFinal,
            range,
            childrenPosition
        )
        eventsHelper.triggerSectionVisibilityScrollEvents(
            listener,
            orientation,
            rootView,
            this
        )
    }

    /**
     * The percent and orientation are forwarded unchanged, together with this view as the source.
     */
    override fun onScrollChanged(currentScrollPercent: Int, orientation: ScrollReference) {
        listener.onScrollChanged(currentScrollPercent, orientation, rootView, this)
    }
}
