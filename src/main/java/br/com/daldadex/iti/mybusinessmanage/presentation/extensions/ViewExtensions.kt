package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.view.View
import android.view.ViewGroup

/**
 * The child view (at any depth) that carries [tag], or null when none does.
 */
fun ViewGroup.findByTag(tag: String): View? = findViewWithTag(tag)

/**
 * Whether this list position is the first one.
 */
fun Int.isFirstItem(): Boolean = this == 0
