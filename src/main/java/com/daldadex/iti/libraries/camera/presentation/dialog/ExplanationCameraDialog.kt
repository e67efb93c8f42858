/*
 * Shows a cancelable bottom sheet explaining the camera, with one confirm button that calls the
 * listener's onConfirmed. Its texts come from an ExplanationDialog handed in before display. Each
 * onStart binds views from the dialog, writes the texts, wires the button and then announces the
 * title when content exists.
 */
package com.daldadex.iti.libraries.camera.presentation.dialog

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.libraries.camera.R
import com.daldadex.iti.libraries.camera.presentation.ExplanationDialog

class ExplanationCameraDialog : BaseBottomSheetDialogFragment() {
  private var listener: ExplanationDialogListener? = null
  private var explanationDialog: ExplanationDialog? = null
  private lateinit var titleView: TextView
  private lateinit var subtitleView: TextView
  private lateinit var confirmButton: Button

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLayoutResId(R.layout.dialog_explanation_camera)
    isCancelable = true
  }

  /**
   * Order matters: bindViews assigns the lateinit views that the other steps read, and the
   * announcement runs last, after the title text is set.
   */
  override fun onStart() {
    super.onStart()
    bindViews()
    applyDialogContent()
    setConfirmClickListener()
    expandBottomSheet()
  }

  fun setListener(explanationDialogListener: ExplanationDialogListener) {
    listener = explanationDialogListener
  }

  fun setExplanationDialog(explanationDialog: ExplanationDialog) {
    this.explanationDialog = explanationDialog
  }

  private fun applyDialogContent() {
    explanationDialog?.let {
      titleView.text = getString(it.title)
      // Focus moves to the title right after its text is set, before the remaining fields are
      // filled.
      titleView.setAccessibilityFocus()
      subtitleView.text = getString(it.subtitle)
      confirmButton.text = getString(it.explanationConfirm)
      // The non-null assertion makes a null useDesignSystemTheme throw; true selects the pink
      // button background.
      if (it.useDesignSystemTheme!!) {
        confirmButton.setBackgroundResource(R.drawable.selector_button_background_pink)
      }
    }
  }

  private fun bindViews() {
    dialog?.run {
      titleView = findViewById(R.id.tvExplanationTitle)
      subtitleView = findViewById(R.id.tvExplanationSubTitle)
      confirmButton = findViewById(R.id.btnConfirm)
    }
  }

  private fun setConfirmClickListener() {
    confirmButton.setOnClickListener {
      listener?.onConfirmed()
    }
  }

  /**
   * Only announces the title for accessibility, and only when an ExplanationDialog was supplied.
   */
  private fun expandBottomSheet(){
    if(explanationDialog != null){
      titleView.announceForAccessibility()
    }
  }
}
