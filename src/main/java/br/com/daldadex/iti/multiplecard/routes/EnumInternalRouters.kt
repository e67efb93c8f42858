/*
 * Names the internal destinations that route builders attach as the internal_routes extra for the
 * loading screen.
 */
package br.com.daldadex.iti.multiplecard.routes

enum class EnumInternalRouters {
    UNKNOWN_ROUTE,
    MULTIPLECARD_TRACKING_STATUS,
    MULTIPLECARD_TRACKING_INFO
}
