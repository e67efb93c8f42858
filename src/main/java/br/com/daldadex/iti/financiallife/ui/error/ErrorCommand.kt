/*
 * Common contract through which each error variant launches its error screen using an optional
 * launcher.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

interface ErrorCommand {
    fun launchErrorScreen(
        context: Context,
        state: Any?,
        launcher: ActivityResultLauncherWrapper?
    )
}
