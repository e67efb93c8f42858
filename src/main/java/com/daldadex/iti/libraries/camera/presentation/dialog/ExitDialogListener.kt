/*
 * Receives ExitCameraDialog clicks: exit confirms, while back and close dismiss.
 */
package com.daldadex.iti.libraries.camera.presentation.dialog

interface ExitDialogListener {
  fun onExitConfirmed()
  fun onDismissed()
}
