/*
 * Pairs each person type with its one-letter id, "F" or "J".
 */
package br.com.daldadex.it.model.domain.core

enum class PersonType(val id: String) {
    PF_PERSON("F"),
    PJ_PERSON("J")
}
