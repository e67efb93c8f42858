package br.com.daldadex.iti.wayout.presentation.wayout

import br.com.daldadex.iti.wayout.R

class CameraActionMapper {
    /** Like the capture state, the flash label and icon tell what the next tap does. */
    fun mapToCaptureFinished(flashOn: Boolean) =
        CameraAction.ToggleFlash(
            icon = if (flashOn) R.string.wt_icon_flash_disabled_outline else R.string.wt_icon_flash_enabled_outline,
            text = if (flashOn) R.string.wt_capture_turn_off_flash else R.string.wt_capture_toggle_flash
        )

    fun mapToFinished(imagePathsByFlow: Map<String, String>) = CameraAction.Finish(imagePathsByFlow.toMap())
}
