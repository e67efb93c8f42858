package br.com.daldadex.iti.feature.presentation.components.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import br.com.daldadex.iti.feature.presentation.components.menugrid.model.MenuGridWidgetInfo
import br.com.daldadex.iti.feature.presentation.extension.collectWithLifecycle
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.view.custom.InternalBeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.ViewConvertable
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.serverdriven.extensions.toView
import kotlinx.coroutines.flow.StateFlow

// Responsible to work as is the AppCompatActivity.lifecycleScope.collect().
// Ok, in this case, it uses the RootView which acts as lifecycleOwner.
internal fun <T> RootView.collect(
    stateFlow: StateFlow<T>,
    block: (T) -> Unit
) {
    collectWithLifecycle(
        lifecycleOwner,
        stateFlow,
        Lifecycle.State.CREATED
    ) { block(it) }
}

// Convert a displayable component to the BeagleFlex view.
internal fun ServerDrivenComponent.toBeagleFlexView(rootView: RootView): BeagleFlexView =
    BeagleFlexView.create(rootView).also {
        it.addView(this)
    }

// Responsible for creating a view from the ServerDrivenComponent and the Context (an AppCompatActivity).
internal fun ServerDrivenComponent.createView(context: Context): FrameLayout =
    this.toView(context as AppCompatActivity).also {
        it.setHeightAutoAndDirtyAllViews()
    }

// Marks the InternalBeagleFlexView found in the first child of the first child as height auto
// and dirties all its views; a missing child is ignored.
internal fun ViewGroup.setHeightAutoAndDirtyAllViews() {
    // Only the index lookups can throw here, so an empty container or an empty first child leaves
    // the views unchanged.
    try {
        (this[0] as? ViewGroup)?.get(0)?.let { gen ->
            (gen as? InternalBeagleFlexView)?.also {
                it.setHeightAutoAndDirtyAllViews()
            }
        }
    } catch (e: IndexOutOfBoundsException) {
    }
}

internal fun List<MenuGridWidgetInfo>.toViews(rootView: RootView): MutableList<View> {
    // Each item's content must be a ViewConvertable or the cast throws; items map in order, each
    // view filling its parent, and an empty list gives an empty list.
    return this.asSequence().map { info ->
        (info.content as ViewConvertable).buildView(rootView)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
    }.toMutableList()
}
