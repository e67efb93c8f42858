/*
 * Wraps server-driven content in a vertical NestedScrollView and reports scroll progress, start,
 * end, swipes and section changes to a ScrollManagerListener. Each section is one entry in
 * heightFunctions, and its index is the key used by the height, total and position caches. Every
 * scroll event updates the orientation, launches a coroutine that caches any new section heights,
 * moves the top-edge and bottom-edge section indexes, and then emits percent and visibility
 * events. Layout changes rebuild the caches from the first section whose height differs, and one
 * global-layout pass sets the starting bottom-edge index. Sections must be registered, through
 * addChildrenViews or addHeightValues, before the first layout for that pass to see them.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.VisibleForTesting
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style

import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.ScrollManagerFactory
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.computeScrollSectionVisibility
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.getChildStartAndEndPositions
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions.triggerSectionVisibilityScrollEvents
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.InnerScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.OnSwipeListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollEventsListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.EventsHelper
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollManagerPercentageEvent
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SwipeDirection
import com.daldadex.ids.serverdriven.extensions.getTotal
import com.daldadex.ids.serverdriven.extensions.isScreenReaderEnabled

import java.util.TreeSet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class ScrollManagerView internal constructor(
    private val rootView: RootView,
    private val listener: ScrollManagerListener,
    private val dispatcher: CoroutineDispatcher
) : NestedScrollView(rootView.context) {

    /**
     * One lazy height reader per section, with the list index as the section key. It is public so
     * that an outer ScrollManagerView can reuse these readers when this view is nested as its
     * first child.
     */
    val heightFunctions = mutableListOf<() -> Int>()
    private val innerScrollManagerListener = mutableListOf<InnerScrollManagerListener>()
    /**
     * Last height seen for each section key, used to tell whether a section has changed.
     */
    private val heightValues = hashMapOf<Int, Int>()
    /**
     * Result of heightFunctions.getTotal(key) for each cached key, used by the detectors as the
     * boundary of that section.
     */
    private val totalHeightValues = hashMapOf<Int, Int>()
    private val childrenPosition = hashMapOf<Int, Pair<Int, Int>>()
    private var scrollEnabled = true
    /**
     * Last percent event built in the middle-of-scroll branch, kept so that identical consecutive
     * events are not emitted again.
     */
    private var scrollChangedDataLast: ScrollManagerPercentageEvent? = null
    private val gestureDetector: GestureDetectorCompat by lazy { buildGestureDetector() }
    private val eventsHelper by lazy { EventsHelper() }

    private var orientation = ScrollReference.UP
    private var sectionReference = SectionReference.NONE

    //tratamento de ultima section em borda
    private var lastIndexSectionTop: Int = 0
    /**
     * -1 means no section is reached yet. The missing total then falls back to -1, so the first
     * upward scroll at any position of 0 or more moves the index to 0.
     */
    private var lastIndexSectionBottom: Int = -1

    companion object {
        private const val MAX_VALUE_SCROLL = 100F
    }

    init {
        // Overscroll effects are disabled.
        overScrollMode = View.OVER_SCROLL_NEVER

        // Every layout pass rechecks all section heights through recalculateCache.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> recalculateCache() }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the initial bottom-index pass runs only once,
                // after the first layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                //valor para tratamento do ultimo bottom section no top na inicialização
                var lastHeightSection = 0

                // Each section's total is passed on as the lower bound for the next one, so the
                // last section whose range holds the viewport bottom wins. Example: totals 500 and
                // 1200 with a bottom of 800 skip key 0 (800 >= 500) and set lastIndexSectionBottom
                // to 1.
                heightFunctions.forEachIndexed { key, _ ->
                    lastHeightSection = getBottomLastIndexTotalHeight(height + scrollY, key, lastHeightSection)
                }
            }
        })
    }

    /**
     * A null value leaves the current setting unchanged.
     */
    fun scrollEnabled(value: Boolean?) {
        value?.let {
            scrollEnabled = value
        }
    }

    //scroller screen reader
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With a screen reader on, swipes are not detected and scroll blocking is ignored, so the
        // view scrolls normally for accessibility navigation.
        if (context.isScreenReaderEnabled().not()) {
            gestureDetector.onTouchEvent(ev)
            // Consuming the event here stops the parent class from scrolling while the gesture
            // detector still sees the touch.
            if (!scrollEnabled) return true
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (context.isScreenReaderEnabled().not()) {
            gestureDetector.onTouchEvent(ev)
            // Not intercepting lets children receive touches while scrolling is disabled.
            if (!scrollEnabled) return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    //observer
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // UP means scrollY grew. An unchanged scrollY counts as DOWN.
        orientation = getScrollingOrientation(t, oldt)

        // Heights are re-read on every scroll, so sections measured late still end up in the
        // caches.
        executeAnimation()

        // The bottom detector runs first, so sectionReference is left as TOP after both calls.
        onSectionBottomDetector(orientation)
        onSectionTopDetector(orientation)

        //scroll top and bottom
        when {
            // When content cannot scroll in either direction, this branch wins and onEnd is
            // reported rather than onStart.
            !this.canScrollVertically(1) -> {
                listener.onEnd(rootView = rootView, view = this)
                computeScrollSectionsVisibility()
            }
            !this.canScrollVertically(-1) -> {
                listener.onStart(rootView = rootView, view = this)
                computeScrollSectionsVisibility()
            }
            else -> {
                val percentEvent = ScrollManagerPercentageEvent(provideScrollPercent(), orientation)

                // With no previous event it always emits. Otherwise it emits only when isEqual
                // says the new event differs from the last one.
                val shouldEmitEvent = scrollChangedDataLast?.isEqual(percentEvent)?.not() ?: true
                scrollChangedDataLast = percentEvent
                if (shouldEmitEvent) {
                    listener.onScrollChanged(percentEvent.percent, percentEvent.orientation, rootView, this)
                    innerScrollManagerListener.forEach {
                        it.onScrollChanged(percentEvent.percent, percentEvent.orientation)
                    }
                    computeScrollSectionsVisibility()
                }
            }
        }

        // Runs on every scroll change, whichever branch was taken above.
        triggerScrollEvents()
    }

    private fun computeScrollSectionsVisibility() {
        val scrollViewTop = scrollY
        val scrollViewBottom = scrollViewTop + height

        //intervalo visível do scroll com margem de 1px em cada borda
        val positionRange = (scrollViewTop - 1) until (scrollViewBottom + 1)

        // Nothing is computed until executeAnimation or recalculateCache has cached at least one
        // total.
        if (totalHeightValues.size == 0) return

        innerScrollManagerListener.forEach { it.onSectionVisibilityChanged(scrollViewTop, scrollViewBottom, orientation) }

        eventsHelper.computeScrollSectionVisibility(scrollViewTop, scrollViewBottom, positionRange, childrenPosition)
    }

    private fun triggerScrollEvents(){
        // The listener must also implement ScrollEventsListener, or this cast throws.
        eventsHelper.triggerSectionVisibilityScrollEvents(
            listener as ScrollEventsListener,
            orientation,
            rootView,
            this
        )
    }

    /**
     * Each direct child of the new flex container becomes one or more sections, registered before
     * the container is added. Their heights are read later through the stored lambdas.
     */
    fun addChildrenViews(children: List<ServerDrivenComponent>, rootView: RootView, styleChild: Style) {
        val contentBf = ScrollManagerFactory.makeBeagleFlexView(rootView, styleChild)
        contentBf.addView(children, false)
        contentBf.setHeightAutoAndDirtyAllViews()

        //percorre os childrens da view para adicionar em metodo de cada section
        contentBf.children.forEach { child ->
            getScrollSectionsValues(child)
        }

        this.addView(contentBf)
    }

    internal fun setInnerScrollListener(listener: InnerScrollManagerListener) {
        innerScrollManagerListener.add(listener)
    }

    /**
     * When the first child is a ScrollManagerView, its sections are flattened into this view. For
     * example, an inner view with three sections adds three keys here, each reading the inner
     * reader by index on every call.
     */
    private fun getScrollSectionsValues(view: View) {
        val parent = view as? ViewGroup
        //quando o primeiro filho é um ScrollManagerView, usa as alturas das sections dele
        if (parent != null && parent.childCount > 0) {
            val child = parent[0]
            if (child is ScrollManagerView) {
                val sectionsContainer = child.heightFunctions.size

                for (index in 0 until sectionsContainer) {
                    addHeightValues {
                        child.heightFunctions[index].invoke()
                    }
                }
            } else {
                addHeightValues { view.height }
            }
        } else {
            addHeightValues { view.height }
        }
    }

    /**
     * Call order sets the section keys, and keys from addChildrenViews and direct calls share one
     * sequence.
     */
    fun addHeightValues(onHeightValue: () -> Int) {
        heightFunctions.add(onHeightValue)
    }

    private fun buildGestureDetector(): GestureDetectorCompat {
        // Swipe values are reported with the current scroll percent. A zero value produces no
        // event.
        val listener = OnSwipeListener(onSwipe = {
            this.getSwipeDirection(it)?.let { swipeDirection ->
                this@ScrollManagerView.listener.onSwipe(provideScrollPercent(), swipeDirection, rootView, this)
            }
        }, scrollAxis = OnSwipeListener.ScrollAxis.VERTICAL)
        return GestureDetectorCompat(context, listener)
    }

    private fun getSwipeDirection(valueAxis: Float): SwipeDirection? {
        return when {
            // A positive value on the vertical axis maps to UP.
            valueAxis > 0 -> SwipeDirection.UP
            valueAxis < 0 -> SwipeDirection.DOWN
            else -> null
        }
    }

    private fun getScrollingOrientation(currentScrollY: Int, oldScrollY: Int): ScrollReference {
        //verdadeiro => up // falso => down
        return if (currentScrollY - oldScrollY > 0) ScrollReference.UP else ScrollReference.DOWN
    }

    private fun provideScrollPercent(): Int {
        val scaleOffset = this.computeVerticalScrollOffset()
        val scaleExtent = this.computeVerticalScrollExtent()
        val scaleRange = this.computeVerticalScrollRange()

        // Example: offset 300, extent 800 and range 1400 give 100 * 300 / 600 = 50.
        return (MAX_VALUE_SCROLL * scaleOffset / (scaleRange - scaleExtent)).toInt()
    }

    /**
     * Heights are read on the injected dispatcher and cached on the main thread, as layout changes
     * are, in the lifecycle scope, so it stops with the lifecycle.
     */
    private fun executeAnimation() = rootView.lifecycleOwner.lifecycleScope.launch {
        // The height readers run on the injected dispatcher. The results are written to the caches
        // back in the lifecycle scope.
        val heights = withContext(dispatcher) { heightFunctions.map { it() } }
        heights.forEachIndexed { key, height ->
            addCache(key, height)
        }
    }

    private fun addCache(key: Int, totalHeightSection: Int) {
        // Once a key has a total, this path never changes it. Height changes are handled by
        // recalculateCache instead.
        if (totalHeightValues.containsKey(key)) return

        heightValues[key]?.let {
            if (it == totalHeightSection) return
        }

        heightValues[key] = totalHeightSection

        addCache(key)
    }

    private fun addCache(key: Int) {
        totalHeightValues[key] = heightFunctions.getTotal(key)

        // If no start and end positions are returned, the old childrenPosition entry for the key
        // is kept.
        childrenPosition[key] = getChildStartAndEndPositions(totalHeightValues[key], heightValues[key]) ?: return
    }

    private fun recalculateCache() {
        val updatedSections = TreeSet<Int>()
        //a partir da primeira section alterada, as seguintes também são recalculadas
        var shouldInvalidate = false
        // A key with no cached height counts as changed, so the first pass refreshes every
        // section. Example: cached heights 300, 500, 400 and new heights 300, 600, 400 refresh
        // keys 1 and 2.
        heightFunctions.forEachIndexed { key, childHeight ->
            val totalHeightSection = childHeight()
            val heightChanged = heightValues[key]?.let {
                it != totalHeightSection
            } ?: true

            if (heightChanged) {
                shouldInvalidate = true
            }

            if (shouldInvalidate) {
                heightValues[key] = totalHeightSection
                updatedSections.add(key)
                addCache(key)
            }
        }

        invalidateLastSectionsWhenChangeHeightSectionChild(updatedSections)
    }

    //recalcular o lastIndexSectionBottom quando section sofrer alteração de height
    private fun invalidateLastSectionsWhenChangeHeightSectionChild(sectionsChanged: TreeSet<Int>) {
        if (sectionsChanged.isEmpty()) return

        // When every section changed, as on the first pass, the bottom index is left alone.
        if (sectionsChanged.size == heightValues.size) return

        // Only the lowest changed key matters, because the TreeSet keeps keys sorted.
        sectionsChanged.first().let {
            invalidateLastIndexSectionBottom(it)
        }
    }

    //Quando a referência for BOTTOM, o scroll for para cima e uma section anterior alterar o height, então atualiza lastIndexSectionBottom
    private fun invalidateLastIndexSectionBottom(firstSectionChanged: Int) {
        // The index can only move back, and only toward a section that changed below the current
        // one.
        if (sectionReference != SectionReference.BOTTOM || orientation != ScrollReference.UP || lastIndexSectionBottom <= firstSectionChanged) return

        lastIndexSectionBottom = firstSectionChanged
    }

    //detecta o bottom em border para validar proxima ocorrencia se for top
    private fun getBottomLastIndexTotalHeight(bottomDetector: Int, key: Int, lastHeightSection: Int): Int {
        val totalHeightSection = heightFunctions.getTotal(key)

        // The key is taken only when previous total < bottomDetector < this total.
        if ((lastHeightSection + 1 > bottomDetector || bottomDetector >= totalHeightSection).not()) {
            lastIndexSectionBottom = key
        }

        return totalHeightSection
    }

    //validação para scroll top
    private fun onSectionTopDetector(orientation: ScrollReference) {
        sectionReference = SectionReference.TOP

        val scrollPosition = this.scrollY

        // The index moves at most one section per scroll event. Example: totals 500 and 1200,
        // index 0, scrollY 520 moving UP set the index to 1 and report it as TOP.
        if (scrollPosition > totalHeightValues[lastIndexSectionTop] ?: 0 && orientation == ScrollReference.UP) {
            lastIndexSectionTop += 1
            listener.onSectionChanged(lastIndexSectionTop, sectionReference, rootView, this)
        } else if (scrollPosition < totalHeightValues[lastIndexSectionTop - 1] ?: 0 && orientation == ScrollReference.DOWN) {
            lastIndexSectionTop -= 1
            listener.onSectionChanged(lastIndexSectionTop, sectionReference, rootView, this)
        }
    }

    //Validação para scroll bottom
    private fun onSectionBottomDetector(orientation: ScrollReference) {
        sectionReference = SectionReference.BOTTOM

        // Uses the viewport's bottom edge instead of scrollY, with -1 as the fallback for missing
        // totals.
        val scrollPosition = this.getHeight() + this.scrollY

        if (scrollPosition > totalHeightValues[lastIndexSectionBottom] ?: -1 && orientation == ScrollReference.UP) {
            lastIndexSectionBottom += 1
            listener.onSectionChanged(lastIndexSectionBottom, sectionReference, rootView, this)
        } else if (scrollPosition < totalHeightValues[lastIndexSectionBottom - 1] ?: -1 && orientation == ScrollReference.DOWN) {
            lastIndexSectionBottom -= 1
            listener.onSectionChanged(lastIndexSectionBottom, sectionReference, rootView, this)
        }
    }

    /**
     * Returns the constructor arguments for test checks.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getObjectsFromInitialization() = Triple(rootView, listener, dispatcher)
}
