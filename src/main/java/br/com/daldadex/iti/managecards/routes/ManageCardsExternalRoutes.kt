package br.com.daldadex.iti.managecards.routes

import android.content.Intent

/** The app's screens the feature opens; the app implements it and hands it in at initialization. */
interface ManageCardsExternalRoutes {
    fun defaultIntent(): Intent
    fun hubIntent(): Intent
    fun accountCardIntent(): Intent
    fun creditCardIntent(): Intent
    fun getHomeIntent(): Intent
}
