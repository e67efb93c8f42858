/*
 * Drives one step of a multi-step address change: street, neighborhood, number, complement or
 * reference, chosen by the step passed in through the fragment arguments. onViewCreated binds the
 * views, then dispatches on the step to a setup routine that sets the title, hint and header,
 * configures the input and wires the continue button. Each continue click stores the typed value
 * in a view model shared at activity scope, then either posts the next step or tells the hosting
 * AccreditationChangeAddressActivity that the address is done. Every screen view, edit tap,
 * continue tap and back tap sends an analytics event tagged with the step, the launch mode and the
 * current session.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.ChangeAddressAnalytics
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.extensions.resetFilters
import br.com.daldadex.iti.contratacao.utils.extensions.setAllowedPattern
import br.com.daldadex.iti.contratacao.utils.extensions.setMaxLength
import br.com.daldadex.iti.contratacao.utils.extensions.setRegexFilter
import br.com.daldadex.iti.contratacao.utils.extensions.show
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnabledState
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrerix.core.extensions.setVisible
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.itistepperview.ItiStepperView
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccreditationChangeAddressFragment :
        BaseComponentCoreFragment(R.layout.fragment_accreditation_change_address),
        AccreditationKoinComponent {

    companion object {

        /**
         * The bundle keys written here must match the ones read by the lazy step and fromActivity
         * properties, or those fall back to their defaults.
         */
        fun newInstance(step: AddressStep, fromActivity: Boolean) : AccreditationChangeAddressFragment =
                AccreditationChangeAddressFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ChangeAddressStep", step)
                        putBoolean("ChangeAddressFromActivity", fromActivity)
                    }
                }
    }

    private lateinit var headerView: ItiHeaderView
    private lateinit var stepperView: ItiStepperView
    private lateinit var shippingAddressView: AppCompatTextView
    private lateinit var titleView: AppCompatTextView
    private lateinit var addressLayout: TextInputLayout
    private lateinit var addressInput: TextInputEditText
    private lateinit var continueButton: ItiButton

    /**
     * The view model is owned by the activity, not the fragment, so values set on earlier steps
     * are still there when a later step's fragment runs.
     */
    private val viewModel: AccreditationChangeAddressViewModel by sharedViewModel(
            owner = {
                ViewModelOwner
                        .from(requireActivity(), requireActivity())
            }
    )

    private val analytics by lazy { itauAnalytics(requireActivity()) }

    private val sessionHelper: SessionHelper = SessionHelper

    /**
     * Falls back to the street step when the fragment was created without arguments.
     */
    private val step: AddressStep
            by lazy { arguments?.getParcelable("ChangeAddressStep") ?: AddressStep.STREET }

    private val fromActivity: Boolean
            by lazy { arguments?.getBoolean("ChangeAddressFromActivity") ?: false }

    /**
     * bindViews must run first because every lateinit view is read by the setup and observe calls
     * that follow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // The input starts disabled and is only enabled by the delayed post below.
        addressInput.setEnabled(false)
        setupStepScreen()
        observeAddress()
        stepperView.show()
        headerView.findViewById<View>(R.id.left_iti_icon)?.setVisible()

        // The input stays disabled for a second after the screen is created
        Handler(Looper.getMainLooper())
                .postDelayed(
                        { addressInput.setEnabled(true) },
                        1000L
                )
    }

    /**
     * Looks up each view once and stores it in the lateinit fields; any access before this runs
     * throws UninitializedPropertyAccessException.
     */
    private fun bindViews(view: View) = view.apply {
        headerView = view
                .findViewById(R.id.header_accreditation_change_address)
        stepperView = view.findViewById(R.id.sv_accreditation_change_address)
        shippingAddressView = view.findViewById(R.id.tv_accreditation_shipping_address)
        titleView = view.findViewById(R.id.tv_change_address_title)
        addressLayout = view.findViewById(R.id.til_change_address)
        addressInput = view.findViewById(R.id.et_change_address)
        continueButton = view.findViewById(R.id.btn_change_address_continue)
    }

    private fun observeAddress() {
        // Shows the address held by the shared view model as text, refreshing whenever it emits a
        // non-null value.
        viewModel.address.observeNonNull(this) {
            shippingAddressView.text = it.toString()
        }
    }

    /**
     * The when is an expression with no else branch, so a new AddressStep value will not compile
     * until it gets a setup routine here.
     */
    private fun setupStepScreen() = when (step) {
        AddressStep.STREET ->
            setupStreetScreen()
        AddressStep.NEIGHBORHOOD ->
            setupNeighborhoodScreen()
        AddressStep.NUMBER ->
            setupNumberScreen()
        AddressStep.COMPLEMENT ->
            setupComplementScreen()
        AddressStep.REFERENCE ->
            setupReferenceScreen()
    }

    /**
     * Shared by all step screens; onContinue receives the raw input text, untrimmed, at click
     * time.
     */
    private fun setupScreen(title: String, hint: String, header: String, onContinue: (String) -> Unit) {
        setupHeader(header)

        titleView.text = title
        addressLayout.hint = hint

        // The click is tracked before the step's own action runs, so the event still goes out even
        // if that action leaves the screen.
        continueButton.setOnClickListener {
            trackContinueClick()
            onContinue.invoke(addressInput.text.toString())
        }
    }

    /**
     * Returns false so the touch is not consumed and the field still gets its normal focus and
     * cursor handling; performClick is called on ACTION_UP for accessibility.
     */
    private fun TextInputEditText.setEditTextTouchListener(onTouch: () -> Unit) {
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onTouch.invoke()
                view.performClick()
            }
            false
        }
    }

    private fun TextInputEditText.applyInputConfig(
        filterInput: Boolean,
        isNumeric: Boolean,
        digitsOnly: Boolean,
        emptyFilter: Boolean,
        maxLength: Int
    ) {

        // Filters are reset before the new ones are applied.
        resetFilters()

        if (filterInput) {
            if (isNumeric) {
                // A phone-class input brings up a numeric keypad. With digitsOnly the pattern
                // accepts "123" but not "12 3"; without it, spaces and hyphens are also allowed,
                // so "12-3" passes.
                setInputType(InputType.TYPE_CLASS_PHONE)

                if (digitsOnly) {
                    setAllowedPattern("^[0-9]*\$")
                } else {
                    setAllowedPattern("^[0-9 -]*\$")
                }
            } else {
                if (emptyFilter) {
                    setRegexFilter(Regex(""))
                } else {
                    setAllowedPattern("")
                }
            }
        }

        // The counter limit and the real length limit share one value, but the counter only
        // appears where it is switched on, as on the reference step.
        addressLayout.counterMaxLength = maxLength
        setMaxLength(maxLength)

    }

    /**
     * The defaults give a filtered free-text field of 40 characters that drives the continue
     * button. Street and neighborhood use them as is; the number step uses digits only with 6
     * characters, complement 20 and reference 100.
     */
    private fun TextInputEditText.configInput(
            isNumeric: Boolean = false,
            digitsOnly: Boolean = false,
            maxLength: Int = 40,
            enableContinue: Boolean = true,
            filterInput: Boolean = true,
            emptyFilter: Boolean = false
    ) {

        applyInputConfig(
            filterInput = filterInput,
            isNumeric = isNumeric,
            digitsOnly = digitsOnly,
            emptyFilter = emptyFilter,
            maxLength = maxLength
        )

        setEditTextTouchListener {
            trackEditClick()
        }

        // A listener is added on each call, so configInput is meant to run once per view.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {

                val inputText = text.toString()

                if (enableContinue) {
                    // The button is enabled only when the text has a non-blank character: "  "
                    // keeps it disabled, while " a" enables it.
                    continueButton.setEnabledState(inputText.trim().isNotEmpty())
                }
            }
        })
    }

    private fun disableContinueButton() {
        continueButton.setEnabledState(false)
    }

    private fun setupStreetScreen() {
        // Starts disabled so continue cannot be pressed before anything is typed; the text watcher
        // enables it later.
        disableContinueButton()
        setupScreen(
            getString(R.string.accreditation_street_title),
            getString(R.string.accreditation_street_hint),
            getString(R.string.accreditation_street_header)
        ) {
            // Stores the value and moves the flow on to the next step.
            viewModel.setStreet(it)
            viewModel.postStep(AddressStep.NEIGHBORHOOD)
        }
        addressInput.configInput()
        trackStepView()
    }

    private fun setupNeighborhoodScreen() {
        disableContinueButton()
        setupScreen(
            getString(R.string.accreditation_neighborhood_title),
            getString(R.string.accreditation_neighborhood_hint),
            getString(R.string.accreditation_neighborhood_header)
        ) {
            viewModel.setNeighborhood(it)
            viewModel.postStep(AddressStep.NUMBER)
        }
        addressInput.configInput()
        trackStepView()
    }

    private fun setupNumberScreen() {
        disableContinueButton()
        setupScreen(
            getString(R.string.accreditation_number_title),
            getString(R.string.accreditation_number_hint),
            getString(R.string.accreditation_number_hint)
        ) {
            viewModel.setNumber(it)
            viewModel.postStep(AddressStep.COMPLEMENT)
        }
        addressInput.configInput(
                isNumeric = true,
                digitsOnly = true,
                maxLength = 6
        )
        trackStepView()
    }

    /**
     * Unlike the street, neighborhood and number steps, this screen does not disable the button up
     * front.
     */
    private fun setupComplementScreen() {
        setupScreen(
            getString(R.string.accreditation_complement_title),
            getString(R.string.accreditation_complement_hint),
            getString(R.string.accreditation_complement_hint)
        ) {
            viewModel.setComplement(it)
            // When launched from the activity the flow ends here, skipping the reference step. The
            // cast throws ClassCastException if the fragment is hosted by any other activity.
            if (fromActivity) {
                (activity as AccreditationChangeAddressActivity).onAddressSaved()
            } else {
                viewModel.postStep(AddressStep.REFERENCE)
            }
        }
        addressInput.configInput(
            emptyFilter = true,
            maxLength = 20
        )
        trackStepView()
    }

    private fun setupReferenceScreen() {
        // This is the only step that turns on the character counter, showing the 100-character
        // limit.
        addressLayout.isCounterEnabled = true
        setupScreen(
            getString(R.string.accreditation_reference_title),
            getString(R.string.accreditation_reference_hint),
            getString(R.string.accreditation_reference_hint)
        ) {
            // This is the only place where save() is called, before the activity is notified.
            viewModel.setReference(it)
            viewModel.save()
            (activity as AccreditationChangeAddressActivity).onAddressSaved()
        }
        addressInput.configInput(
            emptyFilter = true,
            maxLength = 100
        )
        trackStepView()
    }

    private fun setupHeader(header: String) {
        // The back icon tracks the tap and then delegates to the activity's back handling.
        headerView.configureHeader(header, {
            backIcon {
                navigateBack()
            }
        })
        headerView.setVisible()
    }

    private fun navigateBack() {
        trackBackClick()
        requireActivity().onBackPressed()
    }

    /**
     * All four track functions build their event from the same three values, so events from
     * different steps and launch modes can be told apart.
     */
    private fun trackBackClick() = analytics.track(
            ChangeAddressAnalytics.trackBack(
                fromActivity,
                sessionHelper.session(),
                step
            )
    )

    private fun trackContinueClick() = analytics.track(
            ChangeAddressAnalytics.trackContinue(
                fromActivity,
                sessionHelper.session(),
                step
            )
    )

    /**
     * Sent once per setup, at the end of each step's setup routine.
     */
    private fun trackStepView() = analytics.track(
            ChangeAddressAnalytics.trackStep(
                fromActivity,
                sessionHelper.session(),
                step
            )
    )

    /**
     * Fires on every finger-up over the input, not just the first, so repeated taps produce
     * repeated events.
     */
    private fun trackEditClick() = analytics.track(
            ChangeAddressAnalytics.trackEdit(
                fromActivity,
                sessionHelper.session(),
                step
            )
    )
}
