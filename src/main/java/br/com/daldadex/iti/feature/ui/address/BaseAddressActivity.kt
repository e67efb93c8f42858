/*
 * Base screen for the address form steps: onCreate sets one shared layout, styles the status bar,
 * wires the header's back and help icons, and reports the screen start under getFlowName().
 * Subclasses override getFlowName() so every view-model call carries their step name, and they run
 * their own setup after super.onCreate, once the layout exists.
 */
package br.com.daldadex.iti.feature.ui.address

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultFlowName
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnected
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setInputFocus
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseAddressActivity :
    BaseComponentCoreActivity(viewToFocusOnRestart = br.com.iti.headerview.R.id.left_iti_icon), OnboardComponent {

    /**
     * Shared with subclasses, which report continue taps through it under the same flow name.
     */
    protected val viewModel: AddressViewModel by viewModel()

    /**
     * These lookups resolve only on first use, so touching any of them before setContentView in
     * onCreate would find no view.
     */
    protected val tooltipWrapper: ConstraintLayout by lazy {
        findViewById(R.id.cl_address_tooltip_wrapper)
    }

    protected val tooltipIcon: ItiTextViewIcon by lazy {
        findViewById(R.id.icon_tooltip)
    }

    protected val editText: EditTextOnboard by lazy {
        findViewById(R.id.et_address_form)
    }

    protected val continueButton: ItiLoadingButton by lazy {
        findViewById(R.id.btn_next)
    }

    private val header: ItiHeaderView by lazy {
        findViewById(R.id.header_address_form)
    }

    open fun getFlowName(): String = defaultFlowName()

    open fun getAccessibilityFocusView(): View =
        findViewById(br.com.iti.headerview.R.id.left_iti_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupStatusBar and setupHeader, because both read the lazy header view.
        setContentView(R.layout.ob_activity_address_form_default_layout)

        setupStatusBar()
        setupHeader()

        viewModel.onScreenStart(getFlowName())
    }

    override fun onResume() {
        super.onResume()
        // When isConnected(this) holds, focus goes to getAccessibilityFocusView() once
        // accessibility starts; otherwise the inner edit text gets input focus instead.
        if (isConnected(this)) {
            setAccessibilityFocusOnResume()
        } else {
            editText.getEditText().setInputFocus(true)
        }
    }

    private fun setupStatusBar() {
        window.statusBarColor = ContextCompat.getColor(
            this, R.color.white_F9F9F9
        )

        // A light status bar appearance makes the status bar icons dark against the light color
        // set above.
        WindowInsetsControllerCompat(window, header).isAppearanceLightStatusBars = true
    }

    private fun setupHeader() {
        header.apply {
            // The back event is reported with the flow name before onBackPressed runs.
            setOnIconLeftClickListener {
                viewModel.onBack(getFlowName())
                onBackPressed()
            }

            setOnIconRightClickListener {
                viewModel.onHelp(getFlowName())
                AddressFlow.openHelp(this@BaseAddressActivity)
            }
        }
    }

    private fun setAccessibilityFocusOnResume() {
        // The view is looked up now and captured by the callback that
        // setActionOnAccessibilityStart runs later.
        val headerTitle = getAccessibilityFocusView()

        setActionOnAccessibilityStart {
            focusForAccessibility(headerTitle)
        }
    }
}
