/*
 * Context helpers that resolve theme attributes to resource IDs or drawables, and read asset files
 * as UTF-8 text. The attribute lookups write into a TypedValue, which callers may pass in so one
 * instance is reused across calls.
 */
package br.com.daldadex.iti.feature.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

internal fun Context.resolveResourceId(
    @AttrRes attrId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    return typedValue.resourceId
}

internal fun Context.resolveDrawable(
    @AttrRes attrId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Drawable {

    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    val resourceId = typedValue.resourceId
    // A null drawable becomes a NotFoundException that names the resource ID, so callers get
    // either a non-null Drawable or an exception.
    return ContextCompat.getDrawable(this, resourceId)
        ?: throw Resources.NotFoundException("Cannot load drawable $resourceId")
}

internal fun Context.readAssetText(filename: String): String? {
    var result: String? = null
    try {
        val assets = this.assets
        val inputStream: InputStream = assets.open(filename)
        // The buffer size comes from available(), and a single read call fills it.
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        result = String(buffer, Charset.forName("UTF-8"))
    } catch (exception: IOException) {
        exception.printStackTrace()
    }
    // Stays null when opening or reading throws an IOException, which is only printed, so callers
    // must handle a null result.
    return result
}
