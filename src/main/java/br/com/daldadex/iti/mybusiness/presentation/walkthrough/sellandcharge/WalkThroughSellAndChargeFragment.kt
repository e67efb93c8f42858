/*
 * Runs a walkthrough screen inside a navigation graph. In onCreate it leaves at once for the main
 * destination when the view model says the walkthrough should not show. Otherwise, once the view
 * exists, it tracks a screen event, sets up accessibility, and binds the back press, close icon,
 * check box row and continue button. The check box is read only when continue is pressed, to
 * decide whether the view model records the walkthrough as finished before going to main. Back
 * press and the close icon share one path that tracks an event and goes to the Iti home.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.sellandcharge

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.applyIconClose
import br.com.daldadex.iti.mybusiness.presentation.extensions.getAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeNotAccessible
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateToItiHome
import br.com.daldadex.iti.mybusiness.presentation.extensions.setOnBackPressed
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSingleClickListener
import com.elrerix.icon.ItiIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalkThroughSellAndChargeFragment : BaseComponentCoreFragment(R.layout.my_business_fragment_walk_through_sell_and_charge), MyBusinessKoinComponent {

    /**
     * Each view is looked up in the current view on every access, which must come once the view
     * exists; view!! throws before onViewCreated or after the view is destroyed.
     */
    private val icon: ItiIcon get() = view!!.findViewById<View>(R.id.icBack) as ItiIcon
    private val title: AppCompatTextView get() = view!!.findViewById<View>(R.id.tvTitle) as AppCompatTextView
    private val containerCheckBox: LinearLayout get() = view!!.findViewById<View>(R.id.llContainerCheckBox) as LinearLayout
    private val checkBox: AppCompatCheckBox get() = view!!.findViewById<View>(R.id.cbNoDisplayAgain) as AppCompatCheckBox
    private val continueButton: Button get() = view!!.findViewById<View>(R.id.btnContinue) as Button
    /**
     * View model provided by Koin, created lazily on first access, which is the check in onCreate.
     */
    private val viewModel: WalkThroughViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips straight to the main screen when the walkthrough should not be shown
        if(!viewModel.shouldShowWalkThrough()) navigateToMain()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getAnalytics may return null, and then no event is tracked here or in the handlers
        // below.
        getAnalytics()?.track(sellAndChargeState)
        // These steps read the view-backed properties, so they must stay in onViewCreated, after
        // the view exists.
        setupAccessibility()
        setupBackPressed()
        setupViews()
    }

    private fun setupAccessibility() {
        title.setAccessibilityHeading()
        containerCheckBox.makeAccessible()
    }

    private fun setupBackPressed() {
        setOnBackPressed { finishWalkthrough() }
    }

    private fun setupViews() {
        icon.applyIconClose(
            info = IconInfoVO(
                icon = getString(R.string.itimalia_icon_back_left),
                contentDescription = getString(R.string.my_business_back_icon_accessibility),
                action = {
                    finishWalkthrough()
                },
                color = R.color.iti_c_white
            )
        )

        // Tapping the whole row flips the check box in code and tracks the dismiss event on every
        // tap, whether it checks or unchecks the box.
        containerCheckBox.setOnClickListener {
            getAnalytics()?.track(dismissSellAndChargeAction)
            if (checkBox.isChecked) markUnchecked() else markChecked()
        }

        continueButton.setOnSingleClickListener {
            getAnalytics()?.track(continueSellAndChargeAction)
            // Only a checked box calls finishWalkThrough, but navigation to main happens either
            // way.
            if (checkBox.isChecked) viewModel.finishWalkThrough()
            navigateToMain()
        }
    }

    /**
     * Sets the box and announces the new state through the container, because apply makes the
     * container the receiver.
     */
    private fun markChecked() {
        containerCheckBox.apply {
            checkBox.isChecked = true
            makeAccessible()
            announceForAccessibility(getString(R.string.my_business_accessibility_checked))
        }
    }

    private fun markUnchecked() {
        containerCheckBox.apply {
            checkBox.isChecked = false
            makeAccessible()
            announceForAccessibility(getString(R.string.my_business_accessibility_unchecked))
        }
    }

    /**
     * Shared by the back press and the close icon, so both track the same event.
     */
    private fun finishWalkthrough() {
        getAnalytics()?.track(backToSellAndChargeAction)
        navigateToItiHome()
    }

    /**
     * Called both from onCreate and from the continue button, and navigates by the action id.
     */
    private fun navigateToMain() = findNavController().navigate(R.id.from_WalkThroughSellAndCharge_to_Main)
}
