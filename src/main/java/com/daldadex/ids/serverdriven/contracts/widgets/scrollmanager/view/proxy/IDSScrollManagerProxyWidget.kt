/*
 * A server-driven widget that shows its children in a scrolling view and turns scroll and
 * section-visibility events into server-defined actions. buildView picks a vertical or horizontal
 * proxy view from the flex direction and passes the widget itself as the listener, so those views
 * call back into onScrollChanged and onSectionVisibilityChanged. Each callback launches work in
 * the root view's lifecycle scope on the default dispatcher. It checks conditions under a lock on
 * a per-instance list of conditions that already fired, then switches to the main dispatcher to
 * run their actions.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.proxy

import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.FlexDirection
import br.com.zup.beagle.android.widget.core.MultiChildComponent
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.IDSScrollManagerWidget.ScrollCondition
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.IDSScrollManagerWidget.SectionVisibilityCondition
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollEventsListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionVisibility
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.isValid
import com.daldadex.ids.serverdriven.extensions.isValidEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IDSScrollManagerProxyWidget(
    override val children: List<ServerDrivenComponent>,
    override val context: ContextData? = null,
    val onScrollChanged: List<ScrollCondition>? = null,
    val onSectionVisibilityChanged: List<SectionVisibilityCondition>? = null
) : WidgetView(),
    ContextComponent,
    MultiChildComponent,
    ScrollEventsListener {

    /**
     * Holds one-shot scroll conditions that have fired. Lookups use equals, so two equal
     * conditions share one entry for the life of this widget.
     */
    private val lastScrollConditions: MutableList<ScrollCondition> = mutableListOf()

    private val lastSectionVisibilityConditions: MutableList<SectionVisibilityCondition> = mutableListOf()

    /**
     * Both dispatchers are vars so tests can swap them. The default one is also handed to the
     * proxy views, so a swap only reaches views built after it.
     */
    private var defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Putting both on one dispatcher lets a test drive the checks and the actions on a single
     * thread.
     */
    internal fun setDispatcherForOnlyForTest(dispatcher: CoroutineDispatcher) {
        this.defaultDispatcher = dispatcher
        this.mainDispatcher = dispatcher
    }

    override fun buildView(rootView: RootView): View {
        // Only COLUMN and COLUMN_REVERSE give a vertical view. A null style, a null flex or any
        // other direction falls through to the horizontal view.
        return if (style?.flex?.flexDirection == FlexDirection.COLUMN || style?.flex?.flexDirection == FlexDirection.COLUMN_REVERSE) {
            ScrollProxyView(rootView, children, style, this, defaultDispatcher)
        } else {
            ScrollProxyHorizontalView(rootView, children, style, this, defaultDispatcher)
        }
    }

    override fun onScrollChanged(
        currentScrollPercent: Int,
        orientation: ScrollReference,
        rootView: RootView,
        view: View
    ) {
        // A null condition list launches nothing. One coroutine walks all conditions in list
        // order, so each match's actions finish on main before the next condition is checked.
        onScrollChanged?.let { scrollConditions ->
            rootView.lifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                scrollConditions.forEach { scrollCondition ->
                    // Only one-shot conditions are recorded, before their actions run, so
                    // shouldExecute skips them on later events. Conditions with
                    // shouldAlwaysExecute fire on every matching event.
                    val execute = synchronized(lastScrollConditions) {
                        // shouldExecute reads lastScrollConditions, so it runs inside this lock to
                        // keep check and record atomic. For example, two events at 50% arriving
                        // together could otherwise both find the condition unrecorded and run its
                        // actions twice.
                        shouldExecute(scrollCondition, currentScrollPercent, orientation) &&
                            (scrollCondition.shouldAlwaysExecute || lastScrollConditions.add(scrollCondition))
                    }
                    if (execute) {
                        withContext(mainDispatcher) {
                            scrollCondition.actions.executeAll(
                                rootView,
                                view,
                                "IDSScrollManagerProxyWidget_onScrollChanged"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onSectionVisibilityChanged(
        section: Int,
        scrollReference: ScrollReference,
        sectionVisibility: SectionVisibility,
        visibilityPercentage: Int?,
        rootView: RootView,
        view: View
    ) {
        // Unlike scroll events, each condition gets its own coroutine, so actions of different
        // matching conditions have no fixed order between them.
        onSectionVisibilityChanged?.let { sectionVisibilityConditions ->
            sectionVisibilityConditions.forEach { sc ->
                rootView.lifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                    // Every section condition is recorded before its actions run, so each one
                    // runs at most once per widget instance.
                    if (sc.isValidEvent(
                            section,
                            scrollReference,
                            sectionVisibility,
                            visibilityPercentage
                        ) && synchronized(lastSectionVisibilityConditions) {
                            // add on a list always returns true, so contains is what stops a
                            // second run of an already recorded condition.
                            !lastSectionVisibilityConditions.contains(sc) && lastSectionVisibilityConditions.add(sc)
                        }
                    ) {
                        withContext(mainDispatcher) {
                            sc.actions.executeAll(
                                rootView,
                                view,
                                "IDSScrollManagerProxyWidget_onSectionVisibilityChanged"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The caller must hold the lock on lastScrollConditions. For example, a one-shot condition
     * already in the list returns false even when its percent and orientation match.
     */
    private fun shouldExecute(
        scrollCondition: ScrollCondition,
        currentPercent: Int,
        orientation: ScrollReference
    ): Boolean =
        scrollCondition.isValid(currentPercent, orientation)
                && (scrollCondition.shouldAlwaysExecute || !lastScrollConditions.contains(scrollCondition))
}
