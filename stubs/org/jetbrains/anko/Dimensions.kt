// Stand-in for Anko (org.jetbrains.anko, not served by the registries): the dimension helper the code calls.
package org.jetbrains.anko

import android.content.Context
import androidx.annotation.DimenRes

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

fun android.view.View.dimen(@DimenRes resource: Int): Int = context.dimen(resource)

/** [px] pixels in scaled pixels (sp). */
fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity
