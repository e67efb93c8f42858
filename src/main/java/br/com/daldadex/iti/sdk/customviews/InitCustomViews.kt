package br.com.daldadex.iti.sdk.customviews

/**
 * Entry point of the custom views: the app initialises it with its analytics and router before any screen of
 * this library opens.
 */
object InitCustomViews {

    val instance: InitCustomViews
        get() = this

    lateinit var analytics: CustomViewAnalytics
        private set

    private lateinit var router: CustomViewRouter

    fun init(analytics: CustomViewAnalytics, router: CustomViewRouter) {
        this.analytics = analytics
        this.router = router
    }

    fun analytics(): CustomViewAnalytics = analytics

    fun router(): CustomViewRouter = router
}
