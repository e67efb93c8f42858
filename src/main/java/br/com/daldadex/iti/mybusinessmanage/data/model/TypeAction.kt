package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * The kinds of sale action the server names (ActionResponse.type).
 */
enum class TypeAction {
    SWITCH_BUTTON
}
