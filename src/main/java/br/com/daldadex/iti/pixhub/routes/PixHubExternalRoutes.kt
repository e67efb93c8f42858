package br.com.daldadex.iti.pixhub.routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

/** Given by the host app: the screens outside the hub that the hub opens. */
interface PixHubExternalRoutes {
    fun openEntryCreated(activity: Activity, keyList: PixKeyListVO)
    fun openKeys(activity: Activity)
    fun openNextScreen(context: Context): Intent
    fun openTransfer(context: Context)
    fun openPay(context: Context)
    fun openWithdraw(context: Context): Intent
    fun openQuestions(context: Context): Intent
    fun openStatements(context: Context)
    fun openSettings(context: Context): Intent
    fun openPixCode(context: Context, pixCode: String): Intent
    fun openReceivePix(context: Context): Intent

    /** The key registration screen. */
    fun getExternalIntent(context: Context): Intent
}
