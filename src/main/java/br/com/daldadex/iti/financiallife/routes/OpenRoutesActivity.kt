/*
 * Activity extensions that each start one of the feature's screens; all but openWelcomeScreen then
 * finish the calling activity, so it leaves the back stack. Screens fed with financial data
 * receive the value object as a parcelable under the financial_all_bo key.
 */
package br.com.daldadex.iti.financiallife.routes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementAllVO
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.ui.emptycoinscreen.EmptyScreenCoinAnimation
import br.com.daldadex.iti.financiallife.ui.emptystatescreen.EmptyStateScreenActivity
import br.com.daldadex.iti.financiallife.ui.fakedoor.FakeDoorActivity
import br.com.daldadex.iti.financiallife.ui.fakedoor.FakeDoorConfirmNotificationActivity
import br.com.daldadex.iti.financiallife.ui.financiallife.FinancialLifeActivity
import br.com.daldadex.iti.financiallife.ui.welcomescreen.WelcomeScreenActivity

object OpenRoutesActivity {
    fun Activity.openEmptyStateScreen(financialManagementAllVO: FinancialManagementAllVO) {
        val intent = Intent(applicationContext, EmptyStateScreenActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("financial_all_bo", financialManagementAllVO)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * The feedback consent travels under the same key FinancialLifeRoutesImpl uses, so it passes
     * on from the loading screen to this one; a null consent is stored as-is.
     */
    fun Activity.openFinancialLifeActivity(
        bo: FeedBackConsentBO? = null,
        financialManagementAllVO: FinancialManagementAllVO
    ) {
        val intent = Intent(applicationContext, FinancialLifeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("financial_all_bo", financialManagementAllVO)
        bundle.putParcelable("fl_main_loading_feedback_object", bo)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    fun Activity.openEmptyCoinScreen() {
        startActivity(
            Intent(applicationContext, EmptyScreenCoinAnimation::class.java)
        )
        finish()
    }

    /**
     * There is no finish here, so the calling activity stays beneath the welcome screen and shows
     * again when that screen closes.
     */
    fun Activity.openWelcomeScreen() {
        startActivity(
            Intent(applicationContext, WelcomeScreenActivity::class.java)
        )
    }

    fun Activity.openFakeDoorScreen(isForInclusionBank : Boolean) {
        startActivity(
            Intent(applicationContext, FakeDoorActivity::class.java).apply {
                // isForInclusionBank is sent as a boolean extra under fake_door_type.
                putExtra("fake_door_type", isForInclusionBank)
            }
        )
        finish()
    }

    fun Activity.openFakeDoorConfirmNotification() {
        startActivity(
            Intent(applicationContext, FakeDoorConfirmNotificationActivity::class.java)

        )
        finish()
    }

    fun Activity.openFinancialLifeRoute(
        bo: FeedBackConsentBO?
    ) {
        // Goes through the public routes, so the flow restarts at MainLoadingActivity with fromApp
        // set to true and the given consent.
        startActivity(
            FinancialLifeFeature.getRoutes()
            .getFinancialLifeIntent(
                this,
                true,
                bo
            )
        )
        finish()
        // Called right after finish so that neither the closing activity nor the opening one plays
        // a transition animation.
        overridePendingTransition(0, 0)
    }
}
