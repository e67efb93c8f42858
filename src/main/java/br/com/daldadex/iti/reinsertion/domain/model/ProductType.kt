/*
 * Pairs each product constant with the string id it carries.
 */
package br.com.daldadex.iti.reinsertion.domain.model

enum class ProductType(val id: String)
{
    QUITA_ITI("QuitaIti"),
    ITI_LOAD("LoadIti")
}
