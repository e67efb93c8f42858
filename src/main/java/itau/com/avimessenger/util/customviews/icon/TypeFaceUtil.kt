/*
 * Applies asset fonts to TextViews by path, caching each loaded Typeface in a shared map keyed by
 * asset path. Views that use the same font then reuse one instance instead of re-reading the file.
 */
package itau.com.avimessenger.util.customviews.icon

import android.content.res.AssetManager
import android.graphics.Typeface
import android.widget.TextView

class TypeFaceUtil {

    object Fonts {

        const val ITAU_ICONS = "fonts/itaufonts_master_24px_v21.ttf"
    }

    companion object {

        private val FONTS_CACHE = HashMap<String, Typeface>()

        fun setTypeFaceIcon(view: TextView, font: String) {
            val assets: AssetManager  = view.context.assets
            view.typeface = load(assets, font)
        }

        private fun load(assetManager: AssetManager, filePath: String): Typeface? {
            // The first request for a path creates and stores the typeface, and later requests
            // return the stored one.
            return if (!FONTS_CACHE.containsKey(filePath)) {
               val typeface = Typeface.createFromAsset(assetManager, filePath)
                FONTS_CACHE[filePath] = typeface
                typeface
            } else {
                FONTS_CACHE[filePath]
            }
        }
    }
}
