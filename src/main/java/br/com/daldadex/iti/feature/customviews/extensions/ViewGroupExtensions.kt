/*
 * Inflates a layout using this ViewGroup for layout params, leaving attachment to the caller.
 */
package br.com.daldadex.iti.feature.customviews.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateLayout(@LayoutRes layoutResId: Int): View = LayoutInflater.from(context).inflate(layoutResId, this, false)
