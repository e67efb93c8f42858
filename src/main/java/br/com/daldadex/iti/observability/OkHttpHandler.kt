package br.com.daldadex.iti.observability

/**
 * The observability contract's OkHttp handler: ItApplication.initAppDynamics makes one once the AppDynamics
 * agent is started (`OkHttpHandler()`); no member of it is used.
 */
class OkHttpHandler
