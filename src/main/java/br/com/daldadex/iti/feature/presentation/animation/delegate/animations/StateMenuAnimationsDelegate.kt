/*
 * Declares suspend entry points that animate the menu's open and closed states for an activity.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate.animations

import android.app.Activity

interface StateMenuAnimationsDelegate {
    suspend fun animateStateOpen(activity: Activity)

    suspend fun animateStateClose(activity: Activity)
}
