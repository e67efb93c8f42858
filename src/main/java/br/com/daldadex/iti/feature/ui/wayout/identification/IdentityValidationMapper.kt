/*
 * Builds the camera step lists for a wayout identity check, one for a minor and one for a
 * responsible adult. Each public getter returns a new ArrayList of three CameraFlow steps in this
 * order: selfie, document front, document back. Each step bundles an explanation screen, a capture
 * screen and a confirmation screen with a string identifier. The private builders fill those
 * screens from string and drawable resources and from analytics page names. The back-of-document
 * builder is shared by both lists and picks its texts and page names from the identifier it
 * receives.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView
import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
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
 * Holds no state, and every call rebuilds all its screen objects, so a caller can change a
 * returned list without affecting lists returned by later calls.
 */
class IdentityValidationMapper {
    /**
     * Returns the selfie, document front and document back steps in that order; passing
     * DOCUMENT_BACK_MINOR makes buildDocumentBackFlow produce its minor variant.
     */
    fun getMinorFlows(): ArrayList<CameraFlow> {
        return arrayListOf(
            buildSelfieMinorFlow(),
            buildDocumentFrontMinorFlow(),
            buildDocumentBackFlow(DOCUMENT_BACK_MINOR)
        )
    }

    /**
     * Has the same three-step order as getMinorFlows. The back step gets
     * DOCUMENT_BACK_RESPONSIBLE, which buildDocumentBackFlow treats as not minor, so it uses the
     * complete section title and the adulto page names.
     */
    fun getResponsibleFlows(): ArrayList<CameraFlow> {
        return arrayListOf(
            buildSelfieResponsibleFlow(),
            buildDocumentFrontResponsibleFlow(),
            buildDocumentBackFlow(DOCUMENT_BACK_RESPONSIBLE)
        )
    }

    /**
     * Builds the minor front-of-document step. It differs from buildDocumentFrontResponsibleFlow
     * only in the section title, the description, the menor page names and the identifier.
     */
    private fun buildDocumentFrontMinorFlow(): CameraFlow {
        // Passes no explanationDialog; only the back-of-document step sets one.
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.ob_wayout_document_front_explanation_title,
            sectionTitle = R.string.ob_wayout_document_front_explanation_section_title,
            description = R.string.ob_wayout_document_front_explanation_description_minor,
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            image = R.drawable.wt_wayout_documents,
            exitDialog = buildExitDialog(),
            showBackButton = false,
            analytics = ExplanationScreenAnalytics(
                "Cadastro:wayout:menor:docfrente:introducao",
                "Continuar",
                "Fechar",
                "Voltar"
            )
        )

        // Document captures pass false, true and a RECTANGLE mask, while the selfie captures pass
        // true, false and FACE. Every capture screen built here ends with the same trailing true.
        val captureScreen = ItiCaptureScreen(
            false,
            true,
            MaskType.RECTANGLE,
            R.string.ob_wayout_document_front_capture_screen_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            buildExitDialog(),
            CaptureScreenAnalytics(
                "Cadastro:wayout:menor:docfrente:captura",
                "Capturar",
                "Flash",
                "VirarCamera",
                "Voltar"
            ),
            true
        )

        // Passes a single trailing true; the two selfie confirmations add a second true that the
        // document confirmations leave out.
        val confirmationScreen = ConfirmationScreen(
            R.string.ob_wayout_document_front_confirmation_screen_title,
            R.string.ob_wayout_document_front_confirmation_section_title,
            R.string.ob_wayout_confirmation_continue_button_text,
            R.string.ob_wayout_confirmation_retry_button_text,
            buildExitDialog(),
            ConfirmationScreenAnalytics(
                "Cadastro:wayout:menor:docfrente:avaliar",
                "Continuar",
                "Fechar",
                "TirarOutra"
            ),
            true
        )

        // Takes the screens in explanation, capture, confirmation order, followed by the
        // identifier that names this step.
        return CameraFlow(
            explanationScreen,
            captureScreen,
            confirmationScreen,
            DOCUMENT_FRONT_MINOR
        )
    }

    /**
     * Builds the back-of-document step for either audience from the identifier alone, and stores
     * that same identifier on the returned CameraFlow.
     */
    private fun buildDocumentBackFlow(identifier: String): CameraFlow {
        // Only an exact match with DOCUMENT_BACK_MINOR selects the minor texts and page names;
        // DOCUMENT_BACK_RESPONSIBLE or any other string gets the complete/adulto ones. For
        // example, getResponsibleFlows passes DOCUMENT_BACK_RESPONSIBLE, so isMinor is false and
        // the explanation page becomes DOCUMENT_BACK_EXPLANATION_PAGE_ADULT.
        val isMinor = identifier == DOCUMENT_BACK_MINOR
        // The screen title, image and button text are the same as in the front step; only the
        // section title, the description and the page name depend on isMinor.
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.ob_wayout_document_front_explanation_title,
            sectionTitle = if (isMinor) {
                R.string.ob_wayout_document_front_explanation_section_title
            } else {
                R.string.ob_wayout_document_front_explanation_section_title_complete
            },
            description = if (isMinor) {
                R.string.ob_wayout_document_back_explanation_description_minor
            } else {
                R.string.ob_wayout_document_back_explanation_description_with_documents
            },
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            image = R.drawable.wt_wayout_documents,
            exitDialog = buildExitDialog(),
            showBackButton = false,
            explanationDialog = ExplanationDialog(
                R.string.ob_wayout_document_back_explanation_title,
                R.string.ob_wayout_document_back_explanation_description,
                R.string.ob_wayout_explanation_continue_button_text
            ),
            analytics = ExplanationScreenAnalytics(
                when (isMinor == true) {
                    true -> DOCUMENT_BACK_EXPLANATION_PAGE
                    else -> DOCUMENT_BACK_EXPLANATION_PAGE_ADULT
                },
                "Continuar",
                "Fechar",
                "Voltar"
            )
        )

        // Unlike the front and selfie captures, these analytics pass no camera-flip event name.
        // Naming actionBack leaves any parameters between the flash name and it at their
        // defaults.
        val captureScreen = ItiCaptureScreen(
            false,
            true,
            MaskType.RECTANGLE,
            R.string.ob_wayout_document_back_capture_screen_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            buildExitDialog(),
            CaptureScreenAnalytics(
                when (isMinor == true) {
                    true -> DOCUMENT_BACK_CAPTURE_PAGE
                    else -> DOCUMENT_BACK_CAPTURE_PAGE_ADULT
                },
                "Capturar",
                "Flash",
                actionBack = "Voltar"
            ),
            true
        )

        // The titles and buttons are the same for both audiences; only the analytics page name
        // follows isMinor.
        val confirmationScreen = ConfirmationScreen(
            R.string.ob_wayout_document_back_confirmation_screen_title,
            R.string.ob_wayout_document_back_confirmation_section_title,
            R.string.ob_wayout_confirmation_continue_button_text,
            R.string.ob_wayout_confirmation_retry_button_text,
            buildExitDialog(),
            ConfirmationScreenAnalytics(
                when (isMinor == true) {
                    true -> DOCUMENT_BACK_CONFIRMATION_PAGE
                    else -> DOCUMENT_BACK_CONFIRMATION_PAGE_ADULT
                },
                "Continuar",
                "Fechar",
                "TirarOutra"
            ),
            true
        )

        // Returns the identifier unchanged, so the minor and responsible back steps carry
        // different identifiers.
        return CameraFlow(
            explanationScreen,
            captureScreen,
            confirmationScreen,
            identifier
        )
    }

    /**
     * Builds the minor selfie step. It differs from buildSelfieResponsibleFlow only in the section
     * title, the three menor page names and the SELFIE_MINOR identifier.
     */
    private fun buildSelfieMinorFlow(): CameraFlow {
        // Only the selfie explanations set useDesignSystemTheme and continueExplanationAccessibilityDialog.
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.ob_wayout_selfie_explanation_title_face,
            sectionTitle = R.string.ob_wayout_selfie_explanation_camera_access,
            description = R.string.ob_wayout_selfie_explanation_security,
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            image = R.drawable.ob_biometry_user,
            exitDialog = buildExitDialog(),
            showBackButton = false,
            useDesignSystemTheme = true,
            continueExplanationAccessibilityDialog = ExplanationDialog(
                R.string.ob_wayout_selfie_explanation_dialog_title,
                R.string.ob_wayout_selfie_explanation_dialog_description,
                R.string.ob_wayout_explanation_continue_button_text,
                ExplanationScreenDialogAnalytics(
                    SELFIE_ACCESSIBILITY_PAGE,
                    "Continuar"
                )
            ),
            analytics = ExplanationScreenAnalytics(
                SELFIE_CAMERA_ACCESS_PAGE_MINOR,
                "Continuar",
                "Fechar",
                "Voltar"
            )
        )

        // Uses the FACE mask and, unlike the back-of-document capture, names a camera-flip event
        // in its analytics.
        val captureScreen = ItiCaptureScreen(
            true,
            false,
            MaskType.FACE,
            R.string.ob_wayout_selfie_capture_screen_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            buildExitDialog(),
            CaptureScreenAnalytics(
                SELFIE_CAPTURE_PAGE_MINOR,
                "Capturar",
                "Flash",
                "VirarCamera",
                "Voltar"
            ),
            true
        )

        // The second trailing true appears only on the two selfie confirmations.
        val confirmationScreen = ConfirmationScreen(
            R.string.ob_wayout_selfie_confirmation_screen_title,
            R.string.ob_wayout_selfie_confirmation_section_title,
            R.string.ob_wayout_confirmation_continue_button_text,
            R.string.ob_wayout_confirmation_retry_button_text,
            buildExitDialog(),
            ConfirmationScreenAnalytics(
                SELFIE_CONFIRMATION_PAGE_MINOR,
                "Continuar",
                "Fechar",
                "TirarOutra"
            ),
            true,
            true
        )

        return CameraFlow(
            explanationScreen,
            captureScreen,
            confirmationScreen,
            SELFIE_MINOR
        )
    }

    /**
     * Builds the same selfie screens as the minor builder, but with the responsible section title,
     * the adulto page names and SELFIE_RESPONSIBLE. The accessibility dialog keeps
     * SELFIE_ACCESSIBILITY_PAGE, which is shared by both audiences.
     */
    private fun buildSelfieResponsibleFlow(): CameraFlow {
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.ob_wayout_selfie_explanation_title_face,
            sectionTitle = R.string.ob_wayout_selfie_explanation_responsible_description,
            description = R.string.ob_wayout_selfie_explanation_security,
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            image = R.drawable.ob_biometry_user,
            exitDialog = buildExitDialog(),
            showBackButton = false,
            useDesignSystemTheme = true,
            continueExplanationAccessibilityDialog = ExplanationDialog(
                R.string.ob_wayout_selfie_explanation_dialog_title,
                R.string.ob_wayout_selfie_explanation_dialog_description,
                R.string.ob_wayout_explanation_continue_button_text,
                ExplanationScreenDialogAnalytics(
                    SELFIE_ACCESSIBILITY_PAGE,
                    "Continuar"
                )
            ),
            analytics = ExplanationScreenAnalytics(
                SELFIE_CAMERA_ACCESS_PAGE_ADULT,
                "Continuar",
                "Fechar",
                "Voltar"
            )
        )

        // Matches the minor selfie capture except for the adult capture page name.
        val captureScreen = ItiCaptureScreen(
            true,
            false,
            MaskType.FACE,
            R.string.ob_wayout_selfie_capture_screen_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            buildExitDialog(),
            CaptureScreenAnalytics(
                SELFIE_CAPTURE_PAGE_ADULT,
                "Capturar",
                "Flash",
                "VirarCamera",
                "Voltar"
            ),
            true
        )

        // Passes the same extra second true as buildSelfieMinorFlow.
        val confirmationScreen = ConfirmationScreen(
            R.string.ob_wayout_selfie_confirmation_screen_title,
            R.string.ob_wayout_selfie_confirmation_section_title,
            R.string.ob_wayout_confirmation_continue_button_text,
            R.string.ob_wayout_confirmation_retry_button_text,
            buildExitDialog(),
            ConfirmationScreenAnalytics(
                SELFIE_CONFIRMATION_PAGE_ADULT,
                "Continuar",
                "Fechar",
                "TirarOutra"
            ),
            true,
            true
        )

        return CameraFlow(
            explanationScreen,
            captureScreen,
            confirmationScreen,
            SELFIE_RESPONSIBLE
        )
    }

    /**
     * Builds the responsible front step. It uses the complete section title, which the back step
     * also uses when not minor, and its adulto page names are written inline rather than taken
     * from the constants.
     */
    private fun buildDocumentFrontResponsibleFlow(): CameraFlow {
        val explanationScreen = ExplanationScreen(
            screenTitle = R.string.ob_wayout_document_front_explanation_title,
            sectionTitle = R.string.ob_wayout_document_front_explanation_section_title_complete,
            description = R.string.ob_wayout_document_front_explanation_description,
            continueButtonText = R.string.ob_wayout_explanation_continue_button_text,
            image = R.drawable.wt_wayout_documents,
            exitDialog = buildExitDialog(),
            showBackButton = false,
            analytics = ExplanationScreenAnalytics(
                "Cadastro:wayout:adulto:docfrente:introducao",
                "Continuar",
                "Fechar",
                "Voltar"
            )
        )

        // Same capture setup as the minor front step; only the page name changes.
        val captureScreen = ItiCaptureScreen(
            false,
            true,
            MaskType.RECTANGLE,
            R.string.ob_wayout_document_front_capture_screen_title,
            "wayout",
            ItiCameraView.CaptureQuality.High,
            buildExitDialog(),
            CaptureScreenAnalytics(
                "Cadastro:wayout:adulto:docfrente:captura",
                "Capturar",
                "Flash",
                "VirarCamera",
                "Voltar"
            ),
            true
        )

        val confirmationScreen = ConfirmationScreen(
            R.string.ob_wayout_document_front_confirmation_screen_title,
            R.string.ob_wayout_document_front_confirmation_section_title,
            R.string.ob_wayout_confirmation_continue_button_text,
            R.string.ob_wayout_confirmation_retry_button_text,
            buildExitDialog(),
            ConfirmationScreenAnalytics(
                "Cadastro:wayout:adulto:docfrente:avaliar",
                "Continuar",
                "Fechar",
                "TirarOutra"
            ),
            true
        )

        return CameraFlow(
            explanationScreen,
            captureScreen,
            confirmationScreen,
            DOCUMENT_FRONT_RESPONSIBLE
        )
    }

    /**
     * Each call builds a new ExitDialog from the same four onboarding-exit strings. Every screen
     * calls it once, so each getter call creates nine separate dialogs: three screens for each of
     * three steps.
     */
    private fun buildExitDialog() = ExitDialog(
        R.string.ob_exit_onboarding_title,
        R.string.ob_exit_onboarding_subtitle,
        R.string.ob_exit_onboarding_confirm,
        R.string.ob_exit_onboarding_cancel
    )

    /**
     * The IDENTIFIER_ strings label the six steps, and each is different; the Cadastro strings are
     * analytics page names split into menor and adulto. Only buildDocumentBackFlow compares
     * against one of these constants, DOCUMENT_BACK_MINOR.
     */
    companion object {
        private const val DOCUMENT_FRONT_MINOR = "IDENTIFIER_DOCUMENT_FRONT_MINOR"
        private const val DOCUMENT_BACK_MINOR = "IDENTIFIER_DOCUMENT_BACK_MINOR"
        private const val DOCUMENT_BACK_RESPONSIBLE = "IDENTIFIER_DOCUMENT_BACK_RESPONSIBLE"
        private const val SELFIE_MINOR = "IDENTIFIER_SELFIE_MINOR"
        private const val SELFIE_ACCESSIBILITY_PAGE = "Cadastro:Selfie:Acessibilidade"
        private const val SELFIE_CAMERA_ACCESS_PAGE_MINOR = "Cadastro:wayout:menor:acessocamera"
        private const val SELFIE_CAPTURE_PAGE_MINOR = "Cadastro:wayout:menor:selfie:captura"
        private const val SELFIE_CONFIRMATION_PAGE_MINOR = "Cadastro:wayout:menor:selfie:avaliar"
        private const val SELFIE_RESPONSIBLE = "IDENTIFIER_SELFIE_RESPONSIBLE"
        private const val SELFIE_CAMERA_ACCESS_PAGE_ADULT = "Cadastro:wayout:adulto:acessocamera"
        private const val SELFIE_CAPTURE_PAGE_ADULT = "Cadastro:wayout:adulto:selfie:captura"
        private const val SELFIE_CONFIRMATION_PAGE_ADULT = "Cadastro:wayout:adulto:selfie:avaliar"
        private const val DOCUMENT_FRONT_RESPONSIBLE = "IDENTIFIER_DOCUMENT_FRONT_RESPONSIBLE"
        // These _ADULT back-of-document page names pair with the unsuffixed ones below, which are
        // the menor variants chosen when isMinor is true.
        private const val DOCUMENT_BACK_EXPLANATION_PAGE_ADULT = "Cadastro:wayout:adulto:docverso:introducao"
        private const val DOCUMENT_BACK_CAPTURE_PAGE_ADULT = "Cadastro:wayout:adulto:docverso:captura"
        private const val DOCUMENT_BACK_CONFIRMATION_PAGE_ADULT = "Cadastro:wayout:adulto:docverso:avaliar"
        private const val DOCUMENT_BACK_EXPLANATION_PAGE = "Cadastro:wayout:menor:docverso:introducao"
        private const val DOCUMENT_BACK_CAPTURE_PAGE = "Cadastro:wayout:menor:docverso:captura"
        private const val DOCUMENT_BACK_CONFIRMATION_PAGE = "Cadastro:wayout:menor:docverso:avaliar"
    }
}
