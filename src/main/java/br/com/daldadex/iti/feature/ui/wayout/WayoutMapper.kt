/*
 * Builds the camera configuration for three capture steps, a selfie, a document front and a
 * document back, plus a list of remote tips for the loading state. mapCameraFlows calls one
 * builder per step in that fixed order. Each builder pairs an explanation screen, a capture screen
 * and a confirmation screen, filling them with string resources, analytics labels and an exit
 * dialog. Only two inputs change the result: the Context, used to resolve the selfie illustration
 * from a theme attribute, and onboardSessionData.isEnabled, which picks between alternative texts
 * in both document flows. Nothing is cached, so every call constructs new objects.
 */
package br.com.daldadex.iti.feature.ui.wayout

import android.content.Context
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.extension.resolveResourceId
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toStringArrayList
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView
import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.vo.CaptureScreen
import br.com.daldadex.iti.wayout.presentation.vo.CaptureScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExitDialog
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationDialog
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenDialogAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ItiCaptureScreen

/**
 * Keeps no mutable state of its own. onboardSessionData.isEnabled is read while each document flow
 * is built, so the texts reflect the flag's value at the moment mapCameraFlows runs, not when the
 * mapper was created.
 */
class WayoutMapper(
    private val fetchRemoteWayoutTipsUseCase: FetchRemoteWayoutTipsUseCase,
    private val onboardSessionData: OnboardSessionData
) {

    /**
     * The list order is the build order: selfie, document front, document back. Each element also
     * carries a distinct identifier from the companion object. The context is used only by the
     * selfie flow, to resolve its image.
     */
    fun mapCameraFlows(context: Context): ArrayList<CameraFlow> {
        return arrayListOf(
            createSelfieFlow(context),
            createDocumentFrontFlow(),
            createDocumentBackFlow()
        )
    }

    // Loads the remote tips shown while the wayout flow is loading; null when none were fetched.
    suspend fun mapWayoutLoading(): ArrayList<String>? {
        // The safe call skips the conversion when the use case returns null, so null is passed
        // straight through. A non-null result is converted with toStringArrayList.
        return fetchRemoteWayoutTipsUseCase.fetchRemoteWayoutTips()?.toStringArrayList()
    }

        /** INÍCIO - Fluxo de Selfie **/

    private fun createSelfieFlow(context: Context): CameraFlow {
        // The selfie illustration is the only image resolved through the context from a theme
        // attribute. Both document flows use the fixed drawable wt_wayout_documents instead. This
        // explanation screen also receives the accessibility dialog built by createDialogStep.
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.wt_selfie_explanation_title,
            image = context.resolveResourceId(R.attr.ids_illustration_hero_peopleBlogger_onLight),
            continueExplanationAccessibilityDialog = createDialogStep(),
            analytics = ExplanationScreenAnalytics(
                pageName = "Cadastro:Selfie:NovaIntrodução",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionBack = "Voltar"
            ),
            sectionTitle = R.string.wt_selfie_explanation_section_title,
            description = R.string.wt_selfie_explanation_description,
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            exitDialog = createExitDialog(),
        )
        // Selfie capture uses the front camera with flash off and a face mask. Only this capture
        // sets actionSwitchCamera in its analytics.
        val captureScreen: CaptureScreen = ItiCaptureScreen(
            showSwitchCamera = true,
            loadBackCamera = false,
            maskType = MaskType.FACE,
            screenTitle = R.string.ob_wayout_selfie_capture_screen_title,
            folderName = "wayout",
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                pageName = "Cadastro:Selfie:Captura",
                actionCapture = "Capturar",
                actionToggleFlash = "Flash",
                actionSwitchCamera = "VirarCamera",
                actionBack = "Voltar"
            )
        )
        // Every screen in this flow gets its own ExitDialog from a separate createExitDialog call.
        // All of them show the same four exit strings.
        return CameraFlow(
            explanationScreen = explanationScreen,
            captureScreen = captureScreen,
            confirmationScreen = createConfirmationScreenSelfie(),
            identifier = IDENTIFIER_SELFIE
        )
    }

    /**
     * This dialog is passed as continueExplanationAccessibilityDialog and carries its own analytics. The dialog in
     * the document back flow is passed as explanationDialog and has none.
     */
    private fun createDialogStep(): ExplanationDialog {
        // The first three arguments are passed by position, so their order must match the
        // ExplanationDialog constructor's parameter order. A swap would still compile, because all
        // three are string resource ids, and would show the texts in the wrong places. Only
        // dialogAnalytics is named.
        val dialogStep = ExplanationDialog(
            R.string.ob_wayout_selfie_explanation_dialog_title,
            R.string.ob_wayout_selfie_explanation_dialog_description,
            R.string.ob_wayout_explanation_continue_button_text,
            dialogAnalytics = ExplanationScreenDialogAnalytics(pageName = "Cadastro:Selfie:Acessibilidade",
                actionContinue = "Continuar")
        )
        return dialogStep
    }

    /**
     * Only the selfie confirmation sets isSelfieScreen = true. The document confirmations leave it at
     * its default.
     */
    private fun createConfirmationScreenSelfie(): ConfirmationScreen {
        // The continue and retry button texts are the shared ob_wayout_confirmation strings, the
        // same ones both document confirmations use. Only the titles, the page name and the selfie
        // flag set this screen apart.
        return ConfirmationScreen(
            screenTitle = R.string.ob_wayout_selfie_confirmation_screen_title,
            sectionTitle = R.string.ob_wayout_selfie_confirmation_section_title,
            confirmationContinue = R.string.ob_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "Cadastro:Selfie:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            ),
            isSelfieScreen = true
        )
    }

        /** FIM - Fluxo de Selfie **/

        /** INÍCIO - Fluxo de Frente do Documento **/

    private fun createDocumentFrontFlow(): CameraFlow {
        // The session flag picks the explanation text. For example, isEnabled = true selects the
        // _minor description and false selects _with_documents. createDocumentBackFlow repeats the
        // same choice, so for a given flag both document explanations show the same description.
        val descriptionDocumentFront = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_description_minor
        } else {
            R.string.ob_wayout_document_front_explanation_description_with_documents
        }
        // Document captures use the rear camera with flash on and a rectangle mask. Their
        // analytics set no actionSwitchCamera.
        return CameraFlow(
            explanationScreen = ExplanationScreen(
                screenTitle = R.string.ob_wayout_document_front_explanation_title,
                image = R.drawable.wt_wayout_documents,
                sectionTitle = R.string.ob_wayout_document_front_explanation_section_title,
                description = descriptionDocumentFront,
                continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
                analytics = ExplanationScreenAnalytics(
                    pageName = "Cadastro:DocumentoFrente:NovaIntrodução",
                    actionContinue = "Continuar",
                    actionClose = "Fechar",
                    actionBack = "Voltar"
                ),
                exitDialog = createExitDialog()
            ),
            captureScreen = ItiCaptureScreen(
                showSwitchCamera = false,
                loadBackCamera = true,
                maskType = MaskType.RECTANGLE,
                screenTitle = R.string.ob_wayout_document_front_capture_screen_title,
                folderName = "wayout",
                captureQuality = ItiCameraView.CaptureQuality.High,
                exitDialog = createExitDialog(),
                analytics = CaptureScreenAnalytics(
                    pageName = "Cadastro:DocumentoFrente:Captura",
                    actionCapture = "Capturar",
                    actionToggleFlash = "Flash",
                    actionBack = "Voltar"
                )
            ),
            confirmationScreen = createConfirmationScreenDocumentFront(),
            identifier = IDENTIFIER_DOCUMENT_FRONT
        )
    }

    /**
     * This builder matches createConfirmationScreenDocumentBack in every argument except its two
     * title strings and the DocumentoFrente page name.
     */
    private fun createConfirmationScreenDocumentFront(): ConfirmationScreen {
        return ConfirmationScreen(
            screenTitle = R.string.ob_wayout_document_front_confirmation_screen_title,
            sectionTitle = R.string.ob_wayout_document_front_confirmation_section_title,
            confirmationContinue = R.string.ob_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "Cadastro:DocumentoFrente:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        )
    }

        /** FIM - Fluxo de Frente do Documento **/

        /** INÍCIO - Fluxo de Verso do Documento **/

    private fun createDocumentBackFlow(): CameraFlow {
        // The back flow's explanation screen reuses the document front string resources for its
        // title, section title and description. Only its dialog, capture title and confirmation
        // use _back strings. With isEnabled = true the section title equals the one the front flow
        // always shows. With false it switches to the _complete variant.
        val titleExtraDescriptionDocumentBack = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_section_title
        } else {
            R.string.ob_wayout_document_front_explanation_section_title_complete
        }
        // This uses the same condition and the same two strings as descriptionDocumentFront in
        // createDocumentFrontFlow. If either copy changes alone, the front and back explanations
        // will disagree for the same session.
        val descriptionDocumentBack = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_description_minor
        } else {
            R.string.ob_wayout_document_front_explanation_description_with_documents
        }
        // This is the only flow that passes an explanationDialog. The selfie flow passes its dialog as
        // continueExplanationAccessibilityDialog instead.
        return CameraFlow(
            explanationScreen = ExplanationScreen(
                screenTitle = R.string.ob_wayout_document_front_explanation_title,
                image = R.drawable.wt_wayout_documents,
                explanationDialog = ExplanationDialog(
                    R.string.ob_wayout_document_back_explanation_title,
                    R.string.ob_wayout_document_back_explanation_description,
                    R.string.ob_wayout_explanation_continue_button_text
                ),
                sectionTitle = titleExtraDescriptionDocumentBack,
                description = descriptionDocumentBack,
                continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
                analytics = ExplanationScreenAnalytics(
                    pageName = "Cadastro:DocumentoVerso:NovaIntrodução",
                    actionContinue = "Continuar",
                    actionClose = "Fechar",
                    actionBack = "Voltar"
                ),
                exitDialog = createExitDialog()
            ),
            captureScreen = ItiCaptureScreen(
                showSwitchCamera = false,
                loadBackCamera = true,
                maskType = MaskType.RECTANGLE,
                screenTitle = R.string.ob_wayout_document_back_capture_screen_title,
                folderName = "wayout",
                captureQuality = ItiCameraView.CaptureQuality.High,
                exitDialog = createExitDialog(),
                analytics = CaptureScreenAnalytics(
                    pageName = "Cadastro:DocumentoVerso:Captura",
                    actionCapture = "Capturar",
                    actionToggleFlash = "Flash",
                    actionBack = "Voltar"
                )
            ),
            confirmationScreen = createConfirmationScreenDocumentBack(),
            identifier = IDENTIFIER_DOCUMENT_BACK
        )
    }

    /**
     * This has the same shared button texts and analytics actions as the other confirmations. Only
     * the titles and the DocumentoVerso page name differ, and isSelfieScreen keeps its default.
     */
    private fun createConfirmationScreenDocumentBack(): ConfirmationScreen {
        return ConfirmationScreen(
            screenTitle = R.string.ob_wayout_document_back_confirmation_screen_title,
            sectionTitle = R.string.ob_wayout_document_back_confirmation_section_title,
            confirmationContinue = R.string.ob_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "Cadastro:DocumentoVerso:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        )
    }

        /** FIM - Fluxo de Verso do Documento **/


    private fun createExitDialog() =
        ExitDialog(
            title = R.string.ob_exit_onboarding_title,
            subtitle = R.string.ob_exit_onboarding_subtitle,
            exitConfirm = R.string.ob_exit_onboarding_confirm,
            exitCancel = R.string.ob_exit_onboarding_cancel
        )

    /**
     * Each flow is tagged with one of these as identifier. The values equal their constant names and
     * must stay distinct so the three flows can be told apart.
     */
    companion object {
        // These constants are private, so only this class can refer to them by name. Code that
        // receives a CameraFlow sees only the string value in identifier, so renaming a value
        // changes what that code receives.
        private const val IDENTIFIER_SELFIE = "IDENTIFIER_SELFIE"
        private const val IDENTIFIER_DOCUMENT_FRONT = "IDENTIFIER_DOCUMENT_FRONT"
        private const val IDENTIFIER_DOCUMENT_BACK = "IDENTIFIER_DOCUMENT_BACK"
    }
}
