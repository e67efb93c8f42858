/*
 * Shows a bottom sheet dialog styled by the module's bottom sheet theme and, once started, forces
 * it fully expanded so that dragging it down dismisses it instead of stopping at a collapsed
 * height. Subclasses can call disableOnTouchUp on a container so that the container absorbs its
 * own touches.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusinesschargeback.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * onCreateDialog reads this style back through the theme property, so changing it restyles the
     * dialog window.
     */
    override fun getTheme(): Int = R.style.my_business_chargeback_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
    override fun onStart() {
        // This runs after super.onStart, when the dialog exists and is being shown, so the
        // behavior below can already be reached.
        super.onStart()
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed and isHideable both true, dragging the expanded sheet down
                // hides it rather than settling at peek height.
                skipCollapsed = true
                isHideable = true
            }
        }
    }

    /**
     * The listener is a single shared object, so every container passed here gets the same
     * instance, replacing any touch listener it already had.
     */
    fun disableOnTouchUp(container: View) {
        container.setOnTouchListener(DisableOnTouchUpEvent)
    }

    private class FullScreenShowListener(private val fragment: RoundedBottomSheetDialogFragment) :
        DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    android.R.color.white
                )
            )
        }
    }

    // Consumes every touch event so it does not reach the views below.
    private object DisableOnTouchUpEvent: View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_UP -> true
                else -> true
            }
        }
    }
}
