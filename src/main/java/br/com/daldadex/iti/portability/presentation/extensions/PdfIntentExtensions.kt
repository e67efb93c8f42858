package br.com.daldadex.iti.portability.presentation.extensions

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Opens the PDF in a viewer through the app's FileProvider, with read permission granted. */
fun File.toPdfIntent(context: Context): Intent =
    Intent(Intent.ACTION_VIEW)
        .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", this), "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
