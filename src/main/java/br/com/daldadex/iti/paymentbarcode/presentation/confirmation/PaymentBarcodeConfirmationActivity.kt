package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import android.app.ProgressDialog
import android.os.Bundle
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeConfirmationBinding
import br.com.daldadex.iti.paymentbarcode.databinding.ItemPaymentBarcodeWarningCardBinding
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodeConfirmationCardBinding
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeCommonErrors
import br.com.daldadex.iti.paymentbarcode.domain.extensions.applyHeaderStyle
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCommonErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeScheduleState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeSimulateAndEffectState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeState
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.getLoadingState
import br.com.daldadex.iti.paymentbarcode.tracker.ConfirmationAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.injectItiAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.percentageValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.positiveMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.extensions.setOnSingleClickListener
import com.elrerix.core.extensions.visible
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardTheme
import crypto.CipherState3
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tela de confirmação do pagamento dos boletos.
 */
class PaymentBarcodeConfirmationActivity : BaseComponentCoreActivity(R.layout.activity_payment_barcode_confirmation, true),
    PaymentBarcodeKoinComponent {

    private val viewModel by viewModel<PaymentBarcodeConfirmationViewModel>()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    private val commonErrors by inject<RoutePaymentBarcodeCommonErrors>()
    private val navigator by inject<NavigatePaymentBarcode>()
    private lateinit var barcodeValidationModel: PaymentBarcodeValidationModel

    private lateinit var binding: ActivityPaymentBarcodeConfirmationBinding
    private lateinit var bindingConfirmationCard: ViewPaymentBarcodeConfirmationCardBinding
    private lateinit var bindingWarningCard: ItemPaymentBarcodeWarningCardBinding

    private var schedulePayment = false
    private var receiptGenerationError: Boolean = false

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBarcodeConfirmationBinding.inflate(layoutInflater)

        bindingConfirmationCard = ViewPaymentBarcodeConfirmationCardBinding.bind(binding.root)

        bindingWarningCard = ItemPaymentBarcodeWarningCardBinding.bind(binding.root)

        setContentView(binding.root)

        progressDialog = getLoadingState()

        onDismiss()
        trackScreenView()
        setupScheduleObserver()
        setupPaymentObserver()
    }

    override fun onResume() {
        super.onResume()
        setupUI()
    }

    override fun onPause() {
        super.onPause()
        // caso ocorra falha na geração do comprovante, o fluxo de boleto finaliza
        if (receiptGenerationError) {
            finishAffinity()
        }
    }

    /**
     * Obtém o modelo de dados da tela anterior utilizando a chave "KEY_BARCODE_VALIDATION_MODEL_DATA".
     */
    private fun onDismiss() {
        barcodeValidationModel = intent?.extras?.getParcelable("KEY_BARCODE_VALIDATION_MODEL_DATA") ?: throw IllegalArgumentException()
        schedulePayment = barcodeValidationModel.scheduled
    }

    /**
     * Rastreia a tela atual conforme o estado:
     * - Pagamento agendado - [ConfirmationAnalytics.confirmScheduledState];
     * - Pagamento boleto no cartão de crédito [ConfirmationAnalytics.confirmPaymentState];
     * - Pagamento boleto na conta [ConfirmationAnalytics.confirmPaymentCartState].
     */
    private fun trackScreenView() {

        val paymentMethodType = barcodeValidationModel.details.paymentMethodType
        if (schedulePayment) {
            analytics.trackScreen(ConfirmationAnalytics.getConfirmScheduledState())
        } else {
            if (paymentMethodType == PaymentBarcodePaymentMethodType.CREDIT_CARD) {
                analytics.trackScreen(ConfirmationAnalytics.getConfirmPaymentState())
            } else {
                analytics.trackScreen(ConfirmationAnalytics.getConfirmPaymentCartState())
            }
        }
    }

    /**
     * Recupera o estado do viewModel relacionado ao [PaymentBarcodeState] e direciona o usuário, conforme o resultado:
     * - Sucesso ao simular e efetivar pagamento - [PaymentBarcodeSimulateAndEffectState.SuccessPayment];
     * - Carregamento da simulação e efetivação do pagamento - [PaymentBarcodeSimulateAndEffectState.Loading];
     * - Sucesso ao simular pagamento - [PaymentBarcodeSimulateAndEffectState.SuccessSimulate];
     * - Cancelamento de efetivação do pagamento - [PaymentBarcodeSimulateAndEffectState.PasswordCancellation];
     * - Qualquer outro estado, internamente irá inferir para a exibição de erro caso ocorra.
     */
    private fun setupPaymentObserver() {
        viewModel.paymentState.observeNonNull(this) {
            progressDialog?.cancel()
            when (it) {
                is PaymentBarcodeSimulateAndEffectState.SuccessPayment -> navigateToPaymentSuccess(it.data)
                is PaymentBarcodeSimulateAndEffectState.Loading -> showLoading()
                is PaymentBarcodeSimulateAndEffectState.SuccessSimulate -> progressDialog?.cancel()
                is PaymentBarcodeSimulateAndEffectState.PasswordCancellation -> progressDialog?.cancel()
                is PaymentBarcodeBaseErrorState -> showError(it)
                else -> showError(PaymentBarcodeCommonErrorState.GenericBankslipError())
            }
        }
    }

    /**
     * Recupera o estado do viewModel relacionado ao [PaymentBarcodeState] e direciona o usuário, conforme o resultado:
     * - Sucesso ao agendar pagamento - [PaymentBarcodeScheduleState.SuccessSchedule];
     * - Carregamento do agendamento - [PaymentBarcodeScheduleState.Loading];
     * - Qualquer outro estado, internamente irá inferir para a o desvio de erro caso ocorra.
     */
    private fun setupScheduleObserver() {
        viewModel.scheduleState.observeNonNull(this) {
            progressDialog?.cancel()
            when (it) {
                is PaymentBarcodeScheduleState.Loading -> showLoading()
                is PaymentBarcodeScheduleState.SuccessSchedule -> navigateToPaymentSuccess(it.data)
                is PaymentBarcodeBaseErrorState -> routeError(it)
                else -> routeError(PaymentBarcodeBaseErrorState.GenericError())
            }
        }
    }

    /**
     * Direciona o usuário para a tela de erro, conforme o estado recebido, registrando se houve
     * falha na geração do comprovante - [PaymentBarcodeCommonErrorState.PaymentBarcodeReceiptGenerationError].
     */
    private fun showError(state: PaymentBarcodeBaseErrorState) {
        receiptGenerationError = state is PaymentBarcodeCommonErrorState.PaymentBarcodeReceiptGenerationError
        commonErrors.startErrorActivity(this@PaymentBarcodeConfirmationActivity, state)
    }

    /**
     * Apresenta o loading na tela.
     */
    private fun showLoading() {
        progressDialog?.show()
    }

    /**
     * Transforma o modelo da resposta do pagamento em um modelo válido para montagem do comprovante de pagamento
     * e realiza a requisição de navegação para a tela.
     */
    private fun navigateToPaymentSuccess(model: PaymentBarcodeEffectPaymentModel) {
        val confirmationModel = PaymentBarcodeConfirmationModelMapper().toConfirmationModel(model, schedulePayment)
        navigator.navigateToReceipt(this, confirmationModel)
    }

    /**
     * Solicita a navegação para a tela de erro, conforme o estado informado.
     */
    private fun routeError(state: PaymentBarcodeBaseErrorState) {
        navigator.navigateToConfirmScheduleError(this, state)
    }

    /**
     * Configura a UI na view:
     * - Cabeçalho;
     * - Dados gerais do cardView;
     * - Mensagem de aviso;
     * - Botão de confirmação.
     */
    private fun setupUI() {
        setupHeader()
        redirectToLogin()
        setupBarcodeView()
        setupChangePaymentMethod()
        setupPaymentMethod()
        setupSchedulePaymentValues()
        setupWarningCard()
        setupConfirmButton()
    }

    /**
     * Configura o botão de confirmação.
     * Rastreia [ConfirmationAnalytics.confirmPaymentScheduledClick] para pagamento agendado.
     * Todas as ações são encaminhadas para o ViewModel para tratamento e validação.
     */
    private fun setupConfirmButton() {
        if (schedulePayment) {
            binding.btnPay.text = getString(R.string.payment_barcode_confirm_schedule_button)
        }
        binding.btnPay.setOnSingleClickListener {
            trackSchedulePayment()
            viewModel.simulateAndEffect(
                schedulePayment
            )
        }
    }

    /**
     * Rastreia o clique no botão confirmar pagamento agendado.
     */
    private fun trackSchedulePayment() {
        if (schedulePayment) {
            analytics.track(ConfirmationAnalytics.getConfirmScheduledAction())
        }
    }

    /**
     * Configura dados exibidos no componente de seleção de método método de pagamento.
     */
    private fun setupChangePaymentMethod() {
        with(binding.changePaymentMethod) {
            setScheduledDate(barcodeValidationModel.copyMethodType)
            setAccessibilityBtnChange(getString(R.string.choose_another_payment_perform_transaction_state_button))
            setOnClickListenerBtnChange {
                onBackPressed()
            }
        }
    }

    /**
     * Configura a UI com as informações do código de barras.
     */
    private fun setupBarcodeView() {
        with(bindingConfirmationCard) {
            val ref = barcodeValidationModel.paymentBarcodeName
            barcodeName.contentDescription = ref ?: ""
            barcodeName.text = ref ?: ""
        }
    }

    /**
     * Configura a UI do cabeçalho.
     */
    private fun setupHeader() {
        with(binding.barcodePaymentMethodHeader) {
            setTitle(
                context.getString(R.string.payment_barcode_payment_confirmation_header)
                    .applyHeaderStyle(context)
            )
            setIconLeft(getString(R.string.itimalia_icon_back_left))
            setIconLeftContentDescription(getString(R.string.back))
            setOnIconLeftClickListener { onBackPressed() }
        }
    }

    /**
     * Configura a UI com o destinatário do código de barras e sua descrição de acessibilidade.
     */
    private fun redirectToLogin() {
        with(bindingConfirmationCard) {
            val ref = barcodeValidationModel.labelRef
            destinationName.text = ref ?: ""
            destinationNameLayout.contentDescription = getString(R.string.payment_barcode_to_accessibility, ref ?: "")
        }
    }

    /**
     * Configura a UI com as informações sobre o método de pagamento.
     */
    private fun setupPaymentMethod() {
        when (barcodeValidationModel.details.paymentMethodType) {
            PaymentBarcodePaymentMethodType.CREDIT_CARD -> {
                setupCreditCardDetails()
                setupPaymentValues()
            }
            else -> setupCardView()
        }
    }

    /**
     * Configura a UI com as informações sobre o taxa relacionada ao cartão.
     */
    private fun setupCreditCardDetails() {
        val paymentMethod = barcodeValidationModel.details

        with(bindingConfirmationCard) {
            clCardTax.visible()
            paymentTotalValue.text = paymentMethod.totalAmount.positiveMonetary()
            paymentMethod.creditCardDetails?.let {
                additionalFeeLabel.text =
                    getString(R.string.payment_barcode_additional_fee, it.taxPercentage.percentageValue())
                additionalFeeValue.text = it.tax.positiveMonetary()
                amountWithFeeValue.text = it.amount.positiveMonetary()
            }
        }
    }

    /**
     * Configura UI com informações sobre o cardview.
     */
    private fun setupCardView() {
        val paymentMethod = barcodeValidationModel.details

        binding.changePaymentMethod.setBalance(paymentMethod.balanceValue)
        with(bindingConfirmationCard) {
            paymentTotalValueLabel.text = getString(R.string.payment_barcode_total_value)
            paymentTotalValue.text = paymentMethod.totalAmount.positiveMonetary()
        }
    }

    /**
     * Configura UI com informações referentes ao pagamento agendado.
     */
    private fun setupSchedulePaymentValues() {
        val scheduledDate = barcodeValidationModel.details.paymentDate.formatDate()

        if (scheduledDate != null && schedulePayment) {
            with(binding.pmSchedulePayment) {
                setScheduledDate(scheduledDate)
                setVisible(true)
            }
        }
    }

    /**
     * Converte uma data do formato padrão para o padrão esperado na view.
     */
    private fun String?.formatDate(): String? {
        return this?.convertDate(
            "yyyy-MM-dd",
            decodeString(applicationInfo.targetSdkVersion + 15139, charArrayOf()).intern()
        )
    }

    /**
     * Configura a UI com as informações sobre a mensagem de aviso quando o pagamento imediato não pode ser efetuado.
     */
    private fun setupWarningCard() {
        with(barcodeValidationModel) {
            if (this.message != null) {
                binding.warningMessageView.root.setVisible(true)
                bindingWarningCard.message.text = this.message
            }
        }
    }

    /**
     * Configura a UI com os dados do cartão usado como método de pagamento, como o nome do cartão,
     * o número do cartão mascarado, o fundo conforme o tema e a bandeira do cartão.
     */
    private fun setupPaymentValues() {
        barcodeValidationModel.details.creditCardDetails?.let { creditCard ->
            binding.changePaymentMethod.setCardInfo(
                creditCard.cardName,
                creditCard.last4Digits,
                PlasticCardTheme.fromValue(creditCard.cardColor).getCardBackground(),
                creditCard.network.getCardBrandIcon()
            )
        }
    }

    /**
     * Recupera o ícone da bandeira, conforme a bandeira do método de pagamento e o tema.
     */
    private fun String.getCardBrandIcon(theme: PlasticCardTheme? = defaultTheme): Int =
        when (PlasticCardBrand.fromValue(this)) {
            PlasticCardBrand.VISA -> if (theme.isWhiteTheme()) R.drawable.iti_ic_visa_black else R.drawable.iti_ic_visa_white
            PlasticCardBrand.MASTERCARD -> R.drawable.iti_ic_master_default
            PlasticCardBrand.HIPER -> R.drawable.iti_ic_hiper_default
            PlasticCardBrand.HIPERCARD -> R.drawable.iti_ic_hipercard_default
            PlasticCardBrand.ELO -> if (theme.isWhiteTheme()) R.drawable.iti_ic_elo_black else R.drawable.iti_ic_elo_white
            PlasticCardBrand.DINERS -> if (theme.isWhiteTheme()) R.drawable.iti_ic_diners_without_background else R.drawable.ic_diners_with_white_background
            PlasticCardBrand.AMEX -> R.drawable.iti_ic_american_default
            else -> 0
        }

    /**
     * Indica se o tema é branco; a ausência de tema é tratada como branco.
     */
    private fun PlasticCardTheme?.isWhiteTheme(): Boolean = this == null || this == PlasticCardTheme.WHITE

    /**
     * Recupera a imagem do tema do cartão.
     */
    private fun PlasticCardTheme.getCardBackground() =
        when (this) {
            PlasticCardTheme.BLACK -> R.drawable.payment_barcode_background_card_small_gradient_black
            PlasticCardTheme.BLUE -> R.drawable.payment_barcode_background_card_small_gradient_blue
            PlasticCardTheme.ORANGE -> R.drawable.payment_barcode_background_card_small_gradient_orange
            else -> R.drawable.payment_barcode_background_card_small_gradient_white
        }

    companion object {
        private const val STRING_KEY = 32949440540905952L

        /**
         * Define o tema padrão do cartão.
         */
        private val defaultTheme = PlasticCardTheme.WHITE

        /**
         * Decodifica textos ofuscados.
         */
        private fun decodeString(key: Int, chars: CharArray): String =
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val decoded = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    decoded[CipherState3.index] =
                        ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor STRING_KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                String(decoded)
            }
    }
}
