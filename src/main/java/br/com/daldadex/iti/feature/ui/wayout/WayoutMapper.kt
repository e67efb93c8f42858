package br.com.daldadex.iti.feature.ui.wayout

import android.content.Context
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.extension.resolveDrawable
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
 * Builds the three camera flows of the wayout capture (selfie, document front, document back).
 * Each flow has an explanation, capture and confirmation screen, and each step gets its own exit
 * dialog.
 */
class WayoutMapper(
    private val fetchRemoteWayoutTipsUseCase: FetchRemoteWayoutTipsUseCase,
    private val onboardSessionData: OnboardSessionData
) {

    /**
     * The list is always in the order selfie, document front, document back. Every call builds new
     * objects, so callers can change them without affecting each other.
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
        return fetchRemoteWayoutTipsUseCase.fetchRemoteWayoutTips()?.toStringArrayList()
    }

        /** INÍCIO - Fluxo de Selfie **/

    private fun createSelfieFlow(context: Context): CameraFlow {
        // This image is the only one resolved from a theme attribute, which is why this flow needs
        // a Context. The document flows use a fixed drawable.
        val explanationScreen = ExplanationScreen(
            titleRes = R.string.wt_selfie_explanation_title,
            imageResId = context.resolveDrawable(R.attr.ids_illustration_hero_peopleBlogger_onLight),
            accessibilityDialog = createDialogStep(),
            analyticsConfig = ExplanationScreenAnalytics(
                screenName = "Cadastro:Selfie:NovaIntrodução",
                actionSubmit = "Continuar",
                actionClose = "Fechar",
                actionBack = "Voltar"
            ),
            titleExtraDescription = R.string.wt_selfie_explanation_section_title,
            description = R.string.wt_selfie_explanation_description,
            submitButton = R.string.ob_wayout_explanation_continue_button_text,
            exitDialog = createExitDialog(),
        )
        // Selfie capture uses the front camera with flash off and a face mask. Only this capture
        // sets invertCameraAction in its analytics.
        val captureScreen: CaptureScreen = ItiCaptureScreen(
            useFrontCamera = true,
            useFlash = false,
            maskType = MaskType.FACE,
            contextStringResId = R.string.ob_wayout_selfie_capture_screen_title,
            module = "wayout",
            quality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            clickAnalytics = CaptureScreenAnalytics(
                screenName = "Cadastro:Selfie:Captura",
                takePhotoAction = "Capturar",
                flashAction = "Flash",
                invertCameraAction = "VirarCamera",
                backAction = "Voltar"
            )
        )
        return CameraFlow(
            explanationScreen = explanationScreen,
            captureScreen = captureScreen,
            confirmationScreen = createConfirmationScreenSelfie(),
            flowName = IDENTIFIER_SELFIE
        )
    }

    /**
     * This dialog is passed as accessibilityDialog and carries its own analytics. The dialog in
     * the document back flow is passed as dialogStep and has none.
     */
    private fun createDialogStep(): ExplanationDialog {
        val dialogStep = ExplanationDialog(
            R.string.ob_wayout_selfie_explanation_dialog_title,
            R.string.ob_wayout_selfie_explanation_dialog_description,
            R.string.ob_wayout_explanation_continue_button_text,
            analytics = ExplanationScreenDialogAnalytics(screenName = "Cadastro:Selfie:Acessibilidade",
                actionSubmit = "Continuar")
        )
        return dialogStep
    }

    /**
     * Only the selfie confirmation sets isSelfie = true. The document confirmations leave it at
     * its default.
     */
    private fun createConfirmationScreenSelfie(): ConfirmationScreen {
        return ConfirmationScreen(
            titleRes = R.string.ob_wayout_selfie_confirmation_screen_title,
            validationDescription = R.string.ob_wayout_selfie_confirmation_section_title,
            confirmButton = R.string.ob_wayout_confirmation_continue_button_text,
            retakeButton = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            clickAnalytics = ConfirmationScreenAnalytics(
                screenName = "Cadastro:Selfie:Avaliar",
                actionConfirm = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            ),
            isSelfie = true
        )
    }

        /** FIM - Fluxo de Selfie **/

        /** INÍCIO - Fluxo de Frente do Documento **/

    private fun createDocumentFrontFlow(): CameraFlow {
        // When onboardSessionData.isEnabled is true, the "minor" description is shown. Otherwise
        // the "with documents" description is shown. The back flow makes the same choice, so
        // change both together.
        val descriptionDocumentFront = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_description_minor
        } else {
            R.string.ob_wayout_document_front_explanation_description_with_documents
        }
        // Document captures use the rear camera with flash on and a rectangle mask. Their
        // analytics set no invertCameraAction.
        return CameraFlow(
            explanationScreen = ExplanationScreen(
                titleRes = R.string.ob_wayout_document_front_explanation_title,
                imageResId = R.drawable.wt_wayout_documents,
                titleExtraDescription = R.string.ob_wayout_document_front_explanation_section_title,
                description = descriptionDocumentFront,
                submitButton = R.string.ob_wayout_explanation_continue_button_text,
                analyticsConfig = ExplanationScreenAnalytics(
                    screenName = "Cadastro:DocumentoFrente:NovaIntrodução",
                    actionSubmit = "Continuar",
                    actionClose = "Fechar",
                    actionBack = "Voltar"
                ),
                exitDialog = createExitDialog()
            ),
            captureScreen = ItiCaptureScreen(
                useFrontCamera = false,
                useFlash = true,
                maskType = MaskType.RECTANGLE,
                contextStringResId = R.string.ob_wayout_document_front_capture_screen_title,
                module = "wayout",
                quality = ItiCameraView.CaptureQuality.High,
                exitDialog = createExitDialog(),
                clickAnalytics = CaptureScreenAnalytics(
                    screenName = "Cadastro:DocumentoFrente:Captura",
                    takePhotoAction = "Capturar",
                    flashAction = "Flash",
                    backAction = "Voltar"
                )
            ),
            confirmationScreen = createConfirmationScreenDocumentFront(),
            flowName = IDENTIFIER_DOCUMENT_FRONT
        )
    }

    private fun createConfirmationScreenDocumentFront(): ConfirmationScreen {
        return ConfirmationScreen(
            titleRes = R.string.ob_wayout_document_front_confirmation_screen_title,
            validationDescription = R.string.ob_wayout_document_front_confirmation_section_title,
            confirmButton = R.string.ob_wayout_confirmation_continue_button_text,
            retakeButton = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            clickAnalytics = ConfirmationScreenAnalytics(
                screenName = "Cadastro:DocumentoFrente:Avaliar",
                actionConfirm = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        )
    }

        /** FIM - Fluxo de Frente do Documento **/

        /** INÍCIO - Fluxo de Verso do Documento **/

    private fun createDocumentBackFlow(): CameraFlow {
        // The back explanation reuses the document_front title and description resources. Only its
        // dialog, capture title and confirmation use document_back strings. The extra title
        // switches between section_title and section_title_complete depending on isEnabled.
        val titleExtraDescriptionDocumentBack = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_section_title
        } else {
            R.string.ob_wayout_document_front_explanation_section_title_complete
        }
        // This is the same choice as the front flow's description, so keep the two in step.
        val descriptionDocumentBack = if (onboardSessionData.isEnabled) {
            R.string.ob_wayout_document_front_explanation_description_minor
        } else {
            R.string.ob_wayout_document_front_explanation_description_with_documents
        }
        // This is the only flow that passes a dialogStep. The selfie flow passes its dialog as
        // accessibilityDialog instead.
        return CameraFlow(
            explanationScreen = ExplanationScreen(
                titleRes = R.string.ob_wayout_document_front_explanation_title,
                imageResId = R.drawable.wt_wayout_documents,
                dialogStep = ExplanationDialog(
                    R.string.ob_wayout_document_back_explanation_title,
                    R.string.ob_wayout_document_back_explanation_description,
                    R.string.ob_wayout_explanation_continue_button_text
                ),
                titleExtraDescription = titleExtraDescriptionDocumentBack,
                description = descriptionDocumentBack,
                submitButton = R.string.ob_wayout_explanation_continue_button_text,
                analyticsConfig = ExplanationScreenAnalytics(
                    screenName = "Cadastro:DocumentoVerso:NovaIntrodução",
                    actionSubmit = "Continuar",
                    actionClose = "Fechar",
                    actionBack = "Voltar"
                ),
                exitDialog = createExitDialog()
            ),
            captureScreen = ItiCaptureScreen(
                useFrontCamera = false,
                useFlash = true,
                maskType = MaskType.RECTANGLE,
                contextStringResId = R.string.ob_wayout_document_back_capture_screen_title,
                module = "wayout",
                quality = ItiCameraView.CaptureQuality.High,
                exitDialog = createExitDialog(),
                clickAnalytics = CaptureScreenAnalytics(
                    screenName = "Cadastro:DocumentoVerso:Captura",
                    takePhotoAction = "Capturar",
                    flashAction = "Flash",
                    backAction = "Voltar"
                )
            ),
            confirmationScreen = createConfirmationScreenDocumentBack(),
            flowName = IDENTIFIER_DOCUMENT_BACK
        )
    }

    private fun createConfirmationScreenDocumentBack(): ConfirmationScreen {
        return ConfirmationScreen(
            titleRes = R.string.ob_wayout_document_back_confirmation_screen_title,
            validationDescription = R.string.ob_wayout_document_back_confirmation_section_title,
            confirmButton = R.string.ob_wayout_confirmation_continue_button_text,
            retakeButton = R.string.ob_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            clickAnalytics = ConfirmationScreenAnalytics(
                screenName = "Cadastro:DocumentoVerso:Avaliar",
                actionConfirm = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        )
    }

        /** FIM - Fluxo de Verso do Documento **/


    private fun createExitDialog() =
        ExitDialog(
            titleRes = R.string.ob_exit_onboarding_title,
            descriptionRes = R.string.ob_exit_onboarding_subtitle,
            exitLabelRes = R.string.ob_exit_onboarding_confirm,
            continueLabelRes = R.string.ob_exit_onboarding_cancel
        )

    /**
     * Each flow is tagged with one of these as flowName. The values equal their constant names and
     * must stay distinct so the three flows can be told apart.
     */
    companion object {
        private const val IDENTIFIER_SELFIE = "IDENTIFIER_SELFIE"
        private const val IDENTIFIER_DOCUMENT_FRONT = "IDENTIFIER_DOCUMENT_FRONT"
        private const val IDENTIFIER_DOCUMENT_BACK = "IDENTIFIER_DOCUMENT_BACK"
    }
}
