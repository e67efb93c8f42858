package br.com.daldadex.iti.sdk.tetris2

import br.com.daldadex.iti.sdk.tetris2.charon.Charon
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import okhttp3.OkHttpClient

/**
 * general configuration class used to pass all needed configuration to [Tetris.initialize]
 *
 * @param httpLoggingLevel the HTTP logging level
 * @param okHttpClientBuilder a callback to allow external customization of Tetris's [OkHttpClient.Builder]
 * @param errorTracker implementation of the [ErrorTracker] to be used
 * @param afterInitialize called with the Charon [OkHttpClient] and the [Charon] instance once initialization finishes
 */
data class TetrisConfig(
    val httpLoggingLevel: HttpLoggingLevel,
    val okHttpClientBuilder: ((OkHttpClient.Builder) -> Unit)?,
    val errorTracker: ErrorTracker,
    val afterInitialize: ((OkHttpClient, Charon) -> Unit)?
)
