/*
 * Shows an introductory screen for the sale link flow and forwards to
 * CreatePaymentSaleLinkActivity once it is no longer needed. On each start it asks the view model
 * whether the walkthrough should still be shown. If not, it navigates straight on and finishes.
 * Tapping next records analytics, stores that the walkthrough was shown and then navigates the
 * same way, so later starts skip the screen.
 */
package br.com.daldadex.iti.salelink.ui.walkthrough

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.walkthrogh.SaleLinkWalkThroughAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.setupHeaderView
import br.com.daldadex.iti.salelink.extensions.trackAction
import br.com.daldadex.iti.salelink.extensions.trackPageState
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.saleflow.CreatePaymentSaleLinkActivity
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

class SaleLinkWalkThroughActivity : BaseComponentCoreActivity(
    R.layout.activity_sale_link_walk_through
), SaleLinkKoinComponent {

    /**
     * These views are resolved on first use, so they must only be touched after the layout is
     * inflated; otherwise findViewById returns null and the cast throws.
     */
    private val titleView: AppCompatTextView by lazy { findViewById<View>(R.id.tvTitle) as AppCompatTextView }
    private val itemOneTitleView: AppCompatTextView by lazy { findViewById<View>(R.id.tvItemOneTitle) as AppCompatTextView }
    private val itemTwoTitleView: AppCompatTextView by lazy { findViewById<View>(R.id.tvItemTwoTitle) as AppCompatTextView }
    private val itemThreeTitleView: AppCompatTextView by lazy { findViewById<View>(R.id.tvItemThreeTitle) as AppCompatTextView }
    private val nextButton: ItiButton by lazy { findViewById<View>(R.id.btnNext) as ItiButton }

    private val analyticsTag: SaleLinkWalkThroughAnalyticsTag by inject()
    private val externalRoutes: SaleLinkExternalRoutes by inject()
    private val viewModel: SaleLinkWalkThroughViewModel by viewModel()

    /**
     * Both supertypes supply getKoin, so the override picks the SaleLinkKoinComponent version
     * explicitly.
     */
    override fun getKoin(): Koin = super<SaleLinkKoinComponent>.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.itimalia_pink_califoria)

        // The page view is tracked on every creation, including recreation after a configuration
        // change.
        trackPageState(analyticsTag.pageState)
        configureAccessibility()
        setupHeader()
    }

    /**
     * onStart also runs each time the activity returns to the foreground, so the check repeats on
     * every start and not only on first launch.
     */
    override fun onStart() {
        super.onStart()
        // Skips straight to the sale flow once the walkthrough has already been seen
        if (!viewModel.shouldShowWalkThrough()) {
            navigateToPaymentActivity()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back action is tracked after super.onBackPressed, which may already have begun
        // finishing the activity.
        trackAction(analyticsTag.leftIcon)
    }

    private fun configureAccessibility() {
        titleView.setAsAccessibilityHeading()
        itemOneTitleView.setAsAccessibilityHeading()
        itemTwoTitleView.setAsAccessibilityHeading()
        itemThreeTitleView.setAsAccessibilityHeading()
    }

    private fun setupHeader() {
        val headerViewProperty = HeaderViewProperty(
            contentColorId = R.color.itimalia_pink_califoria,
            backgroundColorId = R.color.itimalia_white
        )

        setupHeaderView(
            headerViewProperty = headerViewProperty,
            analyticsTag = analyticsTag,
            externalRoutes = externalRoutes
        )

        setupNextButtonListener()
    }

    private fun setupNextButtonListener() {
        nextButton.setOnClickListener {
            val tag = analyticsTag
            // Records both the button action and the event for the page that follows.
            trackAction(tag.nextAction, tag.nextPageEvent)
            // The flag is stored before navigating, so the next onStart check returns false and
            // goes straight to the payment screen.
            viewModel.markWalkThroughShown()
            navigateToPaymentActivity()
        }
    }

    private fun navigateToPaymentActivity() {
        val intent = Intent(this@SaleLinkWalkThroughActivity, CreatePaymentSaleLinkActivity::class.java)
        // Copies the flags this activity was launched with onto the forward intent, so the payment
        // screen is started with the same launch behaviour.
        intent.addFlags(this@SaleLinkWalkThroughActivity.intent.flags)
        startActivity(intent)
        // Finishing removes the walkthrough from the back stack, so going back from the payment
        // screen does not return here.
        finish()
    }
}
