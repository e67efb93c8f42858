/*
 * Lists the screen destinations, matched by constant name against the data-layer enum.
 */
package br.com.daldadex.iti.hub.domain.entity

enum class RedirectionPath {
    HUB_SCREEN,
    SUCCESS_SCREEN,
    BENEFITS_SCREEN
}
