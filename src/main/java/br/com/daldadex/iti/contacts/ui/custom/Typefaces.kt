/*
 * Loads fonts from resource ids and keeps them in a process-wide map, so later calls for the same
 * id reuse the loaded Typeface.
 */
package br.com.daldadex.iti.contacts.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

internal object Typefaces {

    private val cache = hashMapOf<Int, Typeface>()

    fun loadTypeface(context: Context, resId: Int): Typeface? {
        // A font that loads as null is not stored, so every later call for that id tries to load
        // it again.
        if (cache[resId] == null) {
            try {
                ResourcesCompat.getFont(context, resId)?.let {
                    cache[resId] = it
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                return null
            }
        }
        return cache[resId]
    }

}
