/*
 * Base dialog fragment that creates a BottomSheetDialog from the theme given by getTheme and, each
 * time it starts, opens the sheet fully expanded. Subclasses call its helpers to set the sheet
 * background when it is shown and to consume touches on a container.
 */
package com.elrerix.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme goes through the overridable getTheme, so a subclass theme is used here.
        return BottomSheetDialog(requireContext(), theme)
    }

    fun setupOnShowListener() {
        // Takes effect only if it is called before the dialog is shown, and it replaces any
        // earlier show listener.
        dialog?.setOnShowListener {
            (it as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                }
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setSkipCollapsed(true)
            setHideable(true)
        }
    }

    fun disableOnTouchUpEvent(container: View) {
        // Both branches return true, so every action is consumed and the container's own
        // onTouchEvent never runs.
        container.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> true
                else -> true
            }
        }
    }
}
