package br.com.daldadex.iti.addmoney.routes

import android.content.Context

/** Handed in by the app: the screens outside add money that it opens. */
interface AddMoneyRouter {
    fun backToHome(context: Context)

    fun openDeepLink(deepLink: String, context: Context)
}
