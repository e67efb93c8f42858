/*
 * Reads the consent home's V2 switch without suspending.
 */
package br.com.daldadex.iti.feature.domain.usecase.getenablev2

interface GetEnableV2UseCase {
    fun execute(): Boolean
}
