/*
 * Maps the migration's exits to Intents. The about and order-result flows both lead to the prepaid
 * screen, and createIntent chooses the debit migration or add money by its flag. The exit goes
 * home. Only openAddressUpdate starts an activity itself; the other methods return Intents for the
 * caller to start.
 */
package br.com.daldadex.it.sdkinitializer.features.debitcardmigration

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.addmoney.presentation.introduction.AddMoneyIntroductionActivity
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the debit card migration leads to: the prepaid card's screens through the app's router,
 * adding money and the person's address update by their activities.
 */
class DebitCardExternalRoutesImpl(private val router: ModularizationRouter) : DebitCardExternalRoutes {

    override fun gotoDebitAboutFlow(context: Context): Intent = router.createPrepaidIntent(context)

    /**
     * The orderId is not passed on, so every order result opens the same prepaid screen.
     */
    override fun gotoPhysicalCardOrderRequestResultFlow(context: Context, orderId: String): Intent =
        router.createPrepaidIntent(context)

    /**
     * With isOnDemandEnabled true, this returns the router's debit migration intent, built with
     * true. With false, it returns the add money introduction.
     */
    override fun createIntent(context: Context, isOnDemandEnabled: Boolean): Intent =
        if (isOnDemandEnabled) router.createDebitMigrationIntent(context, true)
        else Intent(context, AddMoneyIntroductionActivity::class.java)

    override fun getExitIntent(context: Context): Intent = router.homeIntent(context)

    override fun openAddressUpdate(context: Context, forResult: Boolean, fromMigration: Boolean) {
        val intent = Intent(context, UpdatePersonAddressActivity::class.java)
        // A result is requested only when forResult is true and the context is an Activity.
        // Otherwise, for example with an application context, the screen opens without a result.
        if (forResult && context is Activity) context.startActivityForResult(intent, REQUEST_ADDRESS_UPDATE)
        else context.startActivity(intent)
    }

    private companion object {
        /**
         * The request code the calling activity gets back in onActivityResult for the address
         * update.
         */
        const val REQUEST_ADDRESS_UPDATE = 1
    }
}
