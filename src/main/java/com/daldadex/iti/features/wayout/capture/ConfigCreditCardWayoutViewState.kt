/*
 * Builds the fixed configuration of the credit card wayout camera journey as plain data: three
 * CameraFlow values, for a selfie, the document front and the document back, each bundling an
 * explanation screen, a capture screen and a confirmation screen. buildCameraState is the entry
 * point; it calls the three flow builders and wraps their results in WayoutViewState.Camera. Every
 * screen of every flow gets a fresh ExitDialog from createExitDialog, and every screen and dialog
 * sets useDesignSystemTheme to true. Nothing here holds state; each call builds new objects from
 * string and drawable resources, literal analytics names and WayoutCreditCardTracker constants.
 */
package com.daldadex.iti.features.wayout.capture

import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.WayoutCreditCardTracker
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

/**
 * Stateless singleton implementing ViewState; its builders keep no fields, so they can be called
 * in any order and as often as needed, each call returning newly built values.
 */
object ConfigCreditCardWayoutViewState: ViewState {

    /**
     * Builds the complete camera state handed to the wayout screens by composing the three flow
     * builders below.
     */
    fun buildCameraState(): WayoutViewState.Camera {
        // The builders run in argument order, so the list holds the selfie at index 0, the
        // document front at 1 and the document back at 2; reordering these arguments reorders the
        // flows passed to WayoutViewState.Camera.
        val flows = listOf(
            createSelfieFlow(),
            createDocumentFrontFlow(),
            createDocumentBackFlow()
        )
        return WayoutViewState.Camera(flows)
    }

    /**
     * Selfie step. It is the only flow whose explanation screen also carries an ExplanationDialog,
     * and the only one whose confirmation sets isSelfieScreen.
     */
    fun createSelfieFlow(): CameraFlow {
        // Analytics mixes literal page and action names with a WayoutCreditCardTracker constant
        // for the close action; the document screens repeat this pattern.
        val explanation = ExplanationScreen(
            screenTitle = R.string.loan_wayout_screen_selfie_camera_title,
            sectionTitle = R.string.loan_wayout_section_selfie_camera_title,
            description = R.string.loan_wayout_section_selfie_camera_description,
            continueButtonText = R.string.loan_wayout_selfie_camera_btn_txt,
            image = R.drawable.wayout_selfie_new,
            exitDialog = createExitDialog(),
            explanationDialog = ExplanationDialog(
                title = R.string.module_wayout_selfie_explanation_dialog_title,
                subtitle = R.string.module_wayout_selfie_explanation_dialog_description,
                explanationConfirm = R.string.module_wayout_explanation_continue_button_text,
                dialogAnalytics = ExplanationScreenDialogAnalytics(
                    "CartaoCred:SelfieTexto:TODO",
                    "CartaoCred:SelfieTexto:TODO"
                ),
                useDesignSystemTheme = true
            ),
            analytics = ExplanationScreenAnalytics(
                pageName = "CartaoCred:SelfieTexto",
                actionContinue = "CartaoCred:SelfieTexto:Continuar",
                actionClose = WayoutCreditCardTracker.selfieTextExit
            ),
            useDesignSystemTheme = true
        )
        // Uses the front camera with the FACE mask, unlike the document captures, which load the
        // rear camera with the RECTANGLE mask.
        val camera = CaptureScreen(
            showSwitchCamera = true,
            loadBackCamera = false,
            mask = Mask.FACE,
            screenTitle = R.string.loan_wayout_screen_selfie_capture_title,
            folderName = "wayout",
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CartaoCred:SelfieCamera",
                WayoutCreditCardTracker.selfieCameraExit,
                "CartaoCred:SelfieCamera:TODO",
                "CartaoCred:SelfieCamera:TODO",
                WayoutCreditCardTracker.selfieCameraPhoto
            ),
            useDesignSystemTheme = true
        )
        // isSelfieScreen = true is set only here. The document confirmations leave it at the
        // ConfirmationScreen default.
        val confirmation = ConfirmationScreen(
            screenTitle = R.string.loan_wayout_screen_confirmation_selfie_camera_title,
            sectionTitle = R.string.loan_wayout_section_confirmation_selfie_camera_title,
            confirmationContinue = R.string.loan_wayout_confirmation_selfie_camera_btn_continue_txt,
            confirmationRetry = R.string.loan_wayout_confirmation_selfie_camera_btn_retry_txt,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "CartaoCred:ConfirmacaoSelfie",
                actionContinue = "CartaoCred:ConfirmacaoSelfie:Continuar",
                actionClose = WayoutCreditCardTracker.selfieConfirmExit,
                actionRetry = "CartaoCred:ConfirmacaoSelfie:NovaFoto"
            ),
            useDesignSystemTheme = true,
            isSelfieScreen = true
        )
        // Bundles the three selfie screens under IDENTIFIER_SELFIE, a literal distinct from the
        // identifiers of the two document flows.
        return CameraFlow(
            identifier = "IDENTIFIER_SELFIE",
            explanationScreen = explanation,
            captureScreen = camera,
            confirmationScreen = confirmation
        )
    }

    /**
     * Document front step: it shares the wayout_documents image with the back step and, unlike the
     * selfie, passes no ExplanationDialog, so that parameter keeps its ExplanationScreen default.
     */
    fun createDocumentFrontFlow(): CameraFlow {
        // The close action comes from the tracker, while the page name and continue action are
        // literals built on the FrenteDocTexto prefix.
        val explanation = ExplanationScreen(
            screenTitle = R.string.loan_wayout_screen_document_front_camera_title,
            sectionTitle = R.string.loan_wayout_section_document_front_camera_title,
            description = R.string.loan_wayout_section_document_front_camera_description,
            continueButtonText = R.string.loan_wayout_document_front_camera_btn_txt,
            image = R.drawable.wayout_documents,
            exitDialog = createExitDialog(),
            analytics = ExplanationScreenAnalytics(
                pageName = "CartaoCred:FrenteDocTexto",
                actionContinue = "CartaoCred:FrenteDocTexto:Continuar",
                actionClose = WayoutCreditCardTracker.frontDocTextExit
            ),
            useDesignSystemTheme = true
        )
        // CaptureScreenAnalytics gets three positional arguments and then a named actionBack. The
        // parameter between them is omitted, so it takes its default value, whereas the selfie
        // capture passes all five positionally.
        val camera = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            screenTitle = R.string.loan_wayout_screen_document_front_camera_capture_title,
            folderName = "wayout",
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CartaoCred:FrenteDocCamera",
                WayoutCreditCardTracker.frontDocCameraExit,
                "CartaoCred:FrenteDocCamera:TODO",
                actionBack = WayoutCreditCardTracker.frontDocCameraPhoto
            ),
            useDesignSystemTheme = true
        )
        // Omits isSelfieScreen, so this confirmation keeps the ConfirmationScreen default; its
        // continue and retry labels and the NovaFoto retry action are specific to the document
        // front.
        val confirmation = ConfirmationScreen(
            screenTitle = R.string.loan_wayout_screen_confirmation_document_front_camera_title,
            sectionTitle = R.string.loan_wayout_section_confirmation_document_front_camera_title,
            confirmationContinue = R.string.loan_wayout_confirmation_document_front_camera_btn_continue_txt,
            confirmationRetry = R.string.loan_wayout_confirmation_document_front_camera_btn_retry_txt,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "CartaoCred:FrenteDocConfirmacao",
                actionContinue = "CartaoCred:FrenteDocConfirmacao:Continuar",
                actionClose = WayoutCreditCardTracker.frontDocConfirmExit,
                actionRetry = "CartaoCred:FrenteDocConfirmacao:NovaFoto"
            ),
            useDesignSystemTheme = true
        )
        // Bundles the front screens under IDENTIFIER_DOCUMENT_FRONT, distinct from the selfie and
        // back identifiers.
        return CameraFlow(
            identifier = "IDENTIFIER_DOCUMENT_FRONT",
            explanationScreen = explanation,
            captureScreen = camera,
            confirmationScreen = confirmation
        )
    }

    /**
     * Document back step, built with the same structure as the front step: rear camera, RECTANGLE
     * mask, no camera switch and no explanation dialog; only the resources, analytics names and
     * tracker constants differ.
     */
    fun createDocumentBackFlow(): CameraFlow {
        // Passes no description, so ExplanationScreen's default for that parameter applies, while
        // both other explanation screens pass one; it reuses the front step's continue button text
        // resource.
        val explanation = ExplanationScreen(
            screenTitle = R.string.loan_wayout_screen_document_back_camera_title,
            sectionTitle = R.string.loan_wayout_section_document_back_camera_title,
            continueButtonText = R.string.loan_wayout_document_front_camera_btn_txt,
            image = R.drawable.wayout_documents,
            exitDialog = createExitDialog(),
            analytics = ExplanationScreenAnalytics(
                pageName = "CartaoCred:VersoDocTexto:TODO",
                actionContinue = "CartaoCred:VersoDocTexto:TODO",
                actionClose = "CartaoCred:VersoDocTexto:TODO"
            ),
            useDesignSystemTheme = true
        )
        // Analytics follows the front capture's layout: three positional arguments and then a
        // named actionBack, leaving the skipped parameter at its default.
        val camera = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            screenTitle = R.string.loan_wayout_screen_document_back_camera_capture_title,
            folderName = "wayout",
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CartaoCred:VersoDocCamera",
                WayoutCreditCardTracker.backDocCameraExit,
                "CartaoCred:VersoDocCamera:TODO",
                actionBack = WayoutCreditCardTracker.backDocCameraPhoto
            ),
            useDesignSystemTheme = true
        )
        // Like the front confirmation, leaves isSelfieScreen at its default and uses back-specific
        // labels and VersoDocConfirmacao analytics names.
        val confirmation = ConfirmationScreen(
            screenTitle = R.string.loan_wayout_screen_confirmation_document_back_camera_title,
            sectionTitle = R.string.loan_wayout_section_confirmation_document_back_camera_title,
            confirmationContinue = R.string.loan_wayout_confirmation_document_back_camera_btn_continue_txt,
            confirmationRetry = R.string.loan_wayout_confirmation_document_back_camera_btn_retry_txt,
            exitDialog = createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                pageName = "CartaoCred:VersoDocConfirmacao",
                actionContinue = "CartaoCred:VersoDocConfirmacao:Continuar",
                actionClose = WayoutCreditCardTracker.backDocConfirmExit,
                actionRetry = "CartaoCred:VersoDocConfirmacao:NovaFoto"
            ),
            useDesignSystemTheme = true
        )
        // Bundles the back screens under IDENTIFIER_DOCUMENT_BACK, the last of the three flows in
        // the list built by buildCameraState.
        return CameraFlow(
            identifier = "IDENTIFIER_DOCUMENT_BACK",
            explanationScreen = explanation,
            captureScreen = camera,
            confirmationScreen = confirmation
        )
    }

    /**
     * Returns a new ExitDialog on every call, so each of the nine screens, three per flow, holds
     * its own instance; since all of them use these same four string resources and the design
     * system theme, changing a text here changes the exit prompt on every screen of every flow.
     */
    fun createExitDialog() = ExitDialog(
        title = R.string.loan_wayout_exit_dialog_title,
        subtitle = R.string.loan_wayout_exit_dialog_subtitle,
        exitConfirm = R.string.loan_wayout_exit_dialog_confirm,
        exitCancel = R.string.loan_wayout_exit_dialog_cancel,
        useDesignSystemTheme = true
    )

}
