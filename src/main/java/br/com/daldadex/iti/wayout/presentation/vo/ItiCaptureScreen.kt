package br.com.daldadex.iti.wayout.presentation.vo

import androidx.annotation.StringRes
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView
import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import kotlinx.parcelize.Parcelize

/** The app's own capture screen: which camera, the mask over it, its title and the picture's folder and size. */
@Parcelize
data class ItiCaptureScreen(
    val showSwitchCamera: Boolean,
    val loadBackCamera: Boolean,
    val maskType: MaskType,
    @StringRes val screenTitle: Int,
    val folderName: String,
    val captureQuality: ItiCameraView.CaptureQuality,
    val exitDialog: ExitDialog,
    override val analytics: CaptureScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false,
) : CaptureScreen(analytics)
