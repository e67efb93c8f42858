/*
 * Declares an empty generic marker interface whose type parameter is contravariant.
 */
package br.com.daldadex.iti.rentability.utils

interface DataSource<in DATA>
