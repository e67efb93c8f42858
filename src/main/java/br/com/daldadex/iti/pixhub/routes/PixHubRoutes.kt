package br.com.daldadex.iti.pixhub.routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pixhub.routes.params.PixHubIntentParams
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.pixhub.routes.params.WhatIsPixParams

/** The hub's own screens. */
interface PixHubRoutes {
    /** The entry: checks the toggle, the keys and the allow list, then opens the hub or the explanation. */
    fun openRedirection(context: Context, params: PixRedirectionParams): Intent

    /** The short explanation shown the first time to a user without keys. */
    fun createIntent(activity: Activity): Intent

    /** The hub itself. */
    fun createIntent(activity: Activity, params: PixHubIntentParams, isAuth: Boolean): Intent

    fun homeIntent(context: Context, allowListEnabled: Boolean): Intent

    fun whatIsPix(context: Context, params: WhatIsPixParams): Intent

    fun openRegisterKey(context: Context): Intent

    /** After the withdraw and change news: the withdraw. */
    fun getNextIntent(context: Context): Intent

    /** From the withdraw and change news: how to use pix. */
    fun getSecondaryIntent(context: Context): Intent
}
