/*
 * Base screen for the loan feature. It layers LoanTheme over the inherited theme, and in onCreate
 * it sets the status bar colour, the toolbar's accessibility labels, a help handler and the
 * default title. Subclasses need a view with id toolbar by the time onCreate reaches
 * initBaseViews, because the toolbar is first looked up there. The help button calls
 * onBaseViewsInitialized, which by default starts the router's help screen. startManagementFaq
 * shows a help bottom sheet whose close, FAQ and chat actions are the function classes in this
 * package.
 */
package com.daldadex.iti.features.loan.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setOnSafeClickListener
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.customviews.HelpView
import com.elrerix.bottomsheet.BottomSheetProvider
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import javax.inject.Inject

@SuppressLint("Registered")
abstract class BaseLoanActivity(layoutId: Int? = null) : BaseCoreActivity(layoutId, true) {

    /**
     * The help and sheet actions read these injected fields, so injection must be finished before
     * any of those clicks.
     */
    @Inject lateinit var router: ModularizationRouter
    @Inject lateinit var afterSalesRoutes: AfterSalesRoutes

    /**
     * Lazy so findViewById runs on first access, not during construction when no views exist, and
     * then only once.
     */
    private val toolbarLazy = lazy { findViewById<HeaderSimpleView>(R.id.toolbar) }
    val toolbar: HeaderSimpleView by toolbarLazy

    /**
     * Applies LoanTheme with force set to true, so its attributes override the base theme's each
     * time the theme is requested.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        theme.applyStyle(R.style.LoanTheme, true)
        return theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBaseViews()
    }

    /**
     * Despite its name, this runs only from the help button listener set in initBaseViews, not
     * after setup.
     */
    open fun onBaseViewsInitialized(): Unit = startMainScreen()

    open fun startMainScreen() {
        startActivity(router.helpIntent(this))
    }

    private fun initBaseViews() {
        setStatusBarColor(R.color.blue_dark, false)
        setToolbarContentDescriptions()
        // Overriding onBaseViewsInitialized or startMainScreen changes what the help button does.
        setToolbarHelperListener { onBaseViewsInitialized() }
        setToolbarTitle()
    }

    private fun setToolbarContentDescriptions() {
        toolbar.backButton.contentDescription = getText(R.string.back)
        toolbar.helpButton.contentDescription = getText(R.string.help)
    }

    @SuppressLint("SetTextI18n")
    fun setToolbarTitle(@StringRes titleResId: Int? = null) {
        toolbar.titleView.text = buildToolbarTitle(titleResId)
        // The same text is also the content description, so screen readers announce the full
        // two-part title.
        toolbar.titleView.contentDescription = buildToolbarTitle(titleResId)
    }

    /**
     * Open so that subclasses can replace the help click behaviour entirely.
     */
    open fun setToolbarHelperListener(listener: () -> Unit) {
        toolbar.helpButton.setOnSafeClickListener {
            listener()
        }
    }


    fun setToolbarCloserListener(onClick: () -> Unit) {
        // Wraps onClick in a (View) -> Unit class that ignores the clicked view.
        toolbar.backButton.setOnSafeClickListener(BaseLoanActivitySetToolbarCloserListener1(onClick))
    }

    /** The help sheet: FAQ opens the after-sales screens, chat the contract management (after [onBefore]). */
    fun startManagementFaq(onBefore: (() -> Unit)? = null) {
        // A new HelpView and sheet are made on each call; the listeners are set after show()
        // because the close action needs the shown sheet.
        val helpView = HelpView(this)
        val sheet = BottomSheetProvider(this, BaseLoanActivityStartManagementFaq1(helpView)).show()
        helpView.setOnCloseClick(BaseLoanActivityStartManagementFaq21(sheet))
        helpView.setOnFaqClick(BaseLoanActivityStartManagementFaq22(this))
        helpView.setOnChatClick(BaseLoanActivityStartManagementFaq23(onBefore, this))
    }

    private fun buildToolbarTitle(titleResId: Int?): String {
        // With a null titleResId the title is just itau_toolbar_title; with an id it is that text,
        // a newline, then the given string.
        return getString(R.string.itau_toolbar_title) + (titleResId?.let {
            "\n" + getString(titleResId) } ?: "")
    }
}
