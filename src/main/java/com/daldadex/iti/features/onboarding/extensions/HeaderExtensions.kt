package com.daldadex.iti.features.onboarding.extensions

import android.app.Activity
import android.view.View

/**
 * Header close button of a screen opened outside the onboarding flow (secondary flow): shown, and a
 * tap closes the screen.
 */
fun View.setupCloseButton() {
    visibility = View.VISIBLE
    isClickable = true
    setOnClickListener { (context as? Activity)?.finish() }
}
