/*
 * Task states, each turned into a labelled tag by the status factory.
 */
package br.com.daldadex.feature.cards.limitbooster.factory.enum_

enum class LimitBoosterStatusType {
    SUCCESS,
    IN_PROGRESS,
    INCOMPLETE
}
