/*
 * Two-value lock stage of a prepaid card, kept separate from the wider PrepaidCardStatus.
 */
package br.com.daldadex.iti.prepaid.domain.model

enum class PrepaidCardStage {
    BLOCKED, UNBLOCKED
}
