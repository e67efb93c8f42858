/*
 * Collects a non-client's occupation and income during onboarding and submits them through the
 * injected view model. onCreate fixes the analytics screen name first, then builds the views,
 * observes the view model and asks it to load user data. Observed data prefills the two fields.
 * Changes to the fields and a returned picker result recompute canSubmit, which drives the button.
 * The button click validates both fields and submits the stored OccupationVO with the income text
 * only when canSubmit holds. Which fields are shown depends on the view model's pending flags.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.isEmptyAmount
import com.daldadex.iti.core.extensions.markAccessibilityHeading
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.extensions.setIncomeText
import com.daldadex.iti.features.onboarding.nonclient.TextFieldBuilder
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.elrerix.core.extensions.refreshView
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itimaterialtextinput.OnFocusListener
import javax.inject.Inject
import org.jetbrains.anko.startActivityForResult

class OnboardNonClientOccupationAndIncomeActivity : BaseOnboardNonClientActivity() {
    @Inject
    lateinit var viewModel: OnboardNonClientOccupationAndIncomeViewModel

    /**
     * These views are looked up lazily on first access, so they are resolved only after the base
     * class has set the layout.
     */
    private val containerCardView by lazy { findViewById<ItiContainerCardView>(R.id.itiContainerCardView) }
    private val loadingButton by lazy { findViewById<ItiLoadingButton>(R.id.itiLoadingButton) }
    private val incomeTextField by lazy { TextFieldBuilder.createIncomeInput(this) }
    private val occupationTextField by lazy {
        // Tapping the field logs an analytics event and opens the occupation picker with request
        // code 400; its answer arrives in onActivityResult.
        TextFieldBuilder.createOccupationInput(this, false) {
            trackFieldEvent("cepunico", "profissao", screenName)
            startActivityForResult<OnboardNonClientOccupationActivity>(400)
        }
    }
    private val occupationLayout by lazy { LinearLayout(this) }

    /**
     * Starts as an empty OccupationVO and is replaced only by showOccupation, so submitting
     * without a pick sends the empty object.
     */
    private var occupation = OccupationVO()
    /**
     * Written only by updateContinueState and read by the button click to decide whether to
     * submit.
     */
    private var canSubmit = false
    private var screenName = ""

    override fun getScreenName(): String = "cepunico:ProfissaoeRenda"

    override fun getHeaderLeftIcon(): View = findViewById(br.com.iti.headerview.R.id.left_iti_icon)

    override fun getLayoutResId(): Int = R.layout.activity_onboard_non_client_income_and_occupation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because setupHeader passes screenName by value.
        determineScreenName()
        setupViews()
        setupObservers()
        // Runs after the observers are registered, so the loaded complement data fills fields that
        // already exist.
        viewModel.loadUserData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code, not the request code, is compared with 400. A missing extra falls back
        // to an empty OccupationVO.
        if (resultCode == 400) {
            val returnedOccupation: OccupationVO = data?.getParcelableExtra("bundleOccupation")
                ?: OccupationVO()
            showOccupation(returnedOccupation)
        }
    }

    private fun determineScreenName() {
        // The when has no else, so if no branch matches, screenName keeps its initial value for
        // the header and all tracking calls.
        when {
            !viewModel.hasPendingIncome -> screenName = "enriquecimento:profissao"
            !viewModel.hasPendingOccupation -> screenName = "enriquecimento:renda"
            !viewModel.hasPendingOnboardingData() -> screenName = "enriquecimento:profissaoerenda"
        }
    }

    private fun setupViews() {
        setupHeader()
        setupOccupationField()
        setupCardContainer()
        setupButtons()
        setupFocusListeners()
    }

    private fun setupFocusListeners() {
        incomeTextField.setFocusListener(object: OnFocusListener {
            override fun onFocusChanged(focus: Boolean) {
                // Logs the income event only when focus leaves a field that holds text.
                if (!focus && incomeTextField.text.toString().isNotEmpty()) {
                    trackFieldEvent("cepunico", "renda", screenName)
                }
            }
        })
    }

    private fun setupHeader() {
        setupNonClientHeader(R.string.header_message_open_account, true, screenName)
    }

    private fun setupObservers() {
        setupNextScreenObserver(viewModel.getScreenState)
        viewModel.getComplementData.observeNonNull(this) { data ->
            applyIncome(data.income)
            applyOccupationIfPresent(data.occupation)
        }
    }

    private fun setupCardContainer() {
        // With no pending onboarding data, the card stays as laid out and no fields are added.
        if(viewModel.hasPendingOnboardingData()) {
            containerCardView
                .run {
                    buildInfoContent(this)
                    styleContainerCard()
                    // The content is disabled before refreshView, so the card is redrawn in that
                    // state.
                    isContentEnabled = false
                    refreshView()
                }
        }
    }

    private fun buildInfoContent(parentView: ItiContainerCardView) {
        LinearLayout(parentView.context)
            .run {
                setupVerticalLayout()
                inflateLayout(this, R.layout.view_container_onboard_non_client_profession_and_income)
                    .run {
                        findViewById<TextView>(R.id.tvProfessionAndIncome)
                            ?.run {
                                val content = inflateContent()
                                text = content
                                applyAccessibility(true, contentDescription = content)
                            }

                        addView(this)
                        if (viewModel.hasPendingIncome) addView(occupationLayout)
                        if (viewModel.hasPendingOccupation) addView(incomeTextField)
                    }
                parentView.setContent(this)
            }
    }

    /**
     * Both flags pending gives the combined text. Only hasPendingIncome gives occupation_text. Any
     * other case, including neither flag set, gives income_text.
     */
    private fun inflateContent(): String = when {
        viewModel.hasPendingIncome && viewModel.hasPendingOccupation -> getString(R.string.occupation_and_income_text)
        viewModel.hasPendingIncome -> getString(R.string.occupation_text)
        else -> getString(R.string.income_text)
    }

    private fun setupButtons() {
        incomeTextField.addTextWatcher(createInputWatcher())
        loadingButton.setOnClickListener {
            // The validators only set error indicators. canSubmit is recomputed right after, so
            // the submit check uses the current field state.
            validateOccupation()
            validateIncome()
            updateContinueState()
            clearTextFocus(currentFocus)
            trackFieldValue("Continuar", screenName)
            if (canSubmit)
                viewModel.submitOccupation(occupation, getUnmaskedIncome())
        }
    }

    /**
     * The field text is passed through formatCurrency. validateIncome treats an empty result as
     * missing input.
     */
    private fun getUnmaskedIncome(): String = incomeTextField.text.toString().formatCurrency()

    private fun setupOccupationField() {
        occupationLayout.run {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = getString(R.string.placeholder_select_profession)
            markAccessibilityHeading()
            addView(occupationTextField)
        }
    }

    private fun createInputWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Calls super first to keep ComposeTextWatcher's own handling, then recomputes the
            // button state on each edit.
            super.afterTextChanged(s)
            updateContinueState()
        }
    }

    private fun updateContinueState() {
        // Each field counts only when it is on screen. buildInfoContent adds incomeTextField when
        // hasPendingOccupation and the occupation layout when hasPendingIncome, so a field
        // that is not added never blocks submission.
        canSubmit = (incomeTextField.hasInvalidInput() || !viewModel.hasPendingOccupation) &&
                (occupationTextField.hasInvalidInput() || !viewModel.hasPendingIncome)
        loadingButton.isEnabled = canSubmit
    }

    private fun showOccupation(occupation: OccupationVO) {
        // The whole VO is stored because submitOccupation sends this object, not the field text.
        this.occupation = occupation
        occupationTextField.text = this.occupation.occupationDescription
        // The accessibility description is rebuilt with the chosen description so screen readers
        // announce the selection.
        occupationLayout.contentDescription = getString(
            R.string.acs_placeholder_select_profession,
            occupation.occupationDescription
        )
        updateContinueState()
    }

    private fun validateIncome() {
        val income = getUnmaskedIncome()
        val noInput = income.isEmpty()
        incomeTextField.setError(noInput)
    }

    private fun validateOccupation() {
        val occupation = occupationTextField.text.toString()
        val noInput = occupation.isEmpty()
        occupationTextField.setError(noInput)
    }

    private fun applyIncome(income: Double) {
        // Amounts that isEmptyAmount reports as empty leave the field untouched.
        if (!income.isEmptyAmount()) incomeTextField.setIncomeText(income)
    }

    private fun applyOccupationIfPresent(occupation: OccupationVO) {
        // Only occupations with a non-empty description are shown, so an empty prefill keeps the
        // default OccupationVO.
        if(occupation.occupationDescription.isNotEmpty()) showOccupation(occupation)
    }
}
