/*
 * Hosts the change-address flow in one container. On a fresh start it either shows the zip-code
 * fragment, or seeds the view model with the session address and posts the AddressStep passed in
 * the intent. Each step the view model emits replaces the container with a matching fragment on
 * the back stack. When the address is saved, the intent flags decide whether to just close, go to
 * a cancel summary or continue to payment. The session is then cleared.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToHubResumeCancel
import br.com.daldadex.iti.contratacao.navigation.navigateToPaymentMethod
import br.com.daldadex.iti.contratacao.navigation.navigateToResumeCancel
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePayment
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelParams
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

class AccreditationChangeAddressActivity : AccreditationBaseActivity(R.layout.activity_accreditation_change_address), AccreditationKoinComponent {

    private val viewModel: AccreditationChangeAddressViewModel by viewModel()

    /**
     * After recreation the view model still holds the last step, and observing replays it. This
     * flag drops that one replay so no duplicate fragment is stacked over the one the
     * FragmentManager restores.
     */
    private var skipRetainedStep = false

    private val zipCode by lazy { intent?.getStringExtra("accreditationZipCode") }
    private val isEditAddress by lazy { intent.getBooleanExtra("accreditationEditAddress", false) }
    private val isCancelFlow by lazy { intent.getBooleanExtra("CANCEL_FLOW", false) }
    private val isNewCancelFlow by lazy { intent.getBooleanExtra("NEW_CANCEL_FLOW", false) }
    private val orderCancelParam by lazy { intent.getParcelableExtra<OrderCancelParams>("ORDER_CANCEL_PARAMS") }
    /**
     * The step sits inside a nested bundle. An absent bundle or key yields null and falls back to
     * the zip-code screen.
     */
    private val addressStep by lazy { intent.getBundleExtra("STEP")?.get("STEP_PARAMS") as AddressStep? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipRetainedStep = savedInstanceState != null && viewModel.step.value != null
        setupObservers()
        // On restore the FragmentManager rebuilds the fragments, so adding the first screen again
        // would duplicate it.
        if (savedInstanceState != null) return
        addressStep?.run {
            viewModel.setupShippingAddress(SessionHelper.getShippingAddress() ?: ShippingAddressViewData())
            viewModel.postStep(this)
        } ?: replaceFragment(
            AccreditationZipCodeFragment.newInstance(zipCode, isCancelFlow),
            R.id.container_change_address,
            "ZIP_CODE"
        )
    }

    private fun setupObservers() {
        viewModel.step.observeNonNull(this) {
            if (skipRetainedStep) {
                skipRetainedStep = false
                return@observeNonNull
            }
            replaceFragment(
                AccreditationChangeAddressFragment.newInstance(it, isCancelFlow),
                R.id.container_change_address,
                it.name
            )
        }
    }

    override fun onBackPressed() {
        // The first fragment is also added to the back stack, so popping the last entry would
        // leave an empty container. The activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun onAddressSaved() {
        // The first condition holds whenever isEditAddress is true, so any edit simply closes,
        // whatever the cancel flags.
        when {
            (isEditAddress && isCancelFlow) || isEditAddress -> finish()
            isCancelFlow -> navigateAfterCancel()
            else -> navigateToNext()
        }

        // Runs after the navigation calls, which read the session (getProposal) before it is
        // cleared.
        SessionHelper.clear()
    }

    private fun navigateAfterCancel() {
        finish()
        if (isNewCancelFlow) {
            // With no cancel params the activity only finishes and navigates nowhere.
            orderCancelParam?.run { navigateToHubResumeCancel(this) }
        } else {
            navigateToResumeCancel()
        }
    }

    private fun navigateToNext() {
        finish()
        // A remarketing proposal goes to choosing a payment method; any other goes to the payment
        // summary.
        if (SessionHelper.getProposal().isRemarketing()) {
            navigateToPaymentMethod()
        } else {
            navigateToResumePayment()
        }
    }

    private fun replaceFragment(fragment: Fragment, resourceId: Int, tag: String?) {
        // The same tag names the back-stack entry, so each step name identifies its entry.
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().apply {
            // Enter, exit, pop-enter and pop-exit animations, in that order, so going back slides
            // the reverse way.
            setCustomAnimations(
                R.anim.itimalia_slide_in_right,
                R.anim.itimalia_slide_out_left,
                R.anim.itimalia_slide_in_left,
                R.anim.itimalia_slide_out_right
            )
            replace(resourceId, fragment, fragmentTag)
            addToBackStack(fragmentTag)
        }.commit()
    }

    companion object
}
