package br.com.daldadex.iti.feature.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Inflates a layout with this group's layout params but leaves it unattached, so callers must add
 * the view themselves.
 */
internal fun ViewGroup.inflate3(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
