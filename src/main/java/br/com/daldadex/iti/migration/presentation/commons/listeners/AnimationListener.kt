/*
 * Extends the platform view-animation listener with empty start and repeat callbacks, so
 * implementers only need to supply onAnimationEnd.
 */
package br.com.daldadex.iti.migration.presentation.commons.listeners

import android.view.animation.Animation

interface AnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
