/*
 * Reads a text asset from the app's mocks folder and returns it decoded as UTF-8, or null when the
 * asset can't be opened or read.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy.extension

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

@Deprecated("This extension function should only be visible from a mock build variant.")
fun Context.readMockAsset(filename: String): String? {
    var s: String? = null
    try {
        // Mock assets live under "mocks/"; add the prefix when the caller left it out
        val fileNamePath = filename.contains("mocks/").let {
            // The check looks anywhere in the name, so "a.json" becomes "mocks/a.json" while
            // "mocks/a.json" is kept.
            if (!it) "mocks/$filename" else filename
        }

        val mock: InputStream = this.assets.open(fileNamePath)

        val size = mock.available()
        val buffer = ByteArray(size)
        mock.read(buffer)
        mock.close()
        s = String(buffer, Charset.forName("UTF-8"))
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // Stays null when an IOException was caught.
    return s
}
