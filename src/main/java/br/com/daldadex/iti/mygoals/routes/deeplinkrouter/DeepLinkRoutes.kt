package br.com.daldadex.iti.mygoals.routes.deeplinkrouter

/**
 * The deep links that open the goals; the start screen reads one from its extras.
 */
enum class DeepLinkRoutes {
    MYGOALS_CREATED,
    HUB_MYGOALS_CHECK
}
