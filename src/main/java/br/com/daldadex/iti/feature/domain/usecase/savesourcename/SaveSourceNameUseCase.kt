/*
 * Stores the name of the product that opened the consent.
 */
package br.com.daldadex.iti.feature.domain.usecase.savesourcename

interface SaveSourceNameUseCase {
    fun execute(sourceName: String)
}
