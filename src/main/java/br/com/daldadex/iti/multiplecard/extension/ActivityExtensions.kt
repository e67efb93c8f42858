package br.com.daldadex.iti.multiplecard.extension

import android.app.Activity

/** Runs [block] only while the activity is still on screen (not finishing or destroyed). */
inline fun Activity.withIsAdded(block: () -> Unit) {
    if (!isFinishing && !isDestroyed) block()
}
