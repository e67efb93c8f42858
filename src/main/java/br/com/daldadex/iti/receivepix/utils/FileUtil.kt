package br.com.daldadex.iti.receivepix.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtil {
    /** A content Uri other apps may read, through the app's FileProvider. */
    fun createUri(context: Context, filePath: String): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", File(filePath))
}
