/*
 * Looks up the mapper registered for a toggle id; unknown ids throw NotImplementedError.
 */
package br.com.daldadex.iti.creditcard.common.toggle.data

class ToggleMapperFactory(private val mappers: Map<String, ToggleMapper>) {

    fun findMapper(toggleId: String): ToggleMapper = mappers[toggleId] ?: throw NotImplementedError("")
}
