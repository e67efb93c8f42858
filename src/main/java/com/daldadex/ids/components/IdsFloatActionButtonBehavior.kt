package com.daldadex.ids.components

import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Anchors the [IdsFloatActionButton] to the bottom when no gravity is set.
 */
class IdsFloatActionButtonBehavior : CoordinatorLayout.Behavior<IdsFloatActionButton>() {

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        // Only an unset gravity is replaced; a gravity given in the layout params is kept.
        if (params.gravity == Gravity.NO_GRAVITY) {
            params.gravity = Gravity.BOTTOM
        }
    }
}
