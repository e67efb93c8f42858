/*
 * Holds base URLs as compile-time string constants, grouped by market and by environment suffix
 * such as DEFAULT, PILOTO, INTERNET, CANARY, PJ, PF and CARTOES. Most hosts appear in a set of
 * router endpoints that share one host and differ only in the last path segment (public, log,
 * mobile, spinner, latam, microservice). Nothing here picks among them; callers choose a constant
 * by its name.
 */
package br.com.daldadex.sdk.android.url

/**
 * Every member is a const val, so the compiler inlines each string into the code that reads it,
 * and a changed URL takes effect only in code compiled against the new value.
 */
object UrlConstants {

    // BRAZIL
    const val BRAZIL_ROUTER_PUBLIC_DEFAULT = "https://mobile.bank-br.example/router-app/router/public"
    const val BRAZIL_ROUTER_LOG_DEFAULT = "https://mobile.bank-br.example/router-app/router/log"
    /**
     * Of all the constants here, only this Brazil default has a spinner endpoint.
     */
    const val BRAZIL_ROUTER_SPINNER_DEFAULT = "https://mobile.bank-br.example/router-app/router/spinner"
    const val BRAZIL_ROUTER_MOBILE_MICROSERVICE_DEFAULT = ""
    const val BRAZIL_ROUTER_MOBILE_DEFAULT = "https://mobile.bank-br.example/router-app/router/mobile"
    /**
     * Web view and middleware bases end with a slash while router endpoints do not, so code that
     * appends a path must allow for that difference.
     */
    const val BRAZIL_ANGULAR_SPA_DEFAULT = "https://mobile.bank-br.example/webview/"
    const val BRAZIL_DOT_NET_USABILITY_DEFAULT = "https://bankline.bank-br.example/vsnet/wap2/"
    /*
     * - URI para acesso ao programa de recompensas
     */
    const val BRAZIL_EXTERNAL_ENDPOINT_LOYALTY_DEFAULT = "https://m.rewards.example"

    /*
     * - URI para acesso à plataforma de airfare
     */
    const val BRAZIL_EXTERNAL_ENDPOINT_AIRFARE_DEFAULT = "https://mobile.travel.example"

    const val BRAZIL_MIDDLEWARE_DEFAULT = "https://ww70ts8.hom.bank-br.example/pcms/middleware.svc/"

    const val ITI_MIDDLEWARE_DEFAULT = "http://scwtd0047cld.corp.example/pcmsconv/middleware.svc/"

    /**
     * The four ITI router variants share the path /router-app/router/mobile and differ only in
     * host, so switching environment means choosing another constant rather than editing a path.
     */
    const val ITI_ROUTER_MOBILE_DEFAULT = "https://api.wallet.example/router-app/router/mobile"
    const val ITI_ROUTER_MOBILE_CANARY = "https://canaryapi.wallet.example/router-app/router/mobile"
    const val ITI_ROUTER_MOBILE_INTERNET = "https://router.backend.des.cloud.example/router-app/router/mobile"
    const val ITI_ROUTER_MOBILE_PILOTO = "https://router.backend.hom.cloud.example/router-app/router/mobile"

    /**
     * The PILOTO set repeats the web view, mobile, log and public endpoints of the Brazil defaults
     * on one other host, keeping the same paths.
     */
    const val BRAZIL_ANGULAR_SPA_PILOTO = "https://piloto.bank-br.example/webview/"
    const val BRAZIL_ROUTER_MOBILE_PILOTO = "https://piloto.bank-br.example/router-app/router/mobile"
    const val BRAZIL_ROUTER_LOG_PILOTO = "https://piloto.bank-br.example/router-app/router/log"
    const val BRAZIL_ROUTER_PUBLIC_PILOTO = "https://piloto.bank-br.example/router-app/router/public"

    const val BRAZIL_ROUTER_MOBILE_CARTOES = "https://mobilecartoes.bank-br.example/router-app/router/mobile"
    const val BRAZIL_ROUTER_MOBILE_CARTOES_MICROSERVICE = ""

    const val BRAZIL_ANGULAR_SPA_PJ = "https://mobileempresas.bank-br.example/webview/"

    const val BRAZIL_ROUTER_MOBILE_PJ_MICROSERVICE = ""

    const val BRAZIL_ROUTER_MOBILE_PJ = "https://mobileempresas.bank-br.example/router-app/router/mobile"

    const val BRAZIL_ANGULAR_SPA_INTERNET = "https://internet.bank-br.example/webview/"

    const val BRAZIL_ROUTER_PUBLIC_INTERNET = "https://internet.bank-br.example/router-app/router/public"
    const val BRAZIL_ROUTER_LOG_INTERNET = "https://internet.bank-br.example/router-app/router/log"
    const val BRAZIL_ROUTER_MOBILE_INTERNET = "https://internet.bank-br.example/router-app/router/mobile"
    const val BRAZIL_ANGULAR_SPA_PF = "https://mobilepessoafisica.bank-br.example/webview/"
    const val BRAZIL_ROUTER_MOBILE_PF = "https://mobilepessoafisica.bank-br.example/router-app/router/mobile"
    const val BRAZIL_ROUTER_MOBILE_PF_MICROSERVICE = "https://mobilepessoafisica.bank-br.example/router-app/router/microservice"

    // CHILE
    const val CHILE_ANGULAR_SPA_DEFAULT = "https://est.cdn-cl.example/superapp-cl/"

    const val CHILE_ROUTER_PUBLIC_DEFAULT = "https://rtr.cdn-cl.example/router-app/router/public"
    const val CHILE_ROUTER_LOG_DEFAULT = "https://rtr.cdn-cl.example/router-app/router/log"
    /**
     * Outside Brazil, the mobile router constants end in latam instead of mobile, while the public
     * and log paths keep the same form as in Brazil.
     */
    const val CHILE_ROUTER_MOBILE_DEFAULT = "https://rtr.cdn-cl.example/router-app/router/latam"

    // OCA
    const val OCA_ROUTER_PUBLIC_DEFAULT = "https://srvs.cards-uy.example/router-app/router/public"
    const val OCA_ROUTER_LOG_DEFAULT = "https://srvs.cards-uy.example/router-app/router/log"
    const val OCA_ROUTER_MOBILE_DEFAULT = "https://srvs.cards-uy.example/router-app/router/latam"

    const val ARGENTINA_ROUTER_PUBLIC_DEFAULT = "https://plataformae2e.bank-ar.example/router-app/router/public"
    const val ARGENTINA_ROUTER_LOG_DEFAULT = "https://plataformae2e.bank-ar.example/router-app/router/log"
    const val ARGENTINA_ROUTER_MOBILE_DEFAULT = "https://plataformae2e.bank-ar.example/router-app/router/latam"

    const val PARAGUAY_ROUTER_PUBLIC_DEFAULT = "https://tarjetas.bank-py.example/router-app/router/public"
    const val PARAGUAY_ROUTER_LOG_DEFAULT = "https://tarjetas.bank-py.example/router-app/router/log"
    const val PARAGUAY_ROUTER_MOBILE_DEFAULT = "https://tarjetas.bank-py.example/router-app/router/latam"

    const val URUGUAY_ROUTER_PUBLIC_DEFAULT = "https://srvs.bank-uy.example/router-app/router/public"
    const val URUGUAY_ROUTER_LOG_DEFAULT = "https://srvs.bank-uy.example/router-app/router/log"
    const val URUGUAY_ROUTER_MOBILE_DEFAULT = "https://srvs.bank-uy.example/router-app/router/latam"

    /**
     * All three Colombia endpoints name port 30101 explicitly, so a change to that port must be
     * made in each of them.
     */
    const val COLOMBIA_ROUTER_PUBLIC_DEFAULT = "https://apptc.bank-co.example:30101/router-app/router/public"
    const val COLOMBIA_ROUTER_LOG_DEFAULT = "https://apptc.bank-co.example:30101/router-app/router/log"
    const val COLOMBIA_ROUTER_MOBILE_DEFAULT = "https://apptc.bank-co.example:30101/router-app/router/latam"
}
