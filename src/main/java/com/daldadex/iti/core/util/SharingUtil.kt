package com.daldadex.iti.core.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import java.io.File

/** Shares what a screen shows. */
object SharingUtil {

    /** The authority of the app's FileProvider. */
    private fun authority(activity: Activity) = "${activity.packageName}.provider"

    /**
     * Draws [view] as it is now into a PNG in the cache and offers it to the apps that take images,
     * under the chooser title [titleRes].
     */
    fun shareView(activity: Activity, view: View, @StringRes titleRes: Int) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(File(activity.cacheDir, "shared").apply { mkdirs() }, "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, authority(activity), file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, activity.getString(titleRes)))
    }
}
