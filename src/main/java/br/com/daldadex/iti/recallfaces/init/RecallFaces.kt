/*
 * Boots the face-recall feature and launches it. initialize hands the host's params to the Koin
 * context, points the API provider at an environment chosen from the build info, and sets the
 * theme for the face client. start asks the routes for an intent and starts it as a service.
 */
package br.com.daldadex.iti.recallfaces.init

import android.app.Activity
import android.content.ComponentName
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.di.RecallFacesKoinContext
import br.com.daldadex.iti.recallfaces.routes.FeatureRoutesImpl
import br.com.daldadex.iti.recallfaces.routes.RecallFacesRoutes
import br.com.daldadex.iti.recallfaces.session.RecallFacesBuildInfoProvider
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.EnvironmentEnum
import br.com.daldadex.sdk.auth_bio.data.ApiProvider

object RecallFaces {

    fun initialize(params: RecallFacesParams) {
        RecallFacesKoinContext.configure(params)
        configureEnvironment(params.channelBuildInfo)
        BioFaceClient.setTheme(R.style.Ids_Theme_Iti)
    }

    private fun createRoutes(): RecallFacesRoutes {
        return FeatureRoutesImpl()
    }

    fun start(activity: Activity): ComponentName? {
        val intent = createRoutes().createIntent(activity)
        // Returns null when Android finds no matching service to start.
        return activity.startService(intent)
    }

    private fun configureEnvironment(channelBuildInfo: RecallFacesBuildInfoProvider) {
        // Debuggable builds call the HOMOLOG environment; all other builds use RELEASE.
        val environment = if (channelBuildInfo.isDebuggable()) {
            EnvironmentEnum.HOMOLOG
        } else {
            EnvironmentEnum.RELEASE
        }

        ApiProvider.setEnvironment(environment)
    }
}
