/*
 * Builds the fixed setup for the wayout camera capture as three CameraFlow values. Each flow pairs
 * an explanation screen, a capture screen and a confirmation screen with string and drawable
 * resources, analytics event names and an identifier string. The object holds no state, and every
 * function builds new objects on each call, so the functions can be called in any order.
 * createCameraState is the entry point: it calls the three flow builders in a set order and wraps
 * their list in WayoutViewState.Camera. Each flow builder calls createExitDialog once per screen,
 * so all nine screens show the same exit-dialog texts.
 */
package com.daldadex.iti.features.wayout.capture

import com.daldadex.iti.features.wayout.R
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
 * Stateless singleton that implements the memberless ViewState interface. Callers may use any
 * single builder on its own, but only createCameraState puts the full three-flow sequence
 * together. A new flow needs its own builder and an entry in that list, since nothing else gathers
 * the builders.
 */
object ConfigWayoutViewState : ViewState {

    /**
     * Returns a new ExitDialog on every call, built from the four wayout exit-dialog string
     * resources with the design-system theme on. Every screen of every flow gets its own instance
     * but the same texts, so a change here affects all nine screens at once.
     */
    fun createExitDialog() = ExitDialog(
        R.string.loan_wayout_exit_dialog_title,
        R.string.loan_wayout_exit_dialog_subtitle,
        R.string.loan_wayout_exit_dialog_confirm,
        R.string.loan_wayout_exit_dialog_cancel,
        useDesignSystemTheme = true
    )

    /**
     * Only this flow opens the front camera (loadBackCamera = false), lets the user switch cameras
     * and uses the FACE mask. The document flows use the back camera with the switch hidden. Its
     * explanation dialog is the only one given dialog analytics. Its capture analytics pass all
     * five values by position, while the document flows skip the fourth and name actionBack. Its
     * confirmation screen gets two trailing true values where the document flows pass one, so the
     * parameter after the first keeps its default only in those flows.
     */
    fun createSelfieFlow() = CameraFlow(
        explanationScreen = ExplanationScreen(
            R.string.loan_wayout_screen_selfie_camera_title,
            R.string.loan_wayout_section_selfie_camera_title,
            R.string.loan_wayout_section_selfie_camera_description,
            R.string.loan_wayout_selfie_camera_btn_txt,
            R.drawable.wayout_selfie_new,
            createExitDialog(),
            explanationDialog = ExplanationDialog(
                R.string.module_wayout_selfie_explanation_dialog_title,
                R.string.module_wayout_selfie_explanation_dialog_description,
                R.string.module_wayout_explanation_continue_button_text,
                dialogAnalytics = ExplanationScreenDialogAnalytics(
                    "CreditoWayOut:SelfieTexto:TODO",
                    "CreditoWayOut:SelfieTexto:TODO"
                ),
                useDesignSystemTheme = true
            ),
            analytics = ExplanationScreenAnalytics(
                "CreditoWayOut:SelfieTexto",
                "CreditoWayOut:SelfieTexto:Continuar",
                "CreditoWayOut:SelfieTexto:Sair"
            ),
            useDesignSystemTheme = true
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = true,
            loadBackCamera = false,
            mask = Mask.FACE,
            R.string.loan_wayout_screen_selfie_capture_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CreditoWayOut:SelfieCamera",
                "CreditoWayOut:SelfieCamera:TirarFoto",
                "CreditoWayOut:SelfieCamera:TODO",
                "CreditoWayOut:SelfieCamera:TODO",
                "CreditoWayOut:SelfieCamera:Sair"
            ),
            true
        ),
        confirmationScreen = ConfirmationScreen(
            R.string.loan_wayout_screen_confirmation_selfie_camera_title,
            R.string.loan_wayout_section_confirmation_selfie_camera_title,
            R.string.loan_wayout_confirmation_selfie_camera_btn_continue_txt,
            R.string.loan_wayout_confirmation_selfie_camera_btn_retry_txt,
            createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                "CreditoWayOut:ConfirmacaoSelfie",
                "CreditoWayOut:ConfirmacaoSelfie:Continuar",
                "CreditoWayOut:ConfirmacaoSelfie:Sair",
                "CreditoWayOut:ConfirmacaoSelfie:NovaFoto"
            ),
            true,
            true
        ),
        identifier = "IDENTIFIER_SELFIE"
    )

    /**
     * The front of the document uses the back camera only, with a rectangle mask. Unlike the other
     * two flows, it has no explanation dialog. Its capture analytics name actionBack, so the fourth
     * argument that is skipped keeps its default.
     */
    fun createDocumentFrontFlow() = CameraFlow(
        explanationScreen = ExplanationScreen(
            R.string.loan_wayout_screen_document_front_camera_title,
            R.string.add_card,
            R.string.loan_wayout_section_document_front_camera_description,
            R.string.loan_wayout_document_front_camera_btn_txt,
            R.drawable.wayout_documents,
            createExitDialog(),
            analytics = ExplanationScreenAnalytics(
                "CreditoWayOut:FrenteDocTexto",
                "CreditoWayOut:FrenteDocTexto:Continuar",
                "CreditoWayOut:FrenteDocTexto:Sair"
            ),
            useDesignSystemTheme = true
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            R.string.loan_wayout_screen_document_front_camera_capture_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CreditoWayOut:FrenteDocCamera",
                "CreditoWayOut:FrenteDocCamera:TirarFoto",
                "CreditoWayOut:FrenteDocCamera:TODO",
                actionBack = "CreditoWayOut:FrenteDocCamera:Sair"
            ),
            true
        ),
        confirmationScreen = ConfirmationScreen(
            R.string.loan_wayout_screen_confirmation_document_front_camera_title,
            R.string.loan_wayout_section_confirmation_document_front_camera_title,
            R.string.loan_wayout_confirmation_document_front_camera_btn_continue_txt,
            R.string.loan_wayout_confirmation_document_front_camera_btn_retry_txt,
            createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                "CreditoWayOut:FrenteDocConfirmacao",
                "CreditoWayOut:FrenteDocConfirmacao:Continuar",
                "CreditoWayOut:FrenteDocConfirmacao:Sair",
                "CreditoWayOut:FrenteDocConfirmacao:NovaFoto"
            ),
            true
        ),
        identifier = "IDENTIFIER_DOCUMENT_FRONT"
    )

    /**
     * The back of the document is captured like the front: back camera, rectangle mask, and named
     * actionBack in the capture analytics. It has an explanation dialog, passed by position, with
     * no dialog analytics.
     */
    fun createDocumentBackFlow() = CameraFlow(
        explanationScreen = ExplanationScreen(
            R.string.loan_wayout_screen_document_back_camera_title,
            R.string.loan_wayout_section_document_back_camera_title,
            R.string.loan_wayout_section_document_front_camera_description,
            R.string.loan_wayout_document_front_camera_btn_txt,
            R.drawable.wayout_document_back,
            createExitDialog(),
            ExplanationDialog(
                R.string.loan_wayout_screen_document_back_camera_title_2,
                R.string.loan_wayout_section_document_back_camera_description,
                R.string.loan_wayout_document_back_camera_btn_txt,
                useDesignSystemTheme = true
            ),
            analytics = ExplanationScreenAnalytics(
                "CreditoWayOut:VersoDocTexto:TODO",
                "CreditoWayOut:VersoDocTexto:TODO",
                "CreditoWayOut:VersoDocTexto:TODO"
            ),
            useDesignSystemTheme = true
        ),
        captureScreen = CaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            mask = Mask.RECTANGLE,
            R.string.loan_wayout_screen_document_back_camera_capture_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            createExitDialog(),
            analytics = CaptureScreenAnalytics(
                "CreditoWayOut:VersoDocCamera",
                "CreditoWayOut:VersoDocCamera:TirarFoto",
                "CreditoWayOut:VersoDocCamera:TODO",
                actionBack = "CreditoWayOut:VersoDocCamera:Sair"
            ),
            true
        ),
        confirmationScreen = ConfirmationScreen(
            R.string.loan_wayout_screen_confirmation_document_back_camera_title,
            R.string.loan_wayout_section_confirmation_document_back_camera_title,
            R.string.loan_wayout_confirmation_document_back_camera_btn_continue_txt,
            R.string.loan_wayout_confirmation_document_back_camera_btn_retry_txt,
            createExitDialog(),
            analytics = ConfirmationScreenAnalytics(
                "CreditoWayOut:VersoDocConfirmacao",
                "CreditoWayOut:VersoDocConfirmacao:Continuar",
                "CreditoWayOut:VersoDocConfirmacao:Sair",
                "CreditoWayOut:VersoDocConfirmacao:NovaFoto"
            ),
            true
        ),
        identifier = "IDENTIFIER_DOCUMENT_BACK"
    )

    /**
     * Calls the builders in the order selfie, document front, document back and passes that list
     * on. The list order is the only ordering this code gives the flows, so swapping these calls
     * changes the order WayoutViewState.Camera receives. Each call builds fresh flow, screen and
     * dialog objects, so two camera states never share instances.
     */
    fun createCameraState() = WayoutViewState.Camera(
        listOf(
            createSelfieFlow(),
            createDocumentFrontFlow(),
            createDocumentBackFlow()
        )
    )
}
