/*
 * Contract for turning the file at a path into a String.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

interface EncodeImageUseCase {
    fun encodeImage(filePath: String): String
}
