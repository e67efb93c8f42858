/*
 * Shows a cancelable bottom sheet that asks whether to leave the camera. Its texts come from an
 * ExitDialog handed in through setExitDialog before display, and its listener through setListener.
 * Each onStart binds the views from the dialog, writes the texts, announces the title and wires
 * the buttons. The exit button reports onExitConfirmed, while the back button and the close icon
 * both report onDismissed; with no listener set, clicks do nothing.
 */
package com.daldadex.iti.libraries.camera.presentation.dialog

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.setContentDescriptionForAccessibility
import com.daldadex.iti.libraries.camera.R
import com.daldadex.iti.libraries.camera.presentation.ExitDialog

class ExitCameraDialog : BaseBottomSheetDialogFragment() {
  private var listener: ExitDialogListener? = null
  private var exitDialog: ExitDialog? = null
  private lateinit var titleView: TextView
  private lateinit var subtitleView: TextView
  private lateinit var exitButton: Button
  private lateinit var dismissButton: Button
  private lateinit var closeIcon: TextViewIcon

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLayoutResId(R.layout.dialog_exit_camera)
    isCancelable = true
  }

  /**
   * bindViews must run first, because every later step reads the lateinit views it assigns, and
   * Kotlin throws on reading one before assignment.
   */
  override fun onStart() {
    super.onStart()
    bindViews()
    applyDialogContent()
    announceTitleForAccessibility()
    setCloseContentDescription()
    setExitButtonListener()
    expandBottomSheet()
  }

  fun setListener(exitDialogListener: ExitDialogListener) {
    listener = exitDialogListener
  }

  fun setExitDialog(exitDialog: ExitDialog) {
    this.exitDialog = exitDialog
  }

  private fun applyDialogContent() {
    exitDialog?.let {
      // The non-null assertion makes a null useDesignSystemTheme throw; true swaps the exit button
      // to the pink background selector.
      if (it.useDesignSystemTheme!!) {
        exitButton.setBackgroundResource(R.drawable.selector_button_background_pink)
      }
      // title, subtitle, exitConfirm and exitCancel are string resource ids resolved through
      // getString.
      titleView.text = getString(it.title)
      subtitleView.text = getString(it.subtitle)
      exitButton.text = getString(it.exitConfirm)
      dismissButton.text = getString(it.exitCancel)
    }
  }

  private fun bindViews() {
    dialog?.run {
      titleView = findViewById(R.id.tvExitTitle)
      subtitleView = findViewById(R.id.tvExitSubTitle)
      exitButton = findViewById(R.id.btnExitDialog)
      dismissButton = findViewById(R.id.btnBackDialog)
      closeIcon = findViewById(R.id.tvIconClose)
    }
  }

  /**
   * Points the back button and the close icon at the same onDismissed callback, so the listener
   * cannot tell them apart.
   */
  private fun expandBottomSheet(){
    dismissButton.setOnClickListener {
      listener?.onDismissed()
    }

    closeIcon.setOnClickListener {
      listener?.onDismissed()
    }
  }

  private fun setExitButtonListener() {
    exitButton.setOnClickListener {
      listener?.onExitConfirmed()
    }
  }

  private fun announceTitleForAccessibility(){
    // Announces only when an ExitDialog was supplied, that is, only when applyDialogContent has
    // filled the title.
    if(exitDialog != null){
      titleView.announceForAccessibility()
    }
  }

  private fun setCloseContentDescription(){
    closeIcon.setContentDescriptionForAccessibility(getString(R.string.close_button_dialog_accessibility))
  }
}
