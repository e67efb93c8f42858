package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Taps anywhere on [parent] reach this view (a touch delegate over the parent's whole area). */
fun View.extendTouchArea(parent: View) {
    parent.post {
        val area = Rect()
        parent.getHitRect(area)
        area.offsetTo(0, 0)
        parent.touchDelegate = TouchDelegate(area, this)
    }
}

/** At least [size] dp wide and high, so the view is an accessible touch target. */
fun View.setMinTouchSize(size: Int) {
    val pixels = (size * resources.displayMetrics.density).toInt()
    minimumWidth = pixels
    minimumHeight = pixels
}
