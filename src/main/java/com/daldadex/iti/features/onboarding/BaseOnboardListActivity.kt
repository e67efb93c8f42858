/*
 * Base for onboarding screens with a searchable list, with a filter field above a RecyclerView
 * under an onboard header. On creation it disables the primary button, whitens the status bar,
 * restores any saved theme into SessionUtil, applies the session theme, then sets the initial
 * focus. Subclasses call updateListTexts to label the screen, and getOnSuccess and setupFooter to
 * hide the search controls and primary button.
 */
package com.daldadex.iti.features.onboarding

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.setKeyboardVisible
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.data.session.SessionUtil
import com.elrerix.icon.ItiIcon

abstract class BaseOnboardListActivity(
    private val contentLayout: Int? = null,
    private val viewToFocusOnRestart: Int? = R.id.btnHeaderOnboardBack
) : BaseOnboardActivity(
    viewToFocusOnRestart = viewToFocusOnRestart,
    layoutId = contentLayout
) {

    /**
     * Looked up on first access and cached after that; also returned as the header icon view.
     */
    private val headerBackButton by lazy {
        findViewById<ButtonIcon>(R.id.btnHeaderOnboardBack)
    }

    protected val errorDialog = ErrorDialog()

    val filterEditText: EditText by lazy { findViewById<EditText>(R.id.etOnboardfilter) }

    protected val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvOnboardList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrimaryButtonEnabled(enabled = false)
        setStatusBarColor(R.color.white_FFFFFF)
        // A theme name saved in the bundle is written to the session before being read back below;
        // a missing key leaves the stored session theme unchanged.
        if (savedInstanceState != null) {
            savedInstanceState.getString("theme").let { themeName ->
                themeName?.let {
                    SessionUtil.saveTheme(it)
                }
            }
        }
        setThemeName(SessionUtil.getTheme())
        setupFocusAndTouch()
    }

    private fun setupFocusAndTouch() {
        // Tablets start with focus on the header's back button; phones focus the filter field
        // instead.
        if (isTablet()) {
            findViewById<OnboardHeader>(R.id.onboardHeader).setFocusOnBackButton()
        } else {
            filterEditText.requestFocus()
        }
        // Touching the list hides the keyboard; returning false leaves the touch unconsumed, so
        // scrolling and item taps still reach the list.
        recyclerView.setOnTouchListener { _, _ -> false.also { filterEditText.setKeyboardVisible(false) } }
    }

    override fun getFocusView() = findViewById<ConstraintLayout>(R.id.rootView)

    protected fun updateListTexts(headerTitle: Int, listTitle: Int, searchHint: Int) {
        findViewById<OnboardHeader>(R.id.onboardHeader).apply {
            this.headerTitle = getString(headerTitle)
            updateTitle()
        }
        findViewById<TextView>(R.id.tvListHint).text = this.getString(listTitle)
        filterEditText.hint = this.getString(searchHint)
    }

    protected fun getOnSuccess() {
        findViewById<ItiIcon>(R.id.searchIcon).isVisible = false
        filterEditText.isVisible = false
    }

    override fun getHeaderIconView() = headerBackButton

    /** The list's footer: a tap on an item goes on, so the primary button is hidden. */
    protected fun setupFooter() {
        getPrimaryButton()?.isVisible = false
    }
}
