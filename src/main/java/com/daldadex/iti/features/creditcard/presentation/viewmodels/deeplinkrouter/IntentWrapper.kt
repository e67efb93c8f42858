package com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.CampaignViewData
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import javax.inject.Inject

/**
 * Wraps the creation of the intents used by the credit card deep link router.
 */
class IntentWrapper @Inject constructor(
    private val context: Context,
    private val modularizationRouter: ModularizationRouter,
    private val creditCardRoutes: CreditCardRoutes
) {
    
    /**
     * Create settings activity intent
     */
    fun createSettingsIntent(physicalCardStatus: PhysicalCardStatus, arg1: Boolean?, arg2: Boolean?, arg3: Boolean?): Intent {
        return CreditCardSettingsActivity.createIntent(context, physicalCardStatus, arg1, arg2, arg3)
    }
    
    /**
     * Create virtual types activity intent
     */
    fun createVirtualTypesIntent(): Intent {
        return CreditCardVirtualTypesActivity.createIntent(context)
    }
    
    /**
     * Create physical card tracking activity intent
     */
    fun createPhysicalCardTrackingIntent(): Intent {
        return CreditCardTrackingPhysicalCardActivity.createIntent(context)
    }
    
    /**
     * Create default routes intent
     */
    fun createDefaultRoutesIntent(): Intent {
        return creditCardRoutes.intentOnboardingFrom(context)
    }
    
    /**
     * Create router intent
     */
    fun createRouterIntent(): Intent {
        return modularizationRouter.routerIntent(context)
    }
    
    /**
     * Create card limit detail intent
     */
    fun createCardLimitIntent(cardLimitData: CardLimitData): Intent {
        return creditCardRoutes.intentLimitDetail(cardLimitData)
    }
    
    /**
     * Create campaign activity intent
     */
    fun createCampaignIntent(campaignData: CampaignViewData): Intent {
        return CreditCardCampaignActivity.createIntent(context, campaignData)
    }
    
    /**
     * Create know more activity intent
     */
    fun createKnowMoreIntent(arg1: String?, arg2: String?, arg3: String?): Intent {
        return CreditCardKnowMoreActivity.newIntent(context, arg1, arg2, arg3)
    }
    
    /**
     * Create installment choice activity intent
     */
    fun createInstallmentChoiceIntent(uri: Uri?): Intent {
        return Intent(Intent.ACTION_VIEW, uri, context, CreditCardInstallmentChoiceActivity::class.java)
    }
    
    /**
     * Create routed intent from deep link URL
     */
    fun createRoutedIntent(url: String): Intent {
        return creditCardRoutes.intentForUrl(url)
    }
    
    /**
     * Create invoice list activity intent
     */
    fun createInvoiceListIntent(statementId: String): Intent {
        return CreditCardInvoiceListActivity.createIntent(context, statementId, true)
    }
    
    /**
     * Create secondary router intent
     */
    fun createSecondaryRouterIntent(): Intent {
        return modularizationRouter.secondaryRouterIntent(context)
    }
    
    /**
     * Create tertiary router intent
     */
    fun createTertiaryRouterIntent(): Intent {
        return modularizationRouter.tertiaryRouterIntent(context)
    }
    
    /**
     * Create quaternary router intent
     */
    fun createQuaternaryRouterIntent(): Intent {
        return modularizationRouter.quaternaryRouterIntent(context)
    }
    
    /**
     * Create router context intent
     */
    fun createRouterContextIntent(): Intent {
        return modularizationRouter.routerContextIntent(context)
    }
    
    /**
     * Create open finance consent intent
     */
    fun createOpenFinanceConsentIntent(): Intent {
        return NavigateUserConsentOpenBank.createConsentIntentFromResource(context, R.string.credit_card_open_finance_module)
    }
    
    /**
     * Create open bank consent intent
     */
    fun createOpenBankConsentIntent(): Intent {
        return NavigateUserConsentOpenBank.createIntent(context, R.string.credit_card_opb_context)
    }
    
    /**
     * Create reinsertion feature intent
     */
    fun createReinsertionIntent(): Intent {
        return ReinsertionFeature.newInstance().buildIntent(context)
    }
    
    /**
     * Create quinary router intent
     */
    fun createQuinaryRouterIntent(): Intent {
        return modularizationRouter.quinaryRouterIntent(context)
    }
    
    /**
     * Create senary router intent
     */
    fun createSenaryRouterIntent(): Intent {
        return modularizationRouter.senaryRouterIntent(context)
    }
    
    /**
     * Create septenary router intent
     */
    fun createSeptenaryRouterIntent(): Intent {
        return modularizationRouter.septenaryRouterIntent(context)
    }
}
