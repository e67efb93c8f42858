/*
 * One-way conversion from an input type to an output type.
 */
package br.com.daldadex.iti.salesimulator.domain.mapper

interface DomainMapper<in I, out O> {
    fun map(input: I): O
}
