/*
 * Two button styles, primary and secondary, as enum constants.
 */
package br.com.daldadex.iti.setup.presentation.common.success.model

enum class ButtonStyle {
    PRIMARY,
    SECONDARY
}
