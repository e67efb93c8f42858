/*
 * Connects the verification fragment's callbacks to the hosting activity. initialize must run
 * before any callback, because every field is lateinit and reading one that is unset throws. Each
 * callback first tags its analytics event and then acts: cancel pops the fragment back stack and
 * runs forwardStep, error and start finish the activity, and a registered card goes to the
 * external router, whose intent is sent through resultLauncher.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.cardonfile.analytics.RegisterCardAnalytics
import br.com.daldadex.iti.cardonfile.data.model.CardNumber
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BaseCardVerificationContract

class CardVerificationContractImpl: BaseCardVerificationContract {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var externalRouter: CardOnFileExternalRoutes

    private lateinit var forwardStep: () -> Unit
    private lateinit var activity: AppCompatActivity
    private lateinit var registerAnalytics: RegisterCardAnalytics
    private lateinit var cardParamsProvider: BaseCardVerificationContract.CardParamsProvider

    fun initialize(
        registerAnalytics: RegisterCardAnalytics,
        activity: AppCompatActivity,
        forwardStep: () -> Unit,
        resultLauncher: ActivityResultLauncher<Intent>,
        externalRouter: CardOnFileExternalRoutes,
        cardParamsProvider: BaseCardVerificationContract.CardParamsProvider
    ){
        this.registerAnalytics = registerAnalytics
        this.activity = activity
        this.forwardStep = forwardStep
        this.resultLauncher = resultLauncher
        this.externalRouter = externalRouter
        this.cardParamsProvider = cardParamsProvider
    }

    /**
     * popBackStack is asynchronous, so forwardStep runs while the pop is still queued, not after
     * it has taken effect.
     */
    override fun onVerificationCancel() {
        registerAnalytics.tagVerificationCancel()

        activity.supportFragmentManager.popBackStack()
        forwardStep()
    }

    override fun onVerificationError() {
        registerAnalytics.tagVerificationError()

        activity.finish()
    }

    /**
     * Starting verification ends this activity in the same way an error does; only the analytics
     * tag differs.
     */
    override fun onVerificationStart() {
        registerAnalytics.tagVerificationStart()

        activity.finish()
    }

    /**
     * Builds the registered-card intent from the response id plus the number and brand that the
     * provider holds at this moment; source is passed on unchanged and may be null.
     */
    override fun onCardRegistered(registerCardResponse: RegisterCardResponse, source: CardOnFileSourceMap?) {
        registerAnalytics.tagCardRegistered()

        // orEmpty turns a null id into an empty string, so the router never receives null here.
        val cardId = registerCardResponse.cardId().orEmpty()
        val cardNumber = cardParamsProvider.getCardNumber()
        val brand = cardParamsProvider.getCardBrand()

        resultLauncher.launch(externalRouter.buildCardRegisteredIntent(
            activity as Context,
            cardId,
            cardNumber,
            CardNumber.fromCardBrand(brand),
            source
        ))
    }
}
