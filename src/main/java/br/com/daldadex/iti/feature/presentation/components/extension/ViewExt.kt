/*
 * Builds server-driven widgets into views, adds them to a ViewGroup under a given id, and later
 * shows or hides those children by that id. The lookup helpers only check the ids of direct
 * children, so a widget is found only if its id was set when it was built. One builder also hides
 * the keyboard when the innermost content view is touched.
 */
package br.com.daldadex.iti.feature.presentation.components.extension

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import br.com.daldadex.iti.feature.presentation.extension.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.ViewConvertable
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.elrerix.core.extensions.isAccessibilityEnabled

object ViewExt {

    fun ViewGroup.createWidgetToView(
        rootView: RootView,
        widget: ViewConvertable,
        idView: Int
    ): View {
        // The built view gets its id and is added to the receiver, and is also returned so the
        // caller can keep a reference to it.
        return widget.buildView(rootView).apply {
            id = idView
            this@createWidgetToView.addView(this)
        }
    }

    fun ViewGroup.buildWidgetToView(
        rootView: RootView,
        widget: ServerDrivenComponent
    ) {
        this.addView(
            widget.toBeagleFlexView(rootView)
        )
    }

    fun ViewGroup.buildWidgetToView(
        rootView: RootView,
        widget: ServerDrivenComponent,
        idView: Int
    ) {
        this.addView(
            widget.toBeagleFlexView(rootView).apply {
                id = idView
            }
        )
    }

    fun ViewGroup.buildBodyDefaultAndHideKeyboardWhenTouchListener(
        rootView: RootView,
        widget: ServerDrivenComponent,
        idView: Int
    ) {
        // The listener goes three levels down, always at child index 0; if any level is missing or
        // is not a ViewGroup, the widget is still added but gets no listener.
        this.addView(
            widget.toBeagleFlexView(rootView).apply {
                id = idView
            }.also {
                (it.getChildAt(0) as? ViewGroup?)?.let { viewGroupFrameLayout ->
                    (viewGroupFrameLayout.getChildAt(0) as? ViewGroup?)?.let { viewGroupFrameLayoutView ->
                        viewGroupFrameLayoutView.getChildAt(0)?.let { touchView ->
                            hideKeyboardWhenTouchListener(touchView)
                        }
                    }
                }
            }
        )
    }

    fun LinearLayout.setOrientationVertical() {
        this.orientation = LinearLayout.VERTICAL
    }

    fun ViewGroup.showWidgetById(idView: Int) {
        this.children.findById(idView)?.show()
    }

    fun ViewGroup.hideWidgetById(idView: Int) {
        this.children.findById(idView)?.hide()
    }

    infix fun ViewGroup.findById(idView: Int) = this.children.findById(idView)

    infix fun View.findById(idView: Int) = if (this.id == idView) this else null

    /**
     * Returns the first view whose id equals idView, or null; nested views are not searched.
     */
    infix fun Sequence<View>.findById(idView: Int) =
        firstOrNull { it findById idView != null }

    fun hideKeyboardWhenTouchListener(view: View) {
        // When accessibility is enabled, no touch listener is set.
        if (view.context.isAccessibilityEnabled()) {
            return
        }
        view.setOnTouchListener { _, _ ->
            hideKeyboard(view.context)
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return@setOnTouchListener false
        }
    }
}
