package br.com.daldadex.sdk.auth_bio.builder

import androidx.annotation.StyleRes
import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsLog
import br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsResult

/**
 * The SDK's entry: the host app sets its theme, parameters and callbacks here before opening a screen.
 * Logs go to [sdkLogs] only while they are enabled (the backend's logs toggle, read by the loading screen).
 */
object BioFaceClient {

    var params: BioFaceParams? = null
    var listener: BioFaceListener? = null
    var bioResult: BiometricsResult? = null

    private var logsEnabled = false
    var sdkLogs: BiometricsLog? = null
        get() = if (logsEnabled) field else null

    @StyleRes
    var theme: Int = R.style.Ids_Theme_Iti
        private set

    fun setTheme(@StyleRes theme: Int) {
        this.theme = theme
    }

    fun setLogsEnabled(enabled: Boolean) {
        logsEnabled = enabled
    }
}
