/*
 * Lists the screens outside the feature that prepaid code can reach. The open methods start the
 * screen themselves, while the build methods return an Intent that the caller may extend and
 * start, as the navigation helpers do by adding PREPAID_PARAMS.
 */
package br.com.daldadex.iti.prepaid.navigation.routes

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams

/** The screens outside the prepaid feature that it opens; the app implements them. */
interface PrepaidExternalRoutes {
    fun openPrepaidFlow(context: Context)
    fun openDefaultPrepaidScreen(context: Context)
    fun openPrepaidFaq(context: Context)
    fun openWithNewTask(context: Context)
    fun openPasswordCreation(context: Context, newPassword: Double?)
    fun openMultipleCardWithFlag(context: Context, data: Long, flag: Boolean)
    fun openMultipleCardById(context: Context, cardId: Long)
    fun openDebitMigration(context: Context, deleganteFlag: Boolean)
    fun buildDebitMigrationIntent(context: Context, deleganteFlag: Boolean): Intent
    fun openDeeplinkHome(context: Context)
    /**
     * cardId and source may be null: the navigation helpers pass nulls to create a card and
     * "tracking" to open tracking.
     */
    fun buildMultipleCardIntent(context: Context, cardId: String?, source: String?, withPassword: Boolean): Intent
    /**
     * Starts through the caller's launcher, so the caller receives the error screen's result.
     */
    fun launchGenericError(context: Context, params: ItiGenericErrorParams, launcher: ActivityResultLauncher<Intent>)
    fun openCancelCard(context: Context, cardId: Long)
    fun openReissueCard(context: Context, cardId: Long)
    fun openShowPasswordCard(context: Context, cardId: Long)
    fun openPrepaidHome(context: Context)
    fun openMultipleCardList(context: Context)
    fun buildPrepaidIntent(context: Context): Intent
    fun openFraudHelpChat(context: Context)
}
