/*
 * Receives the single confirm click from ExplanationCameraDialog.
 */
package com.daldadex.iti.libraries.camera.presentation.dialog

interface ExplanationDialogListener {
  fun onConfirmed()
}
