package br.com.daldadex.iti.sdk.tetris.charon.extension

import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Response

/** Whether the call failed (any status outside 2xx). */
fun Response.isFailure() = !isSuccessful

/** Whether the server refused the call because the Charon session expired. */
fun Response.isSessionExpired() = code == HTTP_UNAUTHORIZED
