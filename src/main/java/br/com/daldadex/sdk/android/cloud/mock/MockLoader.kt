package br.com.daldadex.sdk.android.cloud.mock

import java.io.InputStream

/** Opens the mocked answer file at a path. */
interface MockLoader {
    fun load(path: String): InputStream
}
