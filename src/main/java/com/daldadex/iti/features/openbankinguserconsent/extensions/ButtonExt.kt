/*
 * Widens a button's touch target to a containing view through a TouchDelegate set on that view.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.Button

// Lets touches anywhere inside [parent] reach this button
fun Button.expandHitAreaToView(parent: View) {
    parent.post {
        val parentRect = Rect()
        val surroundingRect = Rect()

        parent.getHitRect(parentRect)
        this.getHitRect(surroundingRect)
        // Delegate bounds use the parent's own coordinates, so the rectangle from 0,0 to its width
        // and height spans all of it.
        surroundingRect.left = 0
        surroundingRect.top = 0
        surroundingRect.right = parentRect.width()
        surroundingRect.bottom = parentRect.height()

        parent.touchDelegate = TouchDelegate(surroundingRect, this)
    }
}
