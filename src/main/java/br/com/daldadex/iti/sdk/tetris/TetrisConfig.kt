/*
 * Holds the nullable HTTP logging level, the error tracker and a callback that receives the
 * OkHttpClient and Charon.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.tetris.charon.Charon
import br.com.daldadex.iti.sdk.tetris.charon.ErrorTracker
import okhttp3.OkHttpClient

data class TetrisConfig(
    val httpLoggingLevel: HttpLoggingLevel?,
    val afterInitialize: ((OkHttpClient, Charon) -> Unit)?,
    val errorTracker: ErrorTracker?
)
