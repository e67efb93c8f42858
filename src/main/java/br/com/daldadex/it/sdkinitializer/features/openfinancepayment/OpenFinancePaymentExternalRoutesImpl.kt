/*
 * Hands the open-finance payment module the Android intents it needs to navigate to screens owned
 * by other modules. The limits path converts the open-finance limits DTO field by field into the
 * Pix limits DTO, maps that to the Pix business object, and lets the Pix navigator build the
 * screen intent. The other two routes delegate to the modularization router and the home
 * navigator. The class holds no fields, so calls share no state and can come in any order.
 */
package br.com.daldadex.it.sdkinitializer.features.openfinancepayment

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.data.pixkey.model.DifferentOwnershipResponseDTO
import com.daldadex.iti.common.data.pixkey.model.SameOwnershipResponseDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeDayResponseDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeEveningResponseDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsResponseDTO as PixLimitsResponseDTO
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.common.navigate.pix.NavigatePix

class OpenFinancePaymentExternalRoutesImpl : OpenFinancePaymentExternalRoutes {

    /**
     * Returns the intent provided by the modularization router.
     *
     * @param context Context
     * @return Intent
     */
    override fun getPaymentLimitsIntent(context: Context): Intent {
        // A new router instance is created on every call rather than kept on the class.
        return ModularizationRouterImpl().getRouterIntent(context)
    }

    /**
     * Builds the Pix limits intent from the mapped model.
     *
     * @param context Context
     * @param limits which is LimitsResponseDTO object
     */
    override fun getPaymentLimitsIntentFor(context: Context, limits: LimitsResponseDTO): Intent {
        // The conversion takes two steps because PixLimitsMapper accepts the Pix DTO type, not the
        // open-finance one.
        val pixLimitsResponse = toPixLimitsModel(limits)
        val limitsModelBO = PixLimitsMapper().toLimitsResponseBO(pixLimitsResponse)
        return NavigatePix.createLimitsIntent(context, limitsModelBO)
    }

    private fun toPixLimitsModel(limitsDTO: LimitsResponseDTO): PixLimitsResponseDTO = limitsDTO.let {
        // Each of the four limit groups copies the same currentLimit, minLimit and maxLimit triple
        // from its matching source group.
        val differentResponseDTO = DifferentOwnershipResponseDTO(
                currentLimit = it.differentOwnershipResponse.currentLimit,
                minLimit =  it.differentOwnershipResponse.minLimit,
                maxLimit =  it.differentOwnershipResponse.maxLimit)

        val sameResponseDTO = SameOwnershipResponseDTO(
                currentLimit = it.sameOwnershipResponse.currentLimit,
                minLimit =  it.sameOwnershipResponse.minLimit,
                maxLimit =  it.sameOwnershipResponse.maxLimit)

        // Day and evening withdraw-change limits go into separate DTOs, each read from the source
        // group of the same period.
        val withDrawChangeLimitResponseDTO = WithdrawChangeDayResponseDTO(
                currentLimit = it.withdrawChangeDayResponse.currentLimit,
                minLimit =  it.withdrawChangeDayResponse.minLimit,
                maxLimit =  it.withdrawChangeDayResponse.maxLimit)

        val withDrawChangeEveningLimitResponseDTO = WithdrawChangeEveningResponseDTO(
                currentLimit = it.withdrawChangeEveningResponse.currentLimit,
                minLimit =  it.withdrawChangeEveningResponse.minLimit,
                maxLimit =  it.withdrawChangeEveningResponse.maxLimit)

        // partialAdjust is fixed to true here rather than read from the input, while
        // enableRequestLimit is passed through unchanged.
        PixLimitsResponseDTO(
                differentOwnershipResponse = differentResponseDTO,
                sameOwnershipResponse = sameResponseDTO,
                withdrawChangeDayResponse = withDrawChangeLimitResponseDTO,
                withdrawChangeEveningResponse = withDrawChangeEveningLimitResponseDTO,
                partialAdjust = true,
                enableRequestLimit = it.enableRequestLimit)
    }

    /**
     * Returns the home intent, started in a new, cleared task.
     *
     * @param context
     */
    override fun getPaymentContactsIntent(context: Context): Intent {
        return NavigateHome.getHomeIntent2(context).apply {
            // NEW_TASK with CLEAR_TASK makes home the only activity in a fresh task, so Back
            // cannot return to the payment flow. Assigning flags replaces any flags the home
            // intent already had, because it overwrites the value rather than OR-ing into it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
