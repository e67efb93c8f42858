/*
 * A singleton entry point for the hub. initialize hands the host's parameters to
 * PixHubKoinContext.start, getRoutes returns one shared route object, and the nested Classes
 * object holds the hub's activity classes for callers that launch screens by class.
 */
package br.com.daldadex.iti.pixhub.init

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pixhub.di.PixHubKoinContext
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubActivity
import br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation.PixHubShortExplanationWhenNoKeysActivity
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionActivity
import br.com.daldadex.iti.pixhub.routes.PixHubRoutes
import br.com.daldadex.iti.pixhub.routes.PixHubRoutesImpl

object PixHub {

    /**
     * The lazy delegate builds PixHubRoutesImpl on the first getRoutes call and returns that same
     * instance afterwards; Kotlin's default lazy mode is synchronized, so concurrent first calls
     * still create only one.
     */
    private val pixHubRoutes: PixHubRoutes by lazy { PixHubRoutesImpl() }

    fun getRoutes() = pixHubRoutes

    fun initialize(params: PixHubParams) {
        PixHubKoinContext.start(params)
    }

    object Classes {

        private val hubActivityClass: Class<out AppCompatActivity> = PixHubActivity::class.java
        private val redirectionActivityClass: Class<out AppCompatActivity> = PixRedirectionActivity::class.java
        private val shortExplanationActivityClass: Class<out AppCompatActivity> =
            PixHubShortExplanationWhenNoKeysActivity::class.java

        /**
         * This is the only getter in Classes, so callers outside this object can reach the
         * redirection activity class but not the other two.
         */
        fun getRedirectionActivityClass() = redirectionActivityClass
    }
}
