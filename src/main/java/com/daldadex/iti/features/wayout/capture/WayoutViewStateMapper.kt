/*
 * Builds the view states for the wayout capture feature. The camera state is made of three
 * CameraFlow definitions: one for a selfie, one for the front of a document and one for its back.
 * The loading state gathers the captured file paths. Each flow bundles an explanation screen, a
 * capture screen and a confirmation screen, each with string and drawable resources, the same exit
 * dialog texts and analytics labels. Every analytics page name is the prefix from
 * WayoutTracker.screenPrefix for the given source and card-on-file flag, followed by a flow
 * segment and a screen segment. The mapper holds no state, so its two public methods are
 * independent and can be called in any order.
 */
package com.daldadex.iti.features.wayout.capture

import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.WayoutCapture
import com.daldadex.iti.features.wayout.WayoutTracker
import com.daldadex.iti.libraries.camera.presentation.CameraFlow
import com.daldadex.iti.libraries.camera.presentation.CaptureScreen
import com.daldadex.iti.libraries.camera.presentation.CaptureScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ConfirmationScreen
import com.daldadex.iti.libraries.camera.presentation.ConfirmationScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ExitDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreen
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreenDialogAnalytics
import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView
import com.daldadex.iti.libraries.camera.presentation.view.Mask
import javax.inject.Inject

/**
 * Has no fields and its injected constructor takes nothing, so every result depends only on the
 * arguments of each call and one instance can be shared freely.
 */
class WayoutViewStateMapper @Inject constructor() {

    /**
     * Each identifier is stored on its own flow as that flow's identifier. folderName, source and
     * isCardOnFile are passed unchanged to all three flows, so every capture lands in the same
     * folder and every page name shares the same prefix.
     */
    fun createCameraState(
        selfieIdentifier: String,
        documentFrontIdentifier: String,
        documentBackIdentifier: String,
        folderName: String,
        source: NavigateWayout.Source,
        isCardOnFile: Boolean
    ): WayoutViewState.Camera {
        // The list always holds exactly three flows, in the order selfie, document front, document
        // back. For example, with source S and a card on file, the selfie capture page is named
        // screenPrefix(S, true) followed by ":Selfie:Captura". The document back confirmation page
        // is the same prefix followed by ":DocumentoVerso:Avaliar".
        val flows = arrayListOf(
            createSelfieFlow(selfieIdentifier, folderName, source, isCardOnFile),
            createDocumentFrontFlow(documentFrontIdentifier, folderName, source, isCardOnFile),
            createDocumentBackFlow(documentBackIdentifier, folderName, source, isCardOnFile)
        )
        // The ArrayList built above is passed to the state as is, with no copy made here.
        return WayoutViewState.Camera(flows)
    }

    /**
     * Turns the camera results into the loading state. tipsList and isCardOnFile pass through
     * unchanged, and the exit dialog carries the same texts as on every camera screen.
     */
    fun createLoadingState(
        cameraResultMap: Map<String, String>,
        selfieIdentifier: String,
        documentFrontIdentifier: String,
        documentBackIdentifier: String,
        tipsList: List<String>,
        isCardOnFile: Boolean
    ): WayoutViewState.Loading {
        // Each path is looked up in the map by its identifier and converted with toString(). When
        // an identifier is missing from the map, the lookup gives null and the path becomes the
        // text "null" instead of an exception being thrown. Callers that need real paths must make
        // sure all three keys are present.
        val capture = WayoutCapture(
            selfiePath = cameraResultMap[selfieIdentifier].toString(),
            documentFrontPath = cameraResultMap[documentFrontIdentifier].toString(),
            documentBackPath = cameraResultMap[documentBackIdentifier].toString(),
        )
        return WayoutViewState.Loading(
            capture = capture,
            tips = tipsList,
            exitDialog = createExitDialog(),
            isCardOnFile = isCardOnFile
        )
    }

    /**
     * This is a single-expression builder, so the size warning is suppressed rather than splitting
     * the screen definitions apart. Only the front camera is enabled and the FACE mask is used.
     * The switch-camera label is set here only, even though the back camera is disabled.
     */
    @Suppress("LongMethod")
    private fun createSelfieFlow(
        identifier: String,
        folderName: String,
        source: NavigateWayout.Source,
        isCardOnFile: Boolean
    ) = CameraFlow(
        explanationScreen = ExplanationScreen(
            screenTitle = R.string.module_wayout_selfie_explanation_title,
            sectionTitle = R.string.module_wayout_error_blocked_by_fraud_selfie_title,
            description = R.string.module_wayout_error_blocked_by_fraud_selfie_desc,
            continueButtonText = R.string.module_wayout_explanation_continue_button_card_on_file_flow_text,
            image = R.drawable.ic_ilustra_selfie,
            exitDialog = createExitDialog(),
            explanationDialog = ExplanationDialog(
                title = R.string.module_wayout_selfie_explanation_dialog_title,
                subtitle = R.string.module_wayout_selfie_explanation_dialog_description,
                explanationConfirm = R.string.module_wayout_explanation_continue_button_text,
                dialogAnalytics = ExplanationScreenDialogAnalytics(
                    pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:Selfie:Acessibilidade",
                    actionContinue = "Continuar"
                )
            ),
            analytics = ExplanationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:Selfie:PedidoDaFoto",
                actionContinue = "Continuar",
                actionClose = "Fechar"
            )
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = true,
            loadBackCamera = false,
            mask = Mask.FACE,
            screenTitle = R.string.module_wayout_selfie_capture_screen_title,
            folderName = folderName,
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:Selfie:Captura",
                actionCapture = "Capturar",
                actionToggleFlash = "Flash",
                actionSwitchCamera = "VirarCamera",
                actionBack = "Voltar"
            )
        ),
        confirmationScreen = ConfirmationScreen(
            screenTitle = R.string.module_wayout_selfie_confirmation_screen_title,
            sectionTitle = R.string.module_wayout_selfie_confirmation_section_title,
            confirmationContinue = R.string.module_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.module_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:Selfie:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        ),
        identifier = identifier
    )

    /**
     * This flow enables only the back camera and uses the RECTANGLE mask. Its capture analytics
     * set no switch-camera label.
     */
    @Suppress("LongMethod")
    private fun createDocumentFrontFlow(
        identifier: String,
        folderName: String,
        source: NavigateWayout.Source,
        isCardOnFile: Boolean
    ) = CameraFlow(
        explanationScreen = ExplanationScreen(
            screenTitle = R.string.module_wayout_document_front_explanation_title,
            sectionTitle = R.string.module_wayout_document_front_explanation_section_title,
            description = R.string.module_wayout_document_front_explanation_description,
            continueButtonText = R.string.module_wayout_explanation_continue_button_text,
            image = R.drawable.wayout_documents,
            exitDialog = createExitDialog(),
            analytics = ExplanationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoFrente:Introdução",
                actionContinue = "Continuar",
                actionClose = "Fechar"
            )
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            screenTitle = R.string.module_wayout_document_front_capture_screen_title,
            folderName = folderName,
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoFrente:Captura",
                actionCapture = "Capturar",
                actionToggleFlash = "Flash",
                actionBack = "Voltar"
            )
        ),
        confirmationScreen = ConfirmationScreen(
            screenTitle = R.string.module_wayout_document_front_confirmation_screen_title,
            sectionTitle = R.string.module_wayout_document_front_confirmation_section_title,
            confirmationContinue = R.string.module_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.module_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoFrente:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        ),
        identifier = identifier
    )

    /**
     * Mirrors the document front flow: back camera only, the RECTANGLE mask, High quality and no
     * switch-camera label. Its explanation screen reuses the document front title, section title,
     * description, button text and image resources, so at that step only the DocumentoVerso page
     * name in its analytics sets it apart. Its capture and confirmation screens use their own
     * back-side titles. Like the front flow, and unlike the selfie flow, it sets no
     * explanationDialog.
     */
    @Suppress("LongMethod")
    private fun createDocumentBackFlow(
        identifier: String,
        folderName: String,
        source: NavigateWayout.Source,
        isCardOnFile: Boolean
    ) = CameraFlow(
        explanationScreen = ExplanationScreen(
            screenTitle = R.string.module_wayout_document_front_explanation_title,
            sectionTitle = R.string.module_wayout_document_front_explanation_section_title,
            description = R.string.module_wayout_document_front_explanation_description,
            continueButtonText = R.string.module_wayout_explanation_continue_button_text,
            image = R.drawable.wayout_documents,
            exitDialog = createExitDialog(),
            analytics = ExplanationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoVerso:Introdução",
                actionContinue = "Continuar",
                actionClose = "Fechar"
            )
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            screenTitle = R.string.module_wayout_document_back_capture_screen_title,
            folderName = folderName,
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoVerso:Captura",
                actionCapture = "Capturar",
                actionToggleFlash = "Flash",
                actionBack = "Voltar"
            )
        ),
        confirmationScreen = ConfirmationScreen(
            screenTitle = R.string.module_wayout_document_back_confirmation_screen_title,
            sectionTitle = R.string.module_wayout_document_back_confirmation_section_title,
            confirmationContinue = R.string.module_wayout_confirmation_continue_button_text,
            confirmationRetry = R.string.module_wayout_confirmation_retry_button_text,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "${WayoutTracker.screenPrefix(source, isCardOnFile)}:DocumentoVerso:Avaliar",
                actionContinue = "Continuar",
                actionClose = "Fechar",
                actionRetry = "TirarOutra"
            )
        ),
        identifier = identifier
    )

    /**
     * Builds a new ExitDialog on every call, so each screen of the three flows and the loading
     * state get their own instance carrying the same four string resources. Changing these
     * resources changes the exit prompt everywhere in the feature at once.
     */
    private fun createExitDialog() = ExitDialog(
        title = R.string.module_wayout_exit_wayout_title,
        subtitle = R.string.module_wayout_exit_wayout_subtitle,
        exitConfirm = R.string.module_wayout_exit_wayout_confirm,
        exitCancel = R.string.module_wayout_exit_wayout_cancel
    )

    companion object
}
