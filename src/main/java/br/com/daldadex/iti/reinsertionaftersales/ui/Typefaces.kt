/*
 * Loads font resources by id through ResourcesCompat and caches them in one shared map, returning
 * null when loading fails.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

internal object Typefaces {

    private val typefaceCache = hashMapOf<Int, Typeface?>()

    fun loadTypeface(context: Context, @FontRes id: Int): Typeface? {
        // Only non-null fonts are stored, so a failed or null load is retried on the next call.
        if (typefaceCache[id] == null) {
            try {
                ResourcesCompat.getFont(context, id)?.run {
                    typefaceCache[id] = this
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return typefaceCache[id]
    }
}
