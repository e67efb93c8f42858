/*
 * Shows an introductory screen before payment creation, or skips it when the view model says it
 * need not be shown. onCreate colours the status bar, records the page state, makes the four text
 * views accessible and builds the header, which also binds the Next button. Tapping Next records
 * analytics, tells the view model the screen was seen, then opens CreatePaymentSalePixActivity.
 * Every path forward goes through navigateToCreatePayment, which passes on the caller's intent
 * flags and closes this screen.
 */
package br.com.daldadex.iti.salepix.ui.online.walkthrough

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.online.walkthrough.SalePixWalkThroughAnalyticsTag
import br.com.daldadex.iti.salepix.di.SalePixKoinComponent
import br.com.daldadex.iti.salepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.salepix.extensions.setupHeaderView
import br.com.daldadex.iti.salepix.extensions.trackAction
import br.com.daldadex.iti.salepix.extensions.trackPageState
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.salepix.ui.online.CreatePaymentSalePixActivity
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.attachAccessibilityListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalePixWalkThroughActivity : BaseComponentCoreActivity(R.layout.activity_sale_pix_walk_through),
    SalePixKoinComponent {

    //region Private Variables
    private val tvTitle by lazy<AppCompatTextView> { findViewById(R.id.tvTitle) }
    private val tvItemOneTitle by lazy<AppCompatTextView> { findViewById(R.id.tvItemOneTitle) }
    private val tvItemTwoTitle by lazy<AppCompatTextView> { findViewById(R.id.tvItemTwoTitle) }
    private val tvItemThreeTitle by lazy<AppCompatTextView> { findViewById(R.id.tvItemThreeTitle) }
    private val btnNext by lazy<ItiButton> { findViewById(R.id.btnNext) }
    private val externalRoutes by inject<SalePixExternalRoutes>()
    private val analyticsTag by inject<SalePixWalkThroughAnalyticsTag>()
    private val viewModel: SalePixWalkThroughViewModel by viewModel()
    //endregion

    //region Overridden Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStatusBarColor(R.color.itimalia_pink_califoria)
        this.trackPageState(analyticsTag.state)
        setupAccessibility()
        configureHeader()
    }

    override fun onStart() {
        super.onStart()
        // The check runs in onStart, after onCreate has already recorded the page state, so that
        // event is sent even when the screen is skipped. It also repeats each time the activity
        // becomes visible.
        if (!viewModel.shouldShowWalkThrough()) {
            navigateToCreatePayment()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The action is recorded after the default back handling has already started finishing the
        // activity.
        this.trackAction(analyticsTag.primaryAction)
    }
    //endregion

    //region Private Methods
    private fun setupAccessibility() {
        tvTitle.attachAccessibilityListener()
        tvItemOneTitle.attachAccessibilityListener()
        tvItemTwoTitle.attachAccessibilityListener()
        tvItemThreeTitle.attachAccessibilityListener()
    }

    private fun configureHeader() {
        HeaderViewProperty(
            backgroundColorId = R.color.itimalia_white,
            contentColorId = R.color.itimalia_pink_califoria
        ).also {
            setupHeaderView(
                headerViewProperty = it,
                tag = analyticsTag,
                routes = externalRoutes
            )
        }

        // The button is bound only through configureHeader, so Next stays inert if onCreate stops
        // calling it.
        bindNextButton()
    }

    private fun bindNextButton() {
        btnNext.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        this.trackAction(analyticsTag.getNextButtonAction(), analyticsTag.getNextButtonEvent())
        // Passes false to the set use case before leaving. What later launches do depends on what
        // the fetch use case returns after that.
        viewModel.markWalkThroughSeen()
        navigateToCreatePayment()
    }

    private fun navigateToCreatePayment() {
        val intent = Intent(this, CreatePaymentSalePixActivity::class.java)
        // Copies the flags from the intent that started this screen onto the new intent, so the
        // caller's launch options also apply to the payment screen.
        intent.addFlags(this@SalePixWalkThroughActivity.intent.flags)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back on the payment
        // screen does not return here.
        finish()
    }
    //endregion
}
