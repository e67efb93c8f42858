package br.com.daldadex.iti.home.domain.model

/**
 * The user's kind of account, which picks the home screen: a person (PF) or a company (PJ).
 */
enum class EntityType {
    PF,
    PJ
}
