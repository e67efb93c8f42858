/*
 * Parcelable configuration for the capture screen, which CameraViewStateMapper.mapCapture turns
 * into a LoadCapture state.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcelable
import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView
import com.daldadex.iti.libraries.camera.presentation.view.Mask
import kotlinx.parcelize.Parcelize

/**
 * The analytics field defaults to null and useDesignSystemTheme defaults to false, so callers may
 * omit both.
 */
@Parcelize
data class CaptureScreen(
    val showSwitchCamera: Boolean,
    val loadBackCamera: Boolean,
    val mask: Mask,
    val screenTitle: Int,
    val folderName: String,
    val captureQuality: ItiCameraView.CaptureQuality,
    val exitDialog: ExitDialog,
    val analytics: CaptureScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false,
) : Parcelable
