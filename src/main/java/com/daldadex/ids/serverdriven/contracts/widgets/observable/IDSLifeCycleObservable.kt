/*
 * Wraps one server-driven child in a flex container and runs server-supplied action lists when the
 * container is shown or hidden. Building the view hands this widget to the lifecycle delegate as
 * its listener, then adds the child, handles onInit and attaches a global-layout watcher. The
 * delegate calls back into onViewShow and onViewHide, which run the matching lists. The first
 * layout pass that finds the container not shown detaches the watcher and finishes the delegate.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.observable

import android.view.View
import android.view.ViewTreeObserver
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.components.OnInitiableComponent
import br.com.zup.beagle.android.components.OnInitiableComponentImpl
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.Flex
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.serverdriven.extensions.executeAll

class IDSLifeCycleObservable(
    override val child: ServerDrivenComponent,
    override var context: ContextData? = null,
    private val onViewShow: List<Action>? = null,
    private val onViewHide: List<Action>? = null,
    override val onInit: List<Action>? = null
) : WidgetView(), SingleChildComponent, ContextComponent, LifeCycleEventListener,
    LifeCycleObservableDelegate by LifeCycleObservableDelegateImpl(),
    OnInitiableComponent by OnInitiableComponentImpl(onInit) {

    /**
     * With grow 1.0 and shrink 0.0, the container takes any free space along the parent's main
     * axis and never shrinks below its content.
     */
    override fun buildView(rootView: RootView): BeagleFlexView = BeagleFlexView.create(
        rootView,
        Style(flex = Flex(grow = 1.0, shrink = 0.0))
    ).apply {
        // The container, not the child, is passed as the origin view, so the show and hide actions
        // receive the container.
        observeLifeCycleOwner(rootView, this)
        addView(child)
        handleOnInit(rootView, this)
        addLayoutObservable()
    }

    // Releases the lifecycle delegate once the view is no longer shown
    private fun BeagleFlexView.addLayoutObservable() {
        // The listener removes itself before calling finishDelegate, so the delegate is finished
        // at most once per container even though layout passes keep firing. isShown is false when
        // this view or any ancestor is not visible, or when the view is detached.
        val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isShown) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    finishDelegate()
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * A null list runs nothing; the tag string is passed to executeAll with the actions.
     */
    override fun onViewShow(rootView: RootView, originView: View) {
        onViewShow?.executeAll(
            rootView,
            originView,
            "IDSLifeCycleObservable_onViewShow")
    }

    override fun onViewHide(rootView: RootView, originView: View) {
        onViewHide?.executeAll(
            rootView,
            originView,
            "IDSLifeCycleObservable_onViewHide")
    }

    private fun observeLifeCycleOwner(rootView: RootView, originView: View) {
        initializeDelegate(rootView, originView, this@IDSLifeCycleObservable)
    }
}
