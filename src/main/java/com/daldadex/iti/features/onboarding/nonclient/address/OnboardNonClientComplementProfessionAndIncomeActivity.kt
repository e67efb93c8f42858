/*
 * Onboarding screen where a non-client confirms their address and fills in the address number, an
 * optional complement and, when the view model requires them, an occupation and an income. Fields
 * built by TextFieldBuilder are placed into card containers, then filled from the view model's
 * observable address and saved complement data. Edits to the fields recompute whether the Continue
 * button is enabled. Continue hands the values to the view model to save and move on, while the
 * exit dialog saves them without moving on. The occupation itself comes back from a separate
 * picker activity opened with request code 400.
 */
package com.daldadex.iti.features.onboarding.nonclient.address

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.extensions.addAccessibilityClick
import com.daldadex.iti.core.extensions.addAccessibilityFocusRequest
import com.daldadex.iti.core.extensions.announceAccessibilityMessage
import com.daldadex.iti.core.extensions.isKeyboardOpen
import com.daldadex.iti.core.extensions.isZero
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardListener
import com.daldadex.iti.features.onboarding.extensions.setIncomeText
import com.daldadex.iti.features.onboarding.nonclient.TextFieldBuilder
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationActivity
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.elrerix.core.extensions.visible
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput

import javax.inject.Inject

import org.jetbrains.anko.startActivityForResult

class OnboardNonClientComplementProfessionAndIncomeActivity :
    BaseOnboardNonClientActivity() {

    @Inject
    lateinit var viewModel: OnboardNonClientAddressViewModel

    private val containerZipCode by lazy { findViewById<ItiContainerCardView>(R.id.iccvOnboardNonClientAddress) }
    private val tvAddressWithZipCode by lazy { findViewById<TextView>(R.id.tvAddressWithZipCode) }
    private val containerComplement by lazy { findViewById<ItiContainerCardView>(R.id.iccvOnboardNonClientComplement) }
    private val containerProfessionAndIncome by lazy { findViewById<ItiContainerCardView>(R.id.iccvOnboardNonClientProfessionAndIncome) }
    private val itiLoadingButtonComplement by lazy { findViewById<ItiLoadingButton>(R.id.ilbOnboardNonClientComplement) }
    private val addressComplement by lazy { findViewById<TextView>(R.id.tvComplement) }
    private val incomeTextField by lazy { TextFieldBuilder.createIncomeInput(this) }
    private val complementNumberTextField by lazy { TextFieldBuilder.createComplementNumberInput(this) }
    private val complementOptionalTextField by lazy {
        TextFieldBuilder.createComplementOptionalInput(this).apply { imeOptions = EditorInfo.IME_ACTION_DONE }
    }
    private val occupationTextField by lazy {
        // Tapping the occupation field never edits it directly: it tracks the tap under the
        // current flowKey and opens the picker, whose result reaches onActivityResult.
        TextFieldBuilder.createOccupationInput(this, false) {
            trackFieldValue("profissao", flowKey)
            startActivityForResult<OnboardNonClientOccupationActivity>(400)
        }
    }
    /**
     * Plain wrapper that carries the accessibility description and click for the occupation field.
     * setupAccessibility puts the field inside it, and the profession container adds the wrapper
     * rather than the field.
     */
    private val occupationInputButton by lazy { LinearLayout(this) }
    /**
     * Full picker result, sent as is on Continue. The exit path rebuilds an OccupationVO from the
     * field's description text instead.
     */
    private var occupation = OccupationVO()
    /**
     * Stays empty when no branch in resolveFlowKey matches. It is passed to the header, the
     * tracking calls and the focus listeners.
     */
    private var flowKey = ""

    override fun getLayoutResId() = R.layout.activity_onboard_non_client_complement_profession_and_income

    override fun getHeaderLeftIcon(): View = findViewById(br.com.iti.headerview.R.id.left_iti_icon)

    override fun getScreenName(): String = "Endereco:Complemento"

    companion object {}

    /**
     * resolveFlowKey must run before initViews, because the header and the focus listeners receive
     * flowKey as a value when they are set up and would otherwise keep the empty string. Observers
     * are registered before the two load calls so that the loaded data reaches the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveFlowKey()
        initViews()
        setupAccessibility()
        requestFocusIfNoKeyboard()
        setupObservers()
        viewModel.loadUserAddressForDisplay()
        viewModel.loadComplementData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // 400 is the code the occupation picker is opened with
            400 -> setOccupation(data?.getParcelableExtra<OccupationVO>("bundleOccupation") ?: OccupationVO())
        }
    }

    /**
     * The first matching branch wins. For example, with isOccupationRequired false the key is
     * "enriquecimento:profissao" whatever the other flags are. Only when all three flags are true
     * does flowKey keep its current value.
     */
    private fun resolveFlowKey() {
        flowKey = when {
            !viewModel.isOccupationRequired -> "enriquecimento:profissao"
            !viewModel.isAddressRequired -> "enriquecimento:renda"
            !viewModel.isAddressOrOccupationRequired -> "enriquecimento:profissaoerenda"
            else -> flowKey
        }
    }

    private fun initViews() {
        setupHeader()
        setupTextFields()
        setupContainers()
        setupListeners()
    }

    /**
     * Focus moves to the number field only when the keyboard is not already open.
     */
    private fun requestFocusIfNoKeyboard() {
        if (!isKeyboardOpen()) {
            complementNumberTextField.requestFocus()
        }
    }

    private fun setupAccessibility() {
        addressComplement.addAccessibilityFocusRequest()
        // The occupation field is added to the wrapper here, after setupContainers has already
        // placed the same lazily created wrapper into the profession container.
        occupationInputButton.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = getString(R.string.placeholder_select_profession)
            addAccessibilityClick()
            addView(occupationTextField)
        }
    }

    private fun setupObservers() {
        setupNextScreenObserver(viewModel.screenState)
        // The formatted address fills the view inflated by fillZipCodeContainer.
        viewModel.userAddress.observeChanges(this) { address ->
            tvAddressWithZipCode.text = viewModel.formatAddress(address)
        }
        // Each setter skips empty or zero values, so saved data never clears something the user
        // has already typed.
        viewModel.complementData.observeChanges(this) { data ->
            setComplementNumber(data.addressNumber)
            setOptionalComplement(data.addressComplement)
            setIncome(data.income)
            setOccupationIfFilled(data.occupation)
        }
    }

    private fun setupHeader() = setupNonClientHeader(R.string.header_message_open_account, true, flowKey)

    private fun setupTextFields() {
        // All three watchers only recompute the button state. The occupation field has no watcher;
        // setOccupation updates the button itself.
        complementNumberTextField.addTextWatcher(createOccupationWatcher())
        complementOptionalTextField.addTextWatcher(createOccupationWatcher())
        incomeTextField.addTextWatcher(createOccupationWatcher())
    }

    private fun setupContainers() {
        containerZipCode.apply {
            fillZipCodeContainer(this)
            styleContainerCard()
            isClickable = false
        }
        containerComplement.apply {
            fillComplementContainer(this)
            styleContainerCard()
            isClickable = false
        }
        // The profession and income card is filled and made visible only under this flag.
        // Otherwise it keeps its layout visibility.
        if (viewModel.isAddressOrOccupationRequired) {
            containerProfessionAndIncome.apply {
                fillProfessionAndIncomeContainer(this)
                styleContainerCard()
                isClickable = false
                visible()
            }
        }
    }

    private fun setupListeners() {
        itiLoadingButtonComplement.setOnClickListener {
            // Focus is cleared before the field texts are read and handed to the view model.
            clearTextFocus(currentFocus)
            trackButtonTap("Continuar", enrichedDataValue = flowKey)
            viewModel.saveComplementDataAndNavigate(
                complementNumberTextField.text.toString(),
                complementOptionalTextField.text.toString(),
                occupation,
                incomeTextField.text.toString()
            )
        }

        exitOnboardDialog.setExitListener(object : ExitOnboardListener {
            override fun onExit() {
                // A null text falls back to an empty string, so the view model always receives
                // non-null values even if the user leaves early.
                val income = incomeTextField.text ?: ""
                val occupation = OccupationVO(occupationDescription = occupationTextField.text ?: "")
                val complementNumber = complementNumberTextField.text ?: ""
                val complementOptional = complementOptionalTextField.text ?: ""
                // Saves only, with no navigation, unlike the Continue path.
                viewModel.saveComplementData(complementNumber, complementOptional, occupation, income)
            }
        })

        complementNumberTextField.run {
            setFocusListener("numero", flowKey)
            // Only the number field gets the length announcement watcher, on top of the button
            // watcher added in setupTextFields.
            addTextWatcher(createComplementWatcher())
        }

        complementOptionalTextField.setFocusListener("opcional", flowKey)

        incomeTextField.setFocusListener("renda", flowKey)
    }

    private fun fillZipCodeContainer(container: ItiContainerCardView) {
        container.setContent(
            LinearLayout(container.context).apply {
                addView(
                    inflateLayout(
                        this,
                        R.layout.view_container_onboard_non_client_address_with_zipcode
                    )
                )
            }
        )
    }

    private fun fillComplementContainer(container: ItiContainerCardView) {
        container.setContent(
            LinearLayout(container.context).apply {
                setupVerticalLayout()
                addView(
                    inflateLayout(
                        this,
                        R.layout.view_container_onboard_non_client_address_complement
                    )
                )
                addView(complementNumberTextField)
                addView(complementOptionalTextField)
            }
        )
    }

    private fun fillProfessionAndIncomeContainer(container: ItiContainerCardView) {
        container.setContent(
            LinearLayout(container.context).apply {
                setupVerticalLayout()
                val header = inflateLayout(
                    this,
                    R.layout.view_container_onboard_non_client_profession_and_income
                )
                // The title comes from the view model's subtitleResId and is marked as an
                // accessibility heading. The safe call leaves the header untitled if the inflated
                // layout lacks tvProfessionAndIncome.
                header.findViewById<TextView>(R.id.tvProfessionAndIncome)?.apply {
                    val title = getString(viewModel.subtitleResId)
                    text = title
                    setAccessibilityProperties(isHeading = true, description = title)
                }
                addView(header)
                // The occupation wrapper is added when isOccupationRequired is true, and the
                // income field when isAddressRequired is true. updateContinueButton ignores each
                // field under the same flag.
                if (viewModel.isOccupationRequired) {
                    addView(occupationInputButton)
                }
                if (viewModel.isAddressRequired) {
                    addView(incomeTextField)
                }
            }
        )
    }

    private fun createComplementWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // The announcement fires on every change while the number text is 8 or more characters
            // long and the keyboard is open. For example, typing the 8th character triggers it,
            // and so does the 9th.
            if (s != null && complementNumberTextField.text.toString().length >= 8 && isKeyboardOpen()) {
                this@OnboardNonClientComplementProfessionAndIncomeActivity
                    .announceAccessibilityMessage(getString(R.string.acs_field_lenght))
            }
        }
    }

    private fun createOccupationWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            updateContinueButton()
        }
    }

    /**
     * Stores the picked value, shows its description, puts that description into the wrapper's
     * accessibility text and then re-checks the button.
     */
    private fun setOccupation(occupation: OccupationVO) {
        this.occupation = occupation
        occupationTextField.text = this.occupation.occupationDescription
        occupationInputButton.contentDescription = getString(R.string.acs_placeholder_select_profession, this.occupation.occupationDescription)
        updateContinueButton()
    }

    /**
     * The button is enabled when hasInvalidInput() returns true for the number field. The income
     * field must also return true unless isAddressRequired is false, and the occupation field must
     * return true unless isOccupationRequired is false. For example, with both flags false, only
     * the number field decides.
     */
    private fun updateContinueButton() = itiLoadingButtonComplement.apply {
        isEnabled = complementNumberTextField.hasInvalidInput() &&
                (incomeTextField.hasInvalidInput() || !viewModel.isAddressRequired) &&
                (occupationTextField.hasInvalidInput() || !viewModel.isOccupationRequired)
    }

    private fun setOptionalComplement(optionalComplement: String) {
        if (optionalComplement.isNotEmpty()) {
            complementOptionalTextField.text = optionalComplement
        }
    }

    private fun setComplementNumber(complementNumber: String) {
        if (complementNumber.isNotEmpty()) {
            complementNumberTextField.text = complementNumber
        }
    }

    /**
     * A zero income is treated as not filled, so the income field keeps whatever it already shows.
     */
    private fun setIncome(income: Double) {
        if (!income.isZero()) {
            incomeTextField.setIncomeText(income)
        }
    }

    /**
     * Routing through setOccupation keeps the stored VO, the field text, the accessibility
     * description and the button state in step.
     */
    private fun setOccupationIfFilled(occupation: OccupationVO) {
        if (occupation.occupationDescription.isNotEmpty()) {
            setOccupation(occupation)
        }
    }
}
