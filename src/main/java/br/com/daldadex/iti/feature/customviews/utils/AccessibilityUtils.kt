package br.com.daldadex.iti.feature.customviews.utils

import android.view.View

/** Reads the view as its state followed by its text, e.g. "selected, 3 installments". */
fun View.setAccessibilityInfo(state: String, description: String) {
    contentDescription = if (state.isEmpty()) description else "$state, $description"
}

/** Same reading as setAccessibilityInfo, for the toggle buttons. */
fun View.describeView(state: String, text: String) = setAccessibilityInfo(state, text)
