/*
 * Test doubles and builders for the camera flow tests. Analytics records each screen and action as
 * a string. Toggles reports a feature as on only when its id is in the mutable enabled set. Opener
 * stores the result or the cancellation it hears. start builds an Analytics, passes it and the
 * toggles to Wayout.initialize, and returns it, so it must run before code that reads Wayout's
 * parameters. flow builds a CameraFlow whose tracked page names are the identifier plus an :intro,
 * :capture or :confirm suffix, which is how tests match events.
 */
package br.com.daldadex.iti.wayout

import android.app.Application
import android.content.ContextWrapper
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.wayout.init.Wayout
import br.com.daldadex.iti.wayout.init.WayoutParams
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView
import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.vo.CaptureScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExitDialog
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ItiCaptureScreen
import br.com.daldadex.iti.wayout.routes.WayoutFlowListener
import br.com.daldadex.iti.wayout.tracker.WayoutAnalytics

object WayoutFixtures {

    class Analytics : WayoutAnalytics {
        /**
         * Entries are "screen:<page>" or "action:<page>:<action>", kept in call order; tests check
         * them with "in".
         */
        val events = mutableListOf<String>()
        override fun trackScreen(pageName: String) { events += "screen:$pageName" }
        override fun trackAction(pageName: String, action: String) { events += "action:$pageName:$action" }
    }

    /**
     * enabled is a var so a test can switch features between calls on the same instance; the
     * default empty set turns every feature off.
     */
    class Toggles(var enabled: Set<String> = emptySet()) : FeatureToggleRepository {
        override fun isFeatureEnabled(featureId: String) = featureId in enabled
    }

    /** The screen that opens the camera flow, as the onboarding's activities do. */
    class Opener(application: Application) : ContextWrapper(application), WayoutFlowListener {
        /**
         * Stays null until onCameraResult runs; cancelled stays false until onCameraCancelled
         * runs, and neither call clears the other.
         */
        var result: Map<String, String>? = null
        var cancelled = false
        override fun onCameraResult(cameraResultMap: Map<String, String>) { result = cameraResultMap }
        override fun onCameraCancelled() { cancelled = true }
    }

    /**
     * Returns the recorder so the test can read the events the flow tracks through the parameters
     * given to Wayout.initialize.
     */
    fun start(application: Application, toggles: Toggles = Toggles()): Analytics {
        val analytics = Analytics()
        Wayout.initialize(WayoutParams(application, analytics, toggles))
        return analytics
    }

    /**
     * One dialog shared by all three screens of every flow built here.
     */
    val exitDialog = ExitDialog(
        R.string.wt_exit_dialog_title, R.string.wt_exit_dialog_subtitle,
        R.string.wt_exit_dialog_confirm, R.string.wt_exit_dialog_cancel
    )

    /**
     * With withExplanation false the flow has no explanation screen, so it starts at the capture.
     * For example, flow("DOC") tracks the pages DOC:intro, DOC:capture and DOC:confirm. The
     * capture always loads the back camera, with a rectangle mask and no camera switch.
     */
    fun flow(identifier: String, withExplanation: Boolean = true, showBackButton: Boolean = false) = CameraFlow(
        explanationScreen = if (withExplanation) ExplanationScreen(
            screenTitle = R.string.wt_take_front_document_title,
            sectionTitle = R.string.wt_capture_photo,
            continueButtonText = R.string.wt_take_front_document_button,
            image = R.drawable.wt_ic_capture,
            exitDialog = exitDialog,
            analytics = ExplanationScreenAnalytics("$identifier:intro", "Continuar", "Fechar", "Voltar"),
            showBackButton = showBackButton
        ) else null,
        captureScreen = ItiCaptureScreen(
            showSwitchCamera = false,
            loadBackCamera = true,
            maskType = MaskType.RECTANGLE,
            screenTitle = R.string.wt_capture_photo,
            folderName = "wayout",
            captureQuality = ItiCameraView.CaptureQuality.High,
            exitDialog = exitDialog,
            analytics = CaptureScreenAnalytics("$identifier:capture", "Capturar", "Flash", "VirarCamera", "Voltar")
        ),
        confirmationScreen = ConfirmationScreen(
            R.string.wt_take_front_document_title,
            R.string.wt_exit_dialog_subtitle,
            R.string.wt_exit_dialog_confirm,
            R.string.wt_exit_dialog_cancel,
            exitDialog,
            ConfirmationScreenAnalytics("$identifier:confirm", "Continuar", "Fechar", "Repetir")
        ),
        identifier = identifier
    )
}
