/*
 * Maps each app configuration and backend environment to the base address of each endpoint. Each
 * constant carries its own middleware, mobile router, microservice router and SPA addresses. The
 * getters that take a UrlEnvironment choose between these and the shared UrlConstants values.
 * Getters without an environment return the same shared address for both constants.
 */
package br.com.daldadex.sdk.android.url

import br.com.daldadex.sdk.android.url.UrlConstants as C

/**
 * The addresses of one app's backend, per [UrlEnvironment]. An environment without its own
 * address for an endpoint uses the default one.
 */
enum class UrlConfig(
    private val middlewareUrl: String,
    private val routerMobileUrl: String,
    private val routerMicroserviceUrl: String,
    private val angularSpaUrl: String
) {
    /** Brazil, personal accounts. */
    BRAZIL_PF_2(C.BRAZIL_MIDDLEWARE_DEFAULT, C.BRAZIL_ROUTER_MOBILE_PF, C.BRAZIL_ROUTER_MOBILE_PF_MICROSERVICE, C.BRAZIL_ANGULAR_SPA_PF),

    /** The iti wallet: its own mobile routers and middleware. */
    BRAZIL_ITI_2(C.ITI_MIDDLEWARE_DEFAULT, C.ITI_ROUTER_MOBILE_DEFAULT, C.BRAZIL_ROUTER_MOBILE_MICROSERVICE_DEFAULT, C.BRAZIL_ANGULAR_SPA_DEFAULT);

    /** The legacy universal menu is served by the middleware. */
    fun getUniversalUrl(): String = middlewareUrl

    fun getMiddlewareUrl(): String = middlewareUrl

    /**
     * Only the mobile router depends on the constant. For PILOTO and INTERNET, BRAZIL_ITI_2 gets
     * the iti addresses and the other constant gets the Brazil ones. For CANARY, only BRAZIL_ITI_2
     * has its own address, so BRAZIL_PF_2 falls back to routerMobileUrl. MOBILE always uses the
     * constant's routerMobileUrl.
     */
    fun getRouterMobileUrl(environment: UrlEnvironment): String = when (environment) {
        UrlEnvironment.PILOTO -> if (this == BRAZIL_ITI_2) C.ITI_ROUTER_MOBILE_PILOTO else C.BRAZIL_ROUTER_MOBILE_PILOTO
        UrlEnvironment.INTERNET -> if (this == BRAZIL_ITI_2) C.ITI_ROUTER_MOBILE_INTERNET else C.BRAZIL_ROUTER_MOBILE_INTERNET
        UrlEnvironment.CANARY -> if (this == BRAZIL_ITI_2) C.ITI_ROUTER_MOBILE_CANARY else routerMobileUrl
        UrlEnvironment.MOBILE -> routerMobileUrl
    }

    /**
     * Gives the same result for both constants; MOBILE and CANARY share the default address.
     */
    fun getRouterPublicUrl(environment: UrlEnvironment): String = when (environment) {
        UrlEnvironment.PILOTO -> C.BRAZIL_ROUTER_PUBLIC_PILOTO
        UrlEnvironment.INTERNET -> C.BRAZIL_ROUTER_PUBLIC_INTERNET
        else -> C.BRAZIL_ROUTER_PUBLIC_DEFAULT
    }

    /**
     * As with the public router, MOBILE and CANARY fall to the default log address.
     */
    fun getRouterLogUrl(environment: UrlEnvironment): String = when (environment) {
        UrlEnvironment.PILOTO -> C.BRAZIL_ROUTER_LOG_PILOTO
        UrlEnvironment.INTERNET -> C.BRAZIL_ROUTER_LOG_INTERNET
        else -> C.BRAZIL_ROUTER_LOG_DEFAULT
    }

    /**
     * The environment is ignored, so every environment gets the constant's own microservice
     * address.
     */
    fun getRouterMicroserviceUrl(environment: UrlEnvironment): String = routerMicroserviceUrl

    /**
     * PILOTO and INTERNET get shared SPA addresses; MOBILE and CANARY use the constant's own
     * angularSpaUrl.
     */
    fun getWebViewAngularSpaUrl(environment: UrlEnvironment): String = when (environment) {
        UrlEnvironment.PILOTO -> C.BRAZIL_ANGULAR_SPA_PILOTO
        UrlEnvironment.INTERNET -> C.BRAZIL_ANGULAR_SPA_INTERNET
        else -> angularSpaUrl
    }

    fun getRouterSpinnerUrl(): String = C.BRAZIL_ROUTER_SPINNER_DEFAULT

    fun getWebViewDotNetUsabilityUrl(): String = C.BRAZIL_DOT_NET_USABILITY_DEFAULT

    fun getExternalWebViewLoyaltyUrl(): String = C.BRAZIL_EXTERNAL_ENDPOINT_LOYALTY_DEFAULT

    fun getExternalWebViewAirfareUrl(): String = C.BRAZIL_EXTERNAL_ENDPOINT_AIRFARE_DEFAULT
}
