package com.daldadex.iti.common.domain.onboard.usecase.wayout

import android.os.Build
import java.io.File
import java.util.Base64
import javax.inject.Inject

/**
 * Use case cuja responsabilidade é codificar a imagem encontrada no caminho especificado para a
 * imagem em formato [Base64].
 */
class EncodeImageUseCase @Inject constructor() {
    /**
     * Codifica a imagem do arquivo especificado por [filePath] para imagem
     * em [Base64].
     *
     * @param filePath Path para o arquivo de imagem.
     * @return Imagem codificada em [Base64].
     */
    fun encodeFileToBase64(filePath: String): String {
        return File(filePath).run {
            // readBytes loads the whole file into memory and throws if the path cannot be read.
            val fileContent = readBytes()
            // java.util.Base64 exists only from API 26 (O), so older devices use
            // android.util.Base64. NO_WRAP keeps that output free of line breaks, like the java
            // encoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(fileContent)
            } else {
                android.util.Base64.encodeToString(fileContent, android.util.Base64.NO_WRAP)
            }
        }
    }

}
