/*
 * Renders a confirmation screen: it inflates its layout, reports an analytics state once per
 * creation, then styles the close icon and gives it button semantics for accessibility. The close
 * icon and the back-to-home button both call onBackPressed, so the screen leads nowhere of its
 * own. Views are resolved lazily and depend on the layout being set first.
 */
package br.com.daldadex.iti.financiallife.ui.fakedoor

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.FakeDoorAdobeTracker
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSingleClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTxtAccessibility
import com.elrerix.icon.ItiIcon
import org.koin.core.component.inject

class FakeDoorConfirmNotificationActivity : BaseInjectActivity() {

    /**
     * Resolved on first access, which only works after setContentView has run in onCreate.
     */
    private val btnClose by lazy { findViewById<ItiIcon>(R.id.fl_fake_door_confirm_notification_btn_error_close) }

    private val btnFakeDoorBackToHome by lazy { findViewById<Button>(R.id.fl_btn_fake_door_back_home) }

    private val title by lazy { findViewById<TextView>(R.id.fl_fake_door_ok_notification_title) }

    private val routes: FinancialLifeExternalRoutes by inject()

    private val analytics: ItauAnalytics by lazy { provideItauAnalytics(this) as ItauAnalytics }

    /**
     * Read once when the activity object is built, before onCreate, so later changes in the
     * tracker are not seen by this instance.
     */
    private val adobeState: State = FakeDoorAdobeTracker.getState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the lazy view lookups search this layout and would
        // otherwise find nothing.
        setContentView(R.layout.fl_fake_door_ok_notification)
        analytics.track(adobeState)
        initView()
    }

    private fun initView() {
        btnClose.setAppearance(
            btnClose.resources.getString(R.string.fl_icon_close),
            false,
            R.dimen.fl_size_24_sp,
            R.color.fl_c_dark_gray
        )

        // Announced as a button that reacts to a click
        btnClose.setAccessibility(
            className = "android.widget.Button",
            actionId = AccessibilityNodeInfo.ACTION_CLICK
        )

        btnClose.setOnSingleClickListener {
            onBackPressed()
        }

        title.setTxtAccessibility()

        btnFakeDoorBackToHome.setOnClickListener {
            onBackPressed()
        }
    }
}
