package br.com.daldadex.iti.hub.data.dto

/**
 * Where the engagement service sends the user: its own hub screen, or out of the hub.
 */
enum class RedirectionPathDTO {
    HUB_SCREEN,
    SUCCESS_SCREEN,
    BENEFITS_SCREEN
}
