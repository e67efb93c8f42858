/*
 * Turns screen appearances and button taps in the Pix keys area into analytics calls. Anything
 * recorded goes through PixMyKeysAnalytics as either screen(flow, screen) or event(action, flow,
 * screen), and some calls follow this with trackEventCode and a fixed code. Methods that call
 * analytics directly pass flowName, whose value depends on the create-key channel. Private label
 * builders produce the key-detail and claim names: keyInfoScreenName and keyInfoButtonLabel map a
 * key's content status, and buildClaimEventName joins an operation label with a key-type label.
 * The class keeps no mutable state of its own, so calls need no particular order.
 */
package br.com.daldadex.iti.pix.keys.tracker

import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.presentation.error.dialogs.PixMyKeysErrorTemplates
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.FeedBackButton
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackContent
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel

/**
 * Takes the analytics sink and the create-key channel; the channel is only read, through flowName,
 * to choose the flow label.
 */
internal class PixMyKeysTrackerImpl constructor(
    private val analytics: PixMyKeysAnalytics,
    createKeyServiceChannel: CreateKeyServiceChannel,
) : PixMyKeysTracker {

    /**
     * Kept so that flowName can call isOpen() on every access; nothing here writes to it or closes
     * it.
     */
    private val createKeyChannel: CreateKeyServiceChannel = createKeyServiceChannel

    /**
     * Sends a screen view for the key's current status; if keyInfoScreenName has no mapping for
     * that status, it yields null and nothing is sent.
     */
    override fun trackKeyInfo(pixKeyInfo: PixKeyInfo) {
        keyInfoScreenName(pixKeyInfo)?.let(::trackScreenView)
    }

    /**
     * Uses the same screen name that keyInfoScreenName returns for DonorClosing, so the button
     * event matches that screen view.
     */
    override fun trackValidateOwnershipButton() {
        trackTagAction(
            tagAction = "BtnValidarPosseChave",
            screenView = "Reivindicacao:PedidoRecebidoEncerramento",
        )
    }

    /**
     * The screen name comes from buildClaimEventName, so PORTABILITY with CPF gives
     * "Portabilidade:ChaveCpfEmUso", reported under flowName.
     */
    override fun trackClaimScreen(keyType: KeyType, claimOperation: ClaimOperation) {
        analytics.screen(flowName, buildClaimEventName(keyType, claimOperation))
    }

    override fun trackCloseClaim(keyType: KeyType, claimOperation: ClaimOperation) {
        analytics.event(
            "BtnFechar",
            flowName,
            buildClaimEventName(keyType, claimOperation)
        )
    }

    /**
     * The action tag depends only on the operation, while the screen combines operation and key
     * type, so OWNERSHIP with EMAIL sends "BtnReivindicarChave" on
     * "Reivindicacao:ChaveEmailEmUso".
     */
    override fun trackClaimButton(keyType: KeyType, claimOperation: ClaimOperation) {
        val tagAction = when (claimOperation) {
            ClaimOperation.PORTABILITY -> "BtnPedirPortabilidade"
            ClaimOperation.OWNERSHIP -> "BtnReivindicarChave"
        }

        analytics.event(
            tagAction,
            flowName,
            buildClaimEventName(keyType, claimOperation)
        )
    }

    override fun trackChooseOtherKey(keyType: KeyType, claimOperation: ClaimOperation) {
        trackTagAction(
            tagAction = "BtnEscolherOutraChave",
            screenView = buildClaimEventName(keyType, claimOperation)
        )
    }

    /**
     * keyType is appended verbatim to the detail screen name, so "X" gives "DetalheChavePixX"; the
     * share, delete and back methods below build the same name.
     */
    override fun trackCopyKey(keyType: String) {
        trackTagAction(
            tagAction = "BtnCopiarChave",
            screenView = String.format("DetalheChavePix%s", keyType)
        )
    }

    override fun trackShareKey(keyType: String) {
        trackTagAction(
            tagAction = "BtnCompartilharChave",
            screenView = String.format("DetalheChavePix%s", keyType)
        )
    }

    override fun trackDeleteKey(keyType: String) {
        trackTagAction(
            tagAction = "BtnExcluirChave",
            screenView = String.format("DetalheChavePix%s", keyType)
        )
    }

    override fun trackKeyDetailBack(keyType: String) {
        trackTagAction(
            tagAction = "BtnVoltar",
            screenView = String.format("DetalheChavePix%s", keyType)
        )
    }

    /**
     * Sends an event only when both the label and the screen name resolve; each status that
     * keyInfoButtonLabel maps to "BtnSaibaMais" also has a branch in keyInfoScreenName.
     */
    override fun trackKeyInfoButton(pixKeyInfoVO: PixKeyInfo) {
        val tagAction = keyInfoButtonLabel(pixKeyInfoVO)
        val scrName = keyInfoScreenName(pixKeyInfoVO)

        if (tagAction == null)
            return

        if (scrName != null)
            trackTagAction(tagAction = tagAction, screenView = scrName)
    }

    /**
     * The screen view goes through the plain "Pix" flow, and the fixed event code is sent
     * afterwards as a separate call.
     */
    override fun trackKeyDeleted() {
        trackScreenView("ChaveExcluida")
        analytics.trackEventCode("l90p0e")
    }

    override fun trackConfirmDeleteKey() {
        trackScreenView("ConfirmarExclusaoChave")
    }

    override fun trackPageView(pageName: String) {
        analytics.screen(flowName, pageName)
    }

    override fun trackRequestSent() {
        analytics.screen(flowName, "SolicitacaoEnviada")
        analytics.trackEventCode("36makv")
    }

    /**
     * The when covers every PixKeyType, so each of the five types picks its own event code; the
     * screen name appends the type's tag to "RegistrarChave", the same name trackRegisterButton
     * uses.
     */
    override fun trackRegisterKey(keyType: PixKey.PixKeyType) {
        val erroCadastroPixKeyCode = when (keyType) {
            PixKey.PixKeyType.CPF -> "2a47d5"
            PixKey.PixKeyType.PHONE -> "delze1"
            PixKey.PixKeyType.EMAIL-> "tkwvqp"
            PixKey.PixKeyType.CNPJ-> "p2kzem"
            PixKey.PixKeyType.RANDOM-> "f9r1k7"
        }
        val scrName = "RegistrarChave" + keyType.tag
        analytics.screen(flowName, scrName)
        analytics.trackEventCode(erroCadastroPixKeyCode)
    }

    override fun trackClaimInProgressError() {
        analytics.screen(flowName, "ErroReivindicacaoEmProcesso")
    }

    override fun trackKeyAlreadyRegistered() {
        analytics.screen(flowName, "ChaveJaCadastrada")
        analytics.trackEventCode("d4bzgu")
    }

    override fun trackSelectDictKey() {
        analytics.screen(flowName, "SelecionarChaveDict")
    }

    /**
     * This method and the five after it all report on "SelecionarChaveDict" under flowName and
     * differ only in the action tag.
     */
    override fun trackCreateCpfKey() {
        analytics.event(
            "BtnCriarChaveCPF",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackCreatePhoneKey() {
        analytics.event(
            "BtnCriarChaveCelular",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackCreateEmailKey() {
        analytics.event(
            "BtnCriarChaveEmail",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackCreateRandomKey() {
        analytics.event(
            "BtnCriarChaveAleatória",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackBackToPixKey() {
        analytics.event(
            "BtnVoltarChavePix",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackHelpPixKey() {
        analytics.event(
            "BtnAjudaChavePix",
            flowName,
            "SelecionarChaveDict"
        )
    }

    override fun trackConfirmEmail() {
        analytics.screen(flowName, "ConfirmarEmail")
        analytics.trackEventCode("tzcc7h")
    }

    /**
     * Uses the same action tag as trackBackToPixKey, but on the bare "RegistrarChave" screen,
     * without the key-type tag that trackRegisterButton appends.
     */
    override fun trackBackPixKey() {
        analytics.event(
            "BtnVoltarChavePix",
            flowName,
            "RegistrarChave"
        )
    }

    override fun trackCloseRegister() {
        analytics.event(
            "BtnFechar",
            flowName,
            "RegistrarChave"
        )
    }

    override fun trackRegisterButton(keyType: PixKey.PixKeyType) {
        analytics.event(
            "BtnCadastrarChave",
            flowName,
            "RegistrarChave" + keyType.tag
        )
    }

    override fun trackConfirmPhone() {
        analytics.screen(flowName, "ConfirmarCelular")
        analytics.trackEventCode("vbpzx0")
    }

    override fun trackBackRegisterPhone() {
        analytics.event(
            "BtnVoltarCadastrarCelular",
            flowName,
            "ConfirmarCelular",
        )
    }

    override fun trackCloseRegisterPhone() {
        analytics.event(
            "BtnFecharCadastrarCelular",
            flowName,
            "ConfirmarCelular",
        )
    }

    /**
     * The screen name comes from the feedback content itself, so each feedback variant supplies
     * its own screen.
     */
    override fun trackFeedback(pixKeyFeedbackContent: PixKeyFeedbackContent) {
        trackScreenView(pixKeyFeedbackContent.screenView)
    }

    override fun trackFeedbackClose(pixKeyFeedbackContent: PixKeyFeedbackContent) {
        trackTagAction(
            tagAction = "BtnFechar",
            screenView = pixKeyFeedbackContent.screenView,
        )
    }

    /**
     * Only a Simple button produces an action; any other button kind leaves it null, and the
     * method returns without an event.
     */
    override fun trackFeedbackButton(pixKeyFeedbackContent: PixKeyFeedbackContent) {
        val button = pixKeyFeedbackContent.button
        val action = if (button is FeedBackButton.Simple) button.tag() else null
        if (action == null)
            return
        trackTagAction(tagAction = action, screenView = pixKeyFeedbackContent.screenView)
    }

    override fun trackFeedbackGridButton(
        pixKeyFeedbackContent: PixKeyFeedbackContent,
        index: FeedBackButton.Grid.ButtonIndex,
    ) {
        // Content whose button is not a Grid returns without an event; otherwise index chooses
        // which of the three sub-buttons supplies the tag, so SECOND uses secondButton.tag().
        val button = pixKeyFeedbackContent.button
        if (button !is FeedBackButton.Grid)
            return
        val wButton = when(index) {
            FeedBackButton.Grid.ButtonIndex.FIRST -> button.firstButton
            FeedBackButton.Grid.ButtonIndex.SECOND -> button.secondButton
            FeedBackButton.Grid.ButtonIndex.THIRD -> button.thirdButton
        }
        trackTagAction(tagAction = wButton.tag(), screenView = pixKeyFeedbackContent.screenView)
    }

    override fun trackConfirmClaimSent() {
        trackScreenView("ConfirmarEnviarReivindicacao")
    }

    override fun trackShowPixKeys() {
        trackScreenView("ChavesPix")
        analytics.trackEventCode("kqkb9y")
    }

    override fun trackShowEmptyPixKeys() {
        trackScreenView("ChavesPixVazio")
    }

    override fun trackBackEmptyPixKeys() {
        // These are positional arguments: the screen view comes first and the action second,
        // following trackTagAction's parameter order.
        trackTagAction("ChavesPixVazio", "BtnVoltarChavesPixVazio")
    }

    override fun trackRegisterPixKeyEmpty() {
        trackTagAction("ChavesPixVazio", "BtnCadastrarChavePix")
    }

    override fun trackBackEmail() {
        analytics.event(
            "BtnVoltar",
            flowName,
            "ConfirmarEmail"
        )
    }

    override fun trackCloseEmail() {
        analytics.event(
            "BtnFechar",
            flowName,
            "ConfirmarEmail"
        )
    }

    override fun trackContinueEmail() {
        analytics.event(
            "BtnContinuar",
            flowName,
            "ConfirmarEmail"
        )
    }

    /**
     * keySuffix is appended verbatim, so this page and its back, close and continue buttons share
     * the screen name "CadastrarChave" plus the suffix.
     */
    override fun trackRegisterKeyPage(keySuffix: String) {
        analytics.screen(flowName, "CadastrarChave" + keySuffix)
    }

    override fun trackBackRegisterKey(keySuffix: String) {
        analytics.event(
            "BtnVoltar",
            flowName,
            "CadastrarChave" + keySuffix
        )
    }

    override fun trackCloseRegisterKey(keySuffix: String) {
        analytics.event(
            "BtnFechar",
            flowName,
            "CadastrarChave" + keySuffix
        )
    }

    override fun trackContinueRegisterKey(keySuffix: String) {
        analytics.event(
            "BtnContinuar",
            flowName,
            "CadastrarChave" + keySuffix
        )
    }

    override fun trackRegisterNewKey() {
        trackTagAction(
            tagAction = "BtnCadastrarNovaChave",
            screenView = "ChavesPix"
        )
    }

    override fun trackPortabilityReceived() {
        trackScreenView("Portabilidade:PedidoRecebido")
    }

    override fun trackClaimReceived() {
        trackScreenView("Reinvidicacao:PedidoRecebido")
    }

    /**
     * The suffix goes on the action tag rather than the screen name, so each key gets its own
     * button tag on "ChavesPix".
     */
    override fun trackKeyDetailButton(keySuffix: String) {
        trackTagAction(tagAction = "BtnDetalheChave" + keySuffix, screenView = "ChavesPix")
    }

    /**
     * Always passes the literal "Pix" flow rather than flowName, so screens sent through here
     * never carry the ":Setup" suffix.
     */
    override fun trackScreenView(screenView: String) {
        analytics.screen("Pix", screenView)
    }

    /**
     * The parameters come screen first and action second, while analytics.event takes the action
     * first; callers that use positional arguments must keep this order. The flow is always the
     * literal "Pix".
     */
    override fun trackTagAction(screenView: String, tagAction: String) {
        analytics.event(tagAction, "Pix", screenView)
    }

    /**
     * Acts only for MaxCreatedKeysLimitReached; templateKey turns it into
     * "LimiteDeChavesExcedido", which is reported as a screen under flowName.
     */
    override fun trackErrorTemplate(pixMyKeysErrorTemplates: PixMyKeysErrorTemplates) {
        val key = templateKey(pixMyKeysErrorTemplates)
        when (pixMyKeysErrorTemplates) {
            is PixMyKeysErrorTemplates.MaxCreatedKeysLimitReached ->
                analytics.screen(flowName, key)
        }
    }

    /**
     * Shares the "LimiteDeChavesExcedido" screen name with trackErrorTemplate, so the close tap is
     * attributed to the same screen.
     */
    override fun trackMaxKeysErrorClose(pixMyKeysErrorTemplates: PixMyKeysErrorTemplates) {
        val key = templateKey(pixMyKeysErrorTemplates)
        when (pixMyKeysErrorTemplates) {
            is PixMyKeysErrorTemplates.MaxCreatedKeysLimitReached ->
                analytics.event(
                    "BtnFechar",
                    flowName,
                    key
                )
        }
    }

    override fun trackMaxKeysErrorConfirm(pixMyKeysErrorTemplates: PixMyKeysErrorTemplates) {
        val key = templateKey(pixMyKeysErrorTemplates)
        when (pixMyKeysErrorTemplates) {
            is PixMyKeysErrorTemplates.MaxCreatedKeysLimitReached ->
                analytics.event("BtnEntendi", flowName, key)
        }
    }

    /**
     * As an expression body, this when must return a screen name for every template subtype it
     * accepts.
     */
    private fun templateKey(templates: PixMyKeysErrorTemplates): String = when (templates) {
        is PixMyKeysErrorTemplates.MaxCreatedKeysLimitReached -> "LimiteDeChavesExcedido"
    }

    /**
     * The page index is interpolated straight into the screen name, so i = 2 gives
     * "OnboardingDICT2"; the button methods below reuse that name as the screen-first positional
     * argument.
     */
    override fun trackOnboardingPage(i: Int) {
        trackScreenView("OnboardingDICT$i")
    }

    override fun trackOnboardingBack(i: Int) {
        trackTagAction("OnboardingDICT$i", "BtnVoltar")
    }

    override fun trackOnboardingClose(i: Int) {
        trackTagAction("OnboardingDICT$i", "BtnFechar")
    }

    override fun trackOnboardingRegister(i: Int) {
        trackTagAction("OnboardingDICT$i", "BtnCadastrarChavePix")
    }

    override fun trackOnboardingMyKeys(i: Int) {
        trackTagAction("OnboardingDICT$i", "BtnMinhasChaves")
    }

    override fun trackOnboardingNext(i: Int) {
        trackTagAction("OnboardingDICT$i", "BtnContinuar")
    }

    /**
     * Joins the operation label and the key-type label with a colon; a key type with no label
     * leaves the right side empty, as in "Reivindicacao:".
     */
    fun buildClaimEventName(keyType: KeyType, claimOperation: ClaimOperation): String =
        "${claimOperationLabel(claimOperation)}:${keyTypeLabel(keyType)}"

    private fun claimOperationLabel(operation: ClaimOperation): String = when (operation) {
        ClaimOperation.PORTABILITY -> "Portabilidade"
        ClaimOperation.OWNERSHIP -> "Reivindicacao"
    }

    /**
     * Only CPF, PHONE and EMAIL have labels; every other KeyType falls to the else branch and
     * returns an empty string.
     */
    private fun keyTypeLabel(type: KeyType): String = when (type) {
        KeyType.CPF -> "ChaveCpfEmUso"
        KeyType.PHONE -> "ChaveCelularEmUso"
        KeyType.EMAIL -> "ChaveEmailEmUso"
        else -> ""
    }

    /**
     * Checks the branches from top to bottom and returns the first match; a status with no branch
     * returns null, and trackKeyInfo then sends nothing.
     */
    private fun keyInfoScreenName(info: PixKeyInfo): String? {
        val status = info.contentStatus()

        when {
            status is KeyInfoContentStatus.Ownership.ClaimerResolution ->
                return "DetalheChaveReivindicacaoEnviada"

            status is KeyInfoContentStatus.Ownership.ClaimerClosing ->
                return "Reivindicacao:PedidoEnviadoEncerramento"

            status is KeyInfoContentStatus.Ownership.DonorClosing ->
                return "Reivindicacao:PedidoRecebidoEncerramento"

            status is KeyInfoContentStatus.Portability.WaitingResolution ->
                return "PedidoRecebidoPortabilidadeChave"
            status is KeyInfoContentStatus.Portability.Open ->
                return "DetalheChavePortabilidadeEnviada"
            // Created keys use the same detail screen name as the copy, share, delete and back
            // buttons, with the key type's tag appended.
            status is KeyInfoContentStatus.Maintenance.CreatedKey ->
                return String.format(
                    "DetalheChavePix%s",
                    info.key.type.tag
                )
            status is KeyInfoContentStatus.Maintenance.ImpoundedExclusion ->
                return "PeriodoNoturno:DetalheExclusaoPendente"
            status is KeyInfoContentStatus.Maintenance.ImpoundedCreate ->
                return "PeriodoNoturno:DetalheCadastroPendente"

            // The night-period branches build "<prefix>:PeriodoNoturno:<detail><tag>"; Ownership
            // statuses take the "Reivindicacao" prefix and Portability statuses take
            // "Portabilidade".
            status is KeyInfoContentStatus.Ownership.ImpoundedKeyDonation -> {
                val screenEnd = String.format("DetalheAprovacaoPendente%s", info.key.type.tag)
                return "Reivindicacao:PeriodoNoturno:$screenEnd"
            }

            status is KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived -> {
                val screenEnd = String.format("DetalheAprovacaoPendente%s", info.key.type.tag)
                return "Portabilidade:PeriodoNoturno:$screenEnd"
            }

            status is KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation -> {
                val screenEnd =
                    String.format("DetalheValidacaoPosseRecebida%s", info.key.type.tag)
                return "Reivindicacao:PeriodoNoturno:$screenEnd"
            }
            // Sent requests use the "DetalhePedidoPendente" detail for both portability and
            // claims, so only the prefix tells them apart.
            status is KeyInfoContentStatus.Portability.ImpoundedPortabilitySent -> {
                val screenEnd = String.format("DetalhePedidoPendente%s", info.key.type.tag)
                return "Portabilidade:PeriodoNoturno:$screenEnd"
            }

            status is KeyInfoContentStatus.Ownership.ImpoundedClaimSent -> {
                val screenEnd = String.format("DetalhePedidoPendente%s", info.key.type.tag)
                return "Reivindicacao:PeriodoNoturno:$screenEnd"
            }

            else ->
                return null
        }
    }

    /**
     * Both branches return "BtnSaibaMais" and together cover the seven impounded statuses; any
     * other status gives null, which makes trackKeyInfoButton send nothing.
     */
    private fun keyInfoButtonLabel(info: PixKeyInfo): String? {
        val status = info.contentStatus()

        when {
            status is KeyInfoContentStatus.Maintenance.ImpoundedExclusion ||
            status is KeyInfoContentStatus.Maintenance.ImpoundedCreate ||
            status is KeyInfoContentStatus.Ownership.ImpoundedKeyDonation ||
            status is KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived ||
            status is KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation ->
                return "BtnSaibaMais"

            status is KeyInfoContentStatus.Ownership.ImpoundedClaimSent ||
            status is KeyInfoContentStatus.Portability.ImpoundedPortabilitySent ->
                return "BtnSaibaMais"

            else ->
                return null
        }
    }

    /**
     * Recomputed on every access, so a call gets "Pix:Setup" only if the create-key channel is
     * open at that moment, and "Pix" otherwise.
     */
    val flowName: String
        get() {
            var result = "Pix"
            if (createKeyChannel.isOpen()) {
                result += ":Setup"
            }
            return result
        }

    companion object

}
