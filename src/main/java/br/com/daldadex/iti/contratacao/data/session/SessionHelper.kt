package br.com.daldadex.iti.contratacao.data.session

import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.data.dto.request.TechnologyType
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.SessionOrigin
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.presentation.model.MethodViewData
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.presentation.model.WebProposalViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * The accreditation journey in memory, shared by its screens: the offer taken, the merchant, the
 * technologies asked for, the chosen installment, payment method, address and promo code, and where
 * the session started. clear() starts a new one.
 */
object SessionHelper {

    private var offer = OfferBO()
    private var merchantId: String = emptyString()
    private var technologies: List<Technologies> = emptyList()
    private var allowedTechnologies: List<Technologies> = emptyList()
    private var installment: InstallmentViewData? = null
    private var paymentMethod: MethodViewData? = null
    private var shippingAddress: ShippingAddressViewData? = null
    private var webProposal: WebProposalViewData? = null

    /** The technology name of the offer taken (empty before an offer). */
    var deviceTechnology: String = emptyString()
        private set

    var promoCode: PromoCodeViewData? = null

    var origin: SessionOrigin = SessionOrigin.DIGITAL

    /** The offer of this session. */
    fun session(): OfferBO = offer

    fun clear() {
        offer = OfferBO()
        merchantId = emptyString()
        technologies = emptyList()
        allowedTechnologies = emptyList()
        installment = null
        paymentMethod = null
        shippingAddress = null
        webProposal = null
        deviceTechnology = emptyString()
        promoCode = null
        origin = SessionOrigin.DIGITAL
    }

    fun saveSession(offerCode: String?) {
        offer.offerCode = offerCode ?: emptyString()
    }

    fun saveMerchantId(merchantId: String) {
        this.merchantId = merchantId
    }

    fun sessionToken(): String = merchantId

    fun saveAllowedTechnologies(technologies: List<Technologies>) {
        allowedTechnologies = technologies
    }

    /** The technologies asked for; a machine among them makes it a link-and-machine offer. */
    fun saveTechnologies(technologies: List<Technologies>) {
        this.technologies = technologies
        offer.technologyType =
            if (technologies.contains(Technologies.POS_CHIP_WIFI)) TechnologyType.LM else TechnologyType.L
    }

    fun getTechnologies(): List<Technologies> = technologies

    fun saveTechnology(technology: String) {
        deviceTechnology = technology
    }

    fun saveWebProposal(webProposal: WebProposalViewData) {
        this.webProposal = webProposal
        offer.isWebFlow = true
    }

    fun getProposal(): WebProposalViewData = webProposal ?: WebProposalViewData()

    fun saveInstallment(installment: InstallmentViewData) {
        this.installment = installment
    }

    fun getInstallment(): InstallmentViewData? = installment

    fun savePaymentMethod(paymentMethod: MethodViewData) {
        this.paymentMethod = paymentMethod
    }

    fun getPaymentMethod(): MethodViewData? = paymentMethod

    fun setShippingAddress(shippingAddress: ShippingAddressViewData) {
        this.shippingAddress = shippingAddress
    }

    fun getShippingAddress(): ShippingAddressViewData? = shippingAddress

    /** The journey: one more machine for a merchant, a machine, link with tap on phone, or link. */
    fun actFlow(): ActFlow = when {
        offer.isOnlyMachine -> ActFlow.MORE_MACHINE_FLOW
        technologies.contains(Technologies.POS_CHIP_WIFI) -> ActFlow.MACHINE_FLOW
        technologies.contains(Technologies.TAP_ON_PHONE) -> ActFlow.LINK_TAP_ON_PHONE_FLOW
        else -> ActFlow.LINK_FLOW
    }

    /** Runs the action of the session's journey. */
    fun onFlow(link: () -> Unit, tap: () -> Unit, cred: () -> Unit, loan: () -> Unit) {
        when (actFlow()) {
            ActFlow.LINK_FLOW -> link()
            ActFlow.LINK_TAP_ON_PHONE_FLOW -> tap()
            ActFlow.MACHINE_FLOW -> cred()
            ActFlow.MORE_MACHINE_FLOW -> loan()
        }
    }

    /** As onFlow, for the new accreditations only: one more machine runs nothing. */
    fun selectFlow(link: () -> Unit, tap: () -> Unit, cred: () -> Unit) =
        onFlow(link, tap, cred) {}

    /** A delivery of a new accreditation, or one more machine for a merchant. */
    fun handleFlow(onDeliveryCallback: () -> Unit, onAdditionalTerminalCallback: () -> Unit) {
        if (actFlow() == ActFlow.MORE_MACHINE_FLOW) onAdditionalTerminalCallback() else onDeliveryCallback()
    }

    /** A machine journey, or a product (link, tap on phone) journey. */
    fun runByFlow(onMachineFlow: () -> Unit, onProductFlow: () -> Unit) {
        when (actFlow()) {
            ActFlow.MACHINE_FLOW, ActFlow.MORE_MACHINE_FLOW -> onMachineFlow()
            else -> onProductFlow()
        }
    }

    /** A new merchant's accreditation (ac) or a merchant's further machine (corp). */
    fun trackByCommerce(onAcCommerceTrack: () -> Unit, onCorpCommerceTrack: () -> Unit) {
        if (actFlow() == ActFlow.MORE_MACHINE_FLOW) onCorpCommerceTrack() else onAcCommerceTrack()
    }

    /** Runs the action of where the session started; an origin without one runs nothing. */
    fun handleOrigin(
        digitalProcess: () -> Unit = {},
        phoneNumberProcess: () -> Unit = {},
        fixedNumberProcess: () -> Unit = {},
        digitalIntegratedProcess: () -> Unit = {}
    ) {
        when (origin) {
            SessionOrigin.DIGITAL -> digitalProcess()
            SessionOrigin.ASSISTED_PHONE -> phoneNumberProcess()
            SessionOrigin.ASSISTED -> fixedNumberProcess()
            SessionOrigin.DIGITAL_INTEGRATED -> digitalIntegratedProcess()
        }
    }
}
