/*
 * A Beagle server-driven widget that lays its children out in a vertical or horizontal scroll view
 * and turns the view's scroll, section, swipe and section-visibility callbacks into lists of
 * actions. buildView picks the axis, has ScrollManagerFactory build the scroll view with this
 * widget as its listener, wraps it in a flex view and observes the scrollEnabled binding. Scroll
 * and section-visibility events are matched in coroutines on the lifecycle scope using
 * defaultDispatcher, with actions run on mainDispatcher. Mutexes and fired-once lists make a
 * non-repeating condition fire at most once per widget instance. Swipe events are matched and run
 * directly on the calling thread.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.Flex
import br.com.zup.beagle.android.widget.core.FlexDirection
import br.com.zup.beagle.android.widget.core.MultiChildComponent
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style

import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollManagerListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionVisibility
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SwipeDirection
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerHorizontalView
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.ScrollManagerView
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.isValid
import com.daldadex.ids.serverdriven.extensions.isValidEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every optional constructor value may be null. buildView falls back to a vertical axis with
 * scroll bars shown, and a null condition list means that event is ignored.
 */
class IDSScrollManagerWidget(
    override val context: ContextData? = null,
    override val children: List<ServerDrivenComponent>,
    private val scrollBarEnabled: Boolean? = null,
    private val scrollDirection: ScrollAxis? = null,
    private val scrollEnabled: Bind<Boolean>? = null,
    private val onScrollChanged: List<ScrollCondition>? = null,
    private val onSectionChanged: List<SectionCondition>? = null,
    private val onStart: List<Action>? = null,
    private val onEnd: List<Action>? = null,
    private val onSwipe: List<SwipeCondition>? = null,
    private val onSectionVisibilityChanged: List<SectionVisibilityCondition>? = null,
) : WidgetView(), ContextComponent, MultiChildComponent, ScrollManagerListener {

    /**
     * VERTICAL selects ScrollManagerView with a COLUMN child direction, and HORIZONTAL selects
     * ScrollManagerHorizontalView with ROW.
     */
    enum class ScrollAxis {
        VERTICAL,
        HORIZONTAL,
    }

    enum class ScrollMoveReference {
        UP,
        DOWN,
        LEFT,
        RIGHT,
        ANY,
    }

    enum class ScrollVisibility {
        VISIBLE,
        PARTIAL_VISIBLE,
        NOT_VISIBLE,
    }

    enum class ScrollSectionReference {
        TOP,
        BOTTOM,
        START,
        END,
    }

    enum class SwipeMoveDirection {
        UP,
        DOWN,
    }

    enum class ScrollPosition {
        TOP,
        BOTTOM,
    }

    /**
     * Matched by the imported isValid extension against the current percent and orientation. When
     * shouldAlwaysExecute is false, the condition is recorded in lastScrollConditions after its
     * first run and is skipped from then on.
     */
    data class ScrollCondition(
        val startPercent: Int,
        val endPercent: Int,
        val scrollMoveReference: ScrollMoveReference,
        val actions: List<Action>,
        val shouldAlwaysExecute: Boolean = false,
    )

    /**
     * Has no fired-once tracking, so its actions run every time a matching section event arrives.
     */
    data class SectionCondition(
        val sectionIndex: Int,
        val referenceSection: ScrollSectionReference,
        val actions: List<Action>,
    )

    data class SwipeCondition(
        val scrollPosition: ScrollPosition,
        val swipeDirection: SwipeMoveDirection,
        val actions: List<Action>,
    )

    /**
     * Has no shouldAlwaysExecute flag, so every one of these conditions fires at most once.
     */
    data class SectionVisibilityCondition(
        val sectionIndex: Int,
        val sectionVisibility: ScrollVisibility,
        val scrollMoveReference: ScrollMoveReference,
        val visibilityPercentage: Int? = null,
        val actions: List<Action>,
    )

    // Conditions that already fired once and are skipped afterwards
    private val lastScrollConditions = mutableListOf<ScrollCondition>()
    /**
     * Lookups use data-class equality, so two equal conditions count as one. After the first
     * fires, an identical second entry is skipped as already fired.
     */
    private val lastSectionVisibilityConditions = mutableListOf<SectionVisibilityCondition>()

    /**
     * Marked transient so serialization of the widget skips the dispatchers. The test hook below
     * swaps them.
     */
    @Transient
    private var defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    @Transient
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    // Serialize the check and the mark of each fired-once list
    @Transient
    private val scrollMutex = Mutex()
    @Transient
    private val sectionVisibilityMutex = Mutex()

    /**
     * Points both dispatchers at one test dispatcher so launches and main-thread hops run on it.
     * defaultDispatcher is handed to the factory inside buildView, so this must be called before
     * the view is built.
     */
    internal fun setDispatcherForOnlyForTest(dispatcher: CoroutineDispatcher) {
        this.defaultDispatcher = dispatcher
        this.mainDispatcher = dispatcher
    }

    override fun buildView(rootView: RootView): View {
        val direction = scrollDirection ?: ScrollAxis.VERTICAL
        val scrollBarEnabledValue = scrollBarEnabled ?: true

        val flexDirection = if (direction == ScrollAxis.VERTICAL) {
            FlexDirection.COLUMN
        } else {
            FlexDirection.ROW
        }

        // grow = 1 lets the outer flex view fill its parent. The child style sets only the
        // direction that matches the scroll axis.
        val beagleFlexViewStyle = Style(flex = Flex(grow = 1.0))
        val styleChild = Style(flex = Flex(flexDirection = flexDirection))

        val scrollView: FrameLayout = if (direction == ScrollAxis.VERTICAL) {
            buildVerticalScrollView(rootView, scrollBarEnabledValue, styleChild)
        } else {
            buildHorizontalScrollView(rootView, scrollBarEnabledValue, styleChild)
        }

        val beagleFlexView: BeagleFlexView = ScrollManagerFactory.makeBeagleFlexView(rootView, beagleFlexViewStyle)
        beagleFlexView.addView(scrollView, beagleFlexViewStyle)

        // The safe cast means a binding change only toggles scrolling when the built view is a
        // ScrollManagerView. Any other view type ignores the update.
        scrollEnabled?.let {
            observeBindChanges(rootView, beagleFlexView, it) { isEnabled ->
                (scrollView as? ScrollManagerView)?.scrollEnabled(isEnabled)
            }
        }

        return beagleFlexView
    }

    /**
     * The factory gets this widget as listener and defaultDispatcher, so the view reports its
     * events back into the callbacks below.
     */
    private fun buildHorizontalScrollView(
        rootView: RootView,
        scrollBarEnabled: Boolean,
        styleChild: Style,
    ): ScrollManagerHorizontalView =
        ScrollManagerFactory.makeHorizontalScrollView(rootView, this, defaultDispatcher)
            .also {
                it.isNestedScrollingEnabled = true
                it.isSmoothScrollingEnabled = true
                it.isHorizontalScrollBarEnabled = scrollBarEnabled
                it.addChildrenViews(children, rootView, styleChild)
            }

    private fun buildVerticalScrollView(
        rootView: RootView,
        scrollBarEnabled: Boolean,
        styleChild: Style,
    ): ScrollManagerView =
        ScrollManagerFactory.makeScrollView(rootView, this, defaultDispatcher)
            .also {
                it.isNestedScrollingEnabled = true
                it.isSmoothScrollingEnabled = true
                it.isVerticalScrollBarEnabled = scrollBarEnabled
                it.addChildrenViews(children, rootView, styleChild)
            }

    /**
     * executeAll is called on a nullable list, so a missing onStart list is passed through as
     * null.
     */
    override fun onStart(rootView: RootView, view: View) {
        onStart.executeAll(rootView, view, "IDSScrollManagerWidget_onStart")
    }

    override fun onEnd(rootView: RootView, view: View) {
        onEnd.executeAll(rootView, view, "IDSScrollManagerWidget_onEnd")
    }

    /**
     * Each event launches its own coroutine. The lock spans the whole loop, so two quick events
     * cannot both see a once-only condition as unfired.
     */
    override fun onScrollChanged(
        currentScrollPercent: Int,
        orientation: ScrollReference,
        rootView: RootView,
        view: View,
    ) {
        onScrollChanged?.let {
            rootView.lifecycleOwner.lifecycleScope.launch(defaultDispatcher) { scrollMutex.withLock {
                it.forEach { condition ->
                    if (condition.shouldExecute(currentScrollPercent, orientation)) {
                        // Actions run on the main dispatcher while the lock is still held. The
                        // condition is recorded only after its actions return.
                        withContext(mainDispatcher){
                            condition.actions.executeAll(
                                rootView,
                                view,
                                "IDSScrollManagerWidget_onScrollChanged")
                        }

                        if (!condition.shouldAlwaysExecute) lastScrollConditions.add(condition)
                    }
                }
            } }
        }
    }

    /**
     * Example: a once-only condition that fired at 30% sits in lastScrollConditions, so a later
     * event at 40% that also passes isValid still returns false.
     */
    private fun ScrollCondition.shouldExecute(
        currentPercent: Int,
        orientation: ScrollReference,
    ): Boolean = isValid(currentPercent, orientation) && (shouldAlwaysExecute || !lastScrollConditions.contains(this))

    /**
     * There is no mutex and no fired-once list here. Every matching condition runs on each event,
     * and events launched close together may run concurrently.
     */
    override fun onSectionChanged(
        section: Int,
        referenceSection: SectionReference,
        rootView: RootView,
        view: View,
    ) {
        onSectionChanged?.let {
            rootView.lifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                it.forEach { sectionCondition ->
                    if (sectionCondition.isValid(section, referenceSection)) {
                        withContext(mainDispatcher){
                            sectionCondition.actions.executeAll(
                                rootView,
                                view,
                                "IDSScrollManagerWidget_onSectionChanged")
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other handlers, this one launches no coroutine and switches no dispatcher.
     * Actions run on whatever thread the view calls from.
     */
    override fun onSwipe(currentScrollPercent: Int, orientation: SwipeDirection, rootView: RootView, view: View) {
        onSwipe?.forEach { condition ->
            if (condition.isValid(currentScrollPercent, orientation)) {
                condition.actions.executeAll(rootView, view, "IDSScrollManagerWidget_onSwipe")
            }
        }
    }

    /**
     * One coroutine is launched per condition, and each takes the mutex on its own. The check and
     * the mark for one condition therefore cannot interleave with another event's check of that
     * same condition.
     */
    override fun onSectionVisibilityChanged(
        section: Int,
        scrollReference: ScrollReference,
        sectionVisibility: SectionVisibility,
        visibilityPercentage: Int?,
        rootView: RootView,
        view: View,
    ) {
        onSectionVisibilityChanged?.forEach { condition ->
            rootView.lifecycleOwner.lifecycleScope.launch(defaultDispatcher) { sectionVisibilityMutex.withLock {
                if (condition.isValidEvent(
                        section,
                        scrollReference,
                        sectionVisibility,
                        visibilityPercentage,
                    ) &&
                    !lastSectionVisibilityConditions.contains(
                        condition,
                    )
                ) {
                    withContext(mainDispatcher){
                        condition.actions.executeAll(
                            rootView,
                            view,
                            "IDSScrollManagerWidget_onSectionVisibilityChanged")
                        // The mark happens inside the main-dispatcher block after the actions,
                        // while the lock is still held.
                        lastSectionVisibilityConditions.add(condition)
                    }
                }
            } }
        }
    }
}
