/*
 * Enum with two constants, OFFER and CONTRACT, and no other members.
 */
package br.com.daldadex.iti.feature.domain.model.home

enum class ReloadType {
    OFFER,
    CONTRACT,
}
