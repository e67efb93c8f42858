/*
 * Reads a whole file into memory and returns its bytes as a Base64 string, choosing the encoder by
 * Android API level.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import android.os.Build
import java.io.File
import java.util.Base64

class EncodeImageUseCaseImpl : EncodeImageUseCase {
    override fun encodeImage(filePath: String): String {
        // The whole file is loaded at once, so memory use grows with file size.
        val selphieBytes = File(filePath).readBytes()

        // java.util.Base64 is available only from API 26 (O); older devices use
        // android.util.Base64 with NO_WRAP, so the output has no line breaks either way.
        val encodedToString: String = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Base64.getEncoder().encodeToString(selphieBytes)
            }

            else -> {
                android.util.Base64.encodeToString(
                    selphieBytes,
                    android.util.Base64.NO_WRAP,
                )
            }
        }

        return encodedToString
    }
}
