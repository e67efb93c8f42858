/*
 * Builds the intents for the hub's own screens and packs their params as extras. The user type and
 * the host's external routes are read from the hub's Koin container on each call.
 */
package br.com.daldadex.iti.pixhub.routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.di.PixHubKoinContext
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubActivity
import br.com.daldadex.iti.pixhub.presentation.intro.howworks.PixHubHowWorksActivity
import br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation.PixHubShortExplanationWhenNoKeysActivity
import br.com.daldadex.iti.pixhub.presentation.news.howtousepix.PixHubHowToUseActivity
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionActivity
import br.com.daldadex.iti.pixhub.routes.params.PixHowItWorksParams
import br.com.daldadex.iti.pixhub.routes.params.PixHubIntentParams
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.pixhub.routes.params.WhatIsPixParams

class PixHubRoutesImpl : PixHubRoutes {

    /**
     * A getter, not a stored value, so each use reads the current container; any method using it
     * before start throws IllegalStateException.
     */
    private val koin get() = PixHubKoinContext.getKoinApplication().koin

    override fun openRedirection(context: Context, params: PixRedirectionParams): Intent =
        params.toIntent(Intent(context, PixRedirectionActivity::class.java))

    override fun createIntent(activity: Activity): Intent =
        Intent(activity, PixHubShortExplanationWhenNoKeysActivity::class.java)

    /**
     * copy makes the isAuth argument override the one inside params; all other fields pass through
     * unchanged.
     */
    override fun createIntent(activity: Activity, params: PixHubIntentParams, isAuth: Boolean): Intent =
        params.copy(isAuth = isAuth).toIntent(Intent(activity, PixHubActivity::class.java))

    /**
     * Opens the hub without loaded keys: an empty list marked as first access, with isAuth taken
     * from allowListEnabled.
     */
    override fun homeIntent(context: Context, allowListEnabled: Boolean): Intent {
        // Only a user type exactly equal to "PF" counts as PF; any other value gives false.
        val isPfUser = koin.get<SessionManager>().getUserType() == PF
        // isWithinListLimit is true because there are no keys to count.
        val params = PixHubIntentParams(
            listKeys = PixKeyListVO(),
            isPfUser = isPfUser,
            isWithinListLimit = true,
            isKeyListEmpty = true,
            openReceivePix = false,
            isAuth = allowListEnabled,
        )
        return params.toIntent(Intent(context, PixHubActivity::class.java))
    }

    override fun whatIsPix(context: Context, params: WhatIsPixParams): Intent {
        val isPf = koin.get<SessionManager>().getUserType() == PF
        // Registering is offered only to users without keys: hasKeys = false gives canRegister =
        // true.
        return PixHowItWorksParams(canRegister = !params.hasKeys, isPF = isPf)
            .toIntent(Intent(context, PixHubHowWorksActivity::class.java))
    }

    /**
     * Delegated to the host, since the key registration screen is outside the hub.
     */
    override fun openRegisterKey(context: Context): Intent =
        koin.get<PixHubExternalRoutes>().getExternalIntent(context)

    /**
     * The withdraw screen also belongs to the host.
     */
    override fun getNextIntent(context: Context): Intent =
        koin.get<PixHubExternalRoutes>().openWithdraw(context)

    override fun getSecondaryIntent(context: Context): Intent =
        Intent(context, PixHubHowToUseActivity::class.java)

    private companion object {
        // Compared with SessionManager.getUserType() using ==, which is case-sensitive.
        const val PF = "PF"
    }
}
