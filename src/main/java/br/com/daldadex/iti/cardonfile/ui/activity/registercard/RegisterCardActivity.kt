/*
 * Hosts the verification steps and implements their contract by passing each callback to a
 * CardVerificationContractImpl. onCreate sets that object up with analytics, this activity, a
 * step-advancing lambda, the result launcher, the exit routes and the view model as the card data
 * source. The view model's step drives the stepper and the continue button. A successful
 * registration state shows the success message for the intent's source.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.cardonfile.analytics.RegisterCardAnalytics
import br.com.daldadex.iti.cardonfile.base.CardOnFileBaseInjectActivity
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BaseCardVerificationContract
import br.com.daldadex.iti.cardonfile.ui.viewmodel.RegisterCardViewModel
import br.com.daldadex.iti.managecards.databinding.CofActivityRegisterCardBinding
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The register card screen (opened by the "br.com.daldadex.iti.cardonfile.open" action): its
 * header, stepper and continue button, the verification steps it hosts, and the success and
 * error messages of registering.
 */
class RegisterCardActivity :
    CardOnFileBaseInjectActivity<CofActivityRegisterCardBinding>(),
    BaseCardVerificationContract {

    /**
     * Resolved lazily on first use; Koin receives the analytics instance built from this activity
     * as a parameter.
     */
    private val registerAnalytics: RegisterCardAnalytics by inject { parametersOf(provideAnalytics(this)) }

    private val viewModel: RegisterCardViewModel by viewModel()

    private val verificationContract = CardVerificationContractImpl()

    private val continueButtonContract = ContinueButtonVisibilityContractImpl()

    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires; any result, whatever its code, finishes this screen.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    /**
     * Re-read from the intent on each access; it is null when the extra is absent or matches no
     * enum name exactly.
     */
    val sourceMap: CardOnFileSourceMap? get() = CardOnFileSourceMap.getFromIntent(intent)

    override fun inflateBinding(inflater: LayoutInflater) = CofActivityRegisterCardBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forwardStep reads the current step and asks for the next one, so at step 1 it calls
        // updateStep(2).
        verificationContract.initialize(
            registerAnalytics = registerAnalytics,
            activity = this,
            forwardStep = { viewModel.updateStep(viewModel.getStepValue() + 1) },
            resultLauncher = resultLauncher,
            externalRouter = onExit(),
            cardParamsProvider = viewModel
        )
        continueButtonContract.setButtonContinue(binding.continueButton)
        // Step 0, NA, hides the continue button; from CARD_DATA on the button shows. The stepper's
        // progress is the step number, for example 3 for PASSWORD.
        viewModel.stepsLiveData.observeNonNull(this) { step ->
            binding.stepper.progress = step.step
            continueButtonContract.setContinueButtonVisible(step.step > 0)
        }
        viewModel.registerCardLiveData.observeNonNull(this) { state ->
            if (state is StateSuccess) showCardRegisteredSuccess(sourceMap)
        }
    }

    /**
     * Calling finish after starting the route removes this screen, so back does not return to it.
     */
    fun navigateToHub() {
        startActivity(onExit().hubIntent(this))
        finish()
    }

    fun navigateBackToCardsList() {
        startActivity(onExit().cardsListIntent(this))
        finish()
    }

    override fun onVerificationStart() = verificationContract.onVerificationStart()

    override fun onVerificationError() = verificationContract.onVerificationError()

    override fun onVerificationCancel() = verificationContract.onVerificationCancel()

    override fun onCardRegistered(response: RegisterCardResponse, sourceMap: CardOnFileSourceMap?) =
        verificationContract.onCardRegistered(response, sourceMap)
}
