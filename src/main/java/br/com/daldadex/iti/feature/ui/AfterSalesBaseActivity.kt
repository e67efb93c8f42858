/*
 * Serves as a base screen for after-sales activities. It optionally sets a layout, colours the
 * status bar, labels the toolbar buttons, wires the help button and sets the default title. The
 * help tap runs onBaseViewsReady, which by default opens an external page, and subclasses can
 * override either hook. startManagementFaq shows a bottom sheet offering close, FAQ and chat.
 */
package br.com.daldadex.iti.feature.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.feature.customviews.AfterSalesHelpView
import br.com.daldadex.iti.feature.customviews.header.simple.AfterSalesHeaderSimpleView
import br.com.daldadex.iti.feature.di.ui.AfterSalesBaseInjectActivity
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeColorStatusBar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.singleClick
import com.elrerix.bottomsheet.BottomSheetProvider
import org.koin.core.component.inject

/**
 * With a null layoutId, the content view must already contain R.id.toolbar when super.onCreate
 * runs initBaseViews.
 */
abstract class AfterSalesBaseActivity(@LayoutRes private val layoutId: Int? = null) :
    AfterSalesBaseInjectActivity() {
    private val externalRoutes: AfterSalesExternalRoutes by inject()
    private val routes: AfterSalesRoutes by inject()

    /**
     * The view is looked up on first access and then cached, so it must exist in the view tree by
     * then.
     */
    val toolbar: AfterSalesHeaderSimpleView by lazy {
        findViewById<AfterSalesHeaderSimpleView>(R.id.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initBaseViews, because that method touches the toolbar.
        layoutId?.let(::setContentView)
        initBaseViews()
    }

    fun setToolbarTitle(@StringRes titleResId: Int? = null) {
        toolbar.titleView.text = buildToolbarTitle(titleResId)
        toolbar.titleView.contentDescription = buildToolbarTitle(titleResId)
    }

    private fun initBaseViews() {
        changeColorStatusBar(R.color.after_sales_blue_dark_2B364A, false)
        applyContentDescriptions()
        // The help button runs onBaseViewsReady rather than a help screen, so overriding that hook
        // changes what help does.
        setToolbarHelperListener{
            onBaseViewsReady()
        }
        // Called with no id, so the toolbar shows only the base title until a subclass sets its
        // own.
        setToolbarTitle()
    }

    private fun applyContentDescriptions() {
        toolbar.backButton.contentDescription = getText(R.string.after_sales_back)
        toolbar.helpButton.contentDescription = getText(R.string.after_sales_help)
    }

    open fun setToolbarHelperListener(onClick: () -> Unit) {
        toolbar.helpButton.singleClick {
            onClick()
        }
    }

    /**
     * With a titleResId, the result is the base title, a line break and that string; with null,
     * orEmpty adds nothing.
     */
    private fun buildToolbarTitle(@StringRes titleResId: Int? = null): String {
        return "${getString(R.string.after_sales_itau_toolbar_title)}${
            titleResId?.let { "\n${getString(it)}" }.orEmpty()
        }"
    }

    open fun onBaseViewsReady() {
        openExternalPage()
    }

    open fun openExternalPage() {
        startActivity(externalRoutes.openExternalPage(this))
    }

    /**
     * The handlers are attached after show(), using the provider it returns so that close can
     * dismiss the sheet. FAQ does not dismiss the sheet, and chat runs the callback before opening
     * the chat screen.
     */
    open fun startManagementFaq(callback: (() -> Unit)? = null) {
        val afterSalesHelpView = AfterSalesHelpView(this@AfterSalesBaseActivity)
        val bsp = BottomSheetProvider(context = this) {
            setView {
                afterSalesHelpView
            }
        }.show()
        afterSalesHelpView.setOnCloseClick { bsp.dismiss() }
        afterSalesHelpView.setOnFaqClick {
            startActivity(routes.createFaqIntent(this@AfterSalesBaseActivity))
        }
        afterSalesHelpView.setOnChatClick {
            callback?.invoke()
            startActivity(externalRoutes.openChat(this@AfterSalesBaseActivity, null))
        }
    }
}
