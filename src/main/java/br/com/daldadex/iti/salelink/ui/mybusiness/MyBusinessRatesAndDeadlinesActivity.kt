/*
 * Shows the business account's rates, receiving deadlines and payment-link sale limit, all loaded
 * by the view model. onCreate tracks the page and sets up the header. It then observes the view
 * model's rate LiveData and only after that starts the first fetch. A success fills six text views
 * through showRate. An error opens the error screen through launcher, whose callbacks either close
 * the activity or fetch again. Loading leaves the screen as it is.
 */
package br.com.daldadex.iti.salelink.ui.mybusiness

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.mybusiness.MyBusinessRatesAndDeadlinesAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate
import br.com.daldadex.iti.salelink.enums.StatusEnum
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.salelink.extensions.setupHeaderView
import br.com.daldadex.iti.salelink.extensions.trackPageState
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

/** The business account's rates, receiving deadlines and the payment link's sale limit. */
class MyBusinessRatesAndDeadlinesActivity :
    BaseComponentCoreActivity(R.layout.activity_sale_link_my_business_rates_and_deadlines), SaleLinkKoinComponent {

    private val analyticsTag: MyBusinessRatesAndDeadlinesAnalyticsTag by inject()
    private val externalRoutes: SaleLinkExternalRoutes by inject()
    private val manageError: SaleLinkManageError by inject()
    private val viewModel: MyBusinessRatesAndDeadlinesViewModel by viewModel()

    /**
     * Built while the activity is constructed. One callback finishes the activity and the other
     * calls fetchRate again, so the new result reaches the same observer set up in onCreate.
     */
    private val launcher = registerErrorResultLauncher({ finish() }, { viewModel.fetchRate() })

    /**
     * Resolves getKoin through SaleLinkKoinComponent, so the inject() and viewModel() delegates
     * above read from the Koin it returns.
     */
    override fun getKoin(): Koin = super<SaleLinkKoinComponent>.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackPageState(analyticsTag.pageState)
        setupHeaderView(
            HeaderViewProperty(getString(R.string.sale_link_my_business_rates_and_deadlines_header)),
            analyticsTag,
            externalRoutes
        )
        // Attached before fetchRate, so the posted loading and result values reach it. LiveData
        // hands the latest value to a new observer, so after recreation the last result is shown
        // again without another request.
        viewModel.getRate().observeNonNull(this) { resource ->
            when (resource.status) {
                StatusEnum.SUCCESS -> resource.data?.let(::showRate)
                // An ERROR resource whose error is null is ignored, and the screen keeps whatever
                // it showed.
                StatusEnum.ERROR -> resource.error?.let {
                    manageError.launchError(launcher, manageError.mapFailure(this, it))
                }
                StatusEnum.LOADING -> Unit
            }
        }
        // Fetches only on first creation. After a configuration change the view model keeps its
        // last Resource, and the observer above receives it.
        if (savedInstanceState == null) viewModel.fetchRate()
    }

    /**
     * Each formatter belongs to the object whose field it formats. For example,
     * rate.fees.debitRateText is called once with fees.pix and once with fees.debitCard.
     */
    private fun showRate(rate: MyBusinessRate) {
        text(R.id.tvPixRate).text = rate.fees.debitRateText(this, rate.fees.pix)
        text(R.id.tvDebitRate).text = rate.fees.debitRateText(this, rate.fees.debitCard)
        text(R.id.tvCreditRate).text = rate.fees.creditRateText(this, rate.fees.creditCardInstallment)
        text(R.id.tvPixDeadline).text = rate.deadlineInDays.receiveText(this, rate.deadlineInDays.pix)
        text(R.id.tvCreditDeadline).text = rate.deadlineInDays.deadlineText(this)
        text(R.id.tvPaymentLinkLimit).text = rate.saleLimit.limitText(this, rate.saleLimit.paymentLink)
    }

    private fun text(id: Int): TextView = findViewById(id)
}
