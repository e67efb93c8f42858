package com.daldadex.ids.components.helper

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.daldadex.ids.components.extension.clearAccessibilityOrder
import com.daldadex.ids.components.extension.setAccessibilityOrder
import java.lang.ref.WeakReference

/**
 * A helper class to manage and apply accessibility focus order to views.
 * It collects views in a specific order and then applies the accessibility traversal order.
 */
class AccessibilityOrderHelper private constructor() {
    /**
     * Insertion order is the traversal order. Each entry is linked only to its direct neighbours
     * in this list.
     */
    private val orderViews = ArrayList<AccessibilityOrderView>()

    /**
     * Adds a view to the list of views to be ordered for accessibility.
     * Only visible views are added.
     *
     * @param view The view to add.
     */
    fun addView(view: View, action: ((AccessibilityNodeInfoCompat) -> Unit)? = null): AccessibilityOrderHelper {
        // Hidden views are skipped when added, so a view that becomes visible later is not part of
        // the order.
        if(view.isVisible){
            orderViews.add(AccessibilityOrderView(WeakReference(view), action))
        }
        return this
    }

    /**
     * Applies the accessibility order to the views in the list.
     * Each view is linked to the previous (top) and next (bottom) view in the list.
     */
    fun applyOrder() {
        for ((index, element) in orderViews.withIndex()) {
            element.viewRef.get()?.let { view ->
                val top: View? = orderViews.getOrNull(index - 1)?.viewRef?.get()
                val bottom: View? = orderViews.getOrNull(index + 1)?.viewRef?.get()
                view.setAccessibilityOrder(
                    bottom = bottom,
                    top = top,
                    hostViewAction = element.action
                )
            }
        }
        orderViews.forEach { element ->
            element.viewRef.clear()
        }
        // The helper is empty afterwards, so a second applyOrder call does nothing until views are
        // added again.
        orderViews.clear()
    }

    /**
     * Clears the accessibility order starting at the first view in the list
     * and releases all view references.
     */
    fun clearOrder() {
        // Only the first view receives clearAccessibilityOrder. The other entries are just
        // released.
        orderViews.firstOrNull()?.viewRef?.get()?.clearAccessibilityOrder()
        orderViews.forEach { element ->
            element.viewRef.clear()
        }
        orderViews.clear()
    }

    /**
     * The constructor is private, so instances come only from create(), and each starts empty.
     */
    companion object {
        /**
         * Creates a new instance of the AccessibilityOrderHelper.
         *
         * @return A new instance of AccessibilityOrderHelper.
         */
        fun create(): AccessibilityOrderHelper = AccessibilityOrderHelper()
    }

    /**
     * A data class that holds a reference to a view and an optional action for accessibility focus.
     *
     * @param viewRef A weak reference to the view.
     * @param action An optional lambda to perform an action on the view's accessibility info node.
     */
    private data class AccessibilityOrderView(
        val viewRef: WeakReference<View>,
        val action: ((AccessibilityNodeInfoCompat) -> Unit)?
    )
}
