package br.com.daldadex.it.sdkinitializer.features.reinsertion

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.it.R
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * Where the renegotiation leaves to: its agreements (the after-sales feature), the bank slip payment, the loan,
 * the home and the app's error screen (art and texts from ReinsertionErrorResourceMapper; its retry answers
 * RESULT_OK, which ErrorLoadingResultContract reads as "try again").
 */
class ReinsertionExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val errorResourceMapper: ReinsertionErrorResourceMapper = ReinsertionErrorResourceMapper
) : ReinsertionExternalRoutes {

    override fun buildIntent(context: Context): Intent =
        ReinsertionAfterSalesFeature.getRoutes().createLoadingIntent(context)

    // The digitable line read as a bank slip's (type 1, as the card's bank slip payment opens it).
    override fun getPaymentIntent(context: Context, digitalLine: String): Intent =
        ModulePaymentBarcodeNavigation.createIntent(context, digitalLine, BANK_SLIP_TYPE)

    override fun loanIntent(context: Context, url: String): Intent = router.getDeeplinkIntent(context, url)

    override fun homeIntent(context: Context): Intent = router.homeIntent(context)

    override fun createErrorIntent(
        context: Context,
        errorType: ErrorLoadingResultContract.ErrorResultType
    ): Intent = Intent(context, GenericErrorActivity::class.java)
        .putExtra("keyIllustration", errorResourceMapper.getIconResId(errorType))
        .putExtra("keyDescription", context.getString(errorResourceMapper.getDescriptionResId(errorType)))
        .putExtra("keyButtonPrincipalTitle", context.getString(R.string.try_again))
        .putExtra("keyButtonPrincipalResultCode", Activity.RESULT_OK)
        .putExtra("keyAllowBack", true)

    private companion object {
        const val BANK_SLIP_TYPE = 1
    }
}
