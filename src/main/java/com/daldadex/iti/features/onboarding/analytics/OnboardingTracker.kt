/*
 * Sends the onboarding screens' analytics to Adobe. A screen view builds a page name from tags
 * through AnalyticsUtils, sends it as a state and remembers it; each later tap, error or step is
 * then sent as an action on that remembered page. Calls therefore need an order: a screen view
 * comes before the actions that belong to it. prepare clears the page between screens, and events
 * go out with no page at all.
 */
package com.daldadex.iti.features.onboarding.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject

/**
 * The onboarding screens' analytics: page views are sent as Adobe states built from the screen's tags
 * (with the client and session tags of [AnalyticsUtils]), taps and events as Adobe actions on the current page.
 */
class OnboardingTracker @Inject constructor(private val analyticsUtils: AnalyticsUtils) {

    /**
     * Read from AdobeTracker.instance on every use rather than kept in a field.
     */
    private val adobeTracker: AdobeTracker get() = AdobeTracker.instance

    /**
     * The page of the last screen view. It is empty until one is sent, or after prepare, and
     * actions sent then go out with an empty page.
     */
    private var currentPage: String = ""

    /**
     * Building a page also makes it the current page, so every action sent afterwards is reported
     * on it.
     */
    private fun page(tags: List<String>): String =
        analyticsUtils.buildTrackingParameters(tags, false).also { currentPage = it }

    /**
     * Drops empty parts before joining with colons, so an unset enrichment leaves no trailing
     * separator: action("Nome", "Continuar", "") sends "Nome:Continuar".
     */
    private fun action(vararg parts: String) {
        adobeTracker.trackAction(currentPage, parts.filter { it.isNotEmpty() }.joinToString(":"))
    }

    fun prepare() {
        currentPage = ""
    }

    /** Sends the current page again (the screen is back in focus after a dialog). */
    fun restoreAccessibilityFocus() = adobeTracker.trackState(currentPage)

    fun trackScreenView(tagInfo: OnboardTagInfo) = adobeTracker.trackState(page(tagInfo.tags))

    fun trackScreenView(screenName: String) = trackScreenViewByName(screenName)

    fun trackScreenView() = adobeTracker.trackState(page(emptyList()))

    fun trackScreenViewByName(screenName: String) = adobeTracker.trackState(page(listOf(screenName)))

    fun trackScreen(tagInfo: OnboardTagInfo) = trackScreenView(tagInfo)

    /**
     * The non-tokenist variant builds the page from one more tag, ABTSEUSDADOS, added after the
     * entry's own tags.
     */
    fun trackScreen(tagInfo: OnboardTagInfo, isNonTokenist: Boolean) =
        adobeTracker.trackState(page(if (isNonTokenist) tagInfo.tags + "ABTSEUSDADOS" else tagInfo.tags))

    fun trackScreen(screenName: String) = trackScreenViewByName(screenName)

    fun track(action: String, enrichedDataValue: String = "") = action(action, enrichedDataValue)

    fun trackAction(screenName: String, action: String = "") = action(screenName, action)

    fun trackContinue(screenName: String, enrichedDataValue: String = "") = action(screenName, "Continuar", enrichedDataValue)

    fun trackBackButton(screenName: String, enrichedDataValue: String) = action(screenName, "Voltar", enrichedDataValue)

    fun trackCloseButton(screenName: String, enrichedDataValue: String) = action(screenName, "Fechar", enrichedDataValue)

    fun trackField(screenName: String, fieldName: String, enrichedDataValue: String) =
        action(screenName, fieldName, enrichedDataValue)

    fun trackButton(buttonName: String, screenName: String, buttonSecondName: String, enrichedDataValue: String) =
        action(screenName, buttonName, buttonSecondName, enrichedDataValue)

    fun trackWithData(name: String, enrichedDataValue: String = "") = action(name, enrichedDataValue)

    fun trackWithValue(name: String, enrichedDataValue: String = "") = action(name, enrichedDataValue)

    /**
     * Goes straight to Adobe as an event; the current page is neither used nor changed.
     */
    fun trackEvent(event: String) = adobeTracker.trackEvent(event)

    /**
     * A null throwable, or one with no message, adds nothing. With the defaults this sends
     * "Erro:Erro", and a custom message m with a throwable message x sends "Erro:m:x".
     */
    fun trackError(message: String = "Erro", throwable: Throwable? = null) = action("Erro", message, throwable?.message.orEmpty())

    fun trackBackClick() = action("Voltar")

    fun trackBackClickNonTokenist() = action("Voltar", "ABTSEUSDADOS")

    fun trackConfirmContact() = action("ConfirmarContato")

    fun trackConfirmContactNonTokenist() = action("ConfirmarContato", "ABTSEUSDADOS")

    fun trackContinueClick() = action("Continuar")

    fun trackContinueClickNonTokenist() = action("Continuar", "ABTSEUSDADOS")

    /**
     * The action name depends on whether a value is already there: EditarEmail when hasEmail is
     * true, AdicionarEmail otherwise.
     */
    fun trackEditEmailClick(hasEmail: Boolean) = action(if (hasEmail) "EditarEmail" else "AdicionarEmail")

    fun trackEditPhoneClick(hasPhone: Boolean) = action(if (hasPhone) "EditarTelefone" else "AdicionarTelefone")

    fun trackTryAgain() = action("TentarNovamente")

    /**
     * Sends the same action as trackTryAgain.
     */
    fun trackRetry() = action("TentarNovamente")

    fun trackExit() = action("Sair")

    fun trackExitConfirmed() = action("Sair", "Confirmar")

    fun trackView() = action("Visualizar")

    fun trackStart() = action("Iniciar")

    fun trackWayout() = action("Wayout")

    fun trackIncompleteName() = action("Erro", "NomeIncompleto")

    fun trackInvalidCharacter() = action("Erro", "CaractereInvalido")

    fun trackInvalidPhoneNumber() = action("Erro", "TelefoneInvalido")

    fun trackInvalidAreaCode() = action("Erro", "DDDInvalido")

    fun trackOccupationSelected() = action("ProfissaoSelecionada")

    fun trackAgree() = action("Concordar")

    fun trackReadTerms() = action("LerTermos")

    fun trackShowPassword() = action("MostrarSenha")

    fun trackHidePassword() = action("OcultarSenha")

    fun trackInvalidPassword() = action("Erro", "SenhaInvalida")

    fun trackReadTermsScr() = action("LerTermosSCR")

    fun trackDescriptionView() = action("Descricao")

    fun trackHelperView() = action("Ajuda")

    fun trackPermissionAccepted() = action("PermissaoAceita")

    fun trackPhotoError() = action("Erro", "Foto")

    fun trackLeaveButtonClick(screenName: String) = action(screenName, "Sair")

    fun trackSendButtonClick(screenName: String) = action(screenName, "Enviar")

    fun trackBackButtonClick(screenName: String) = action(screenName, "Voltar")
}
