/*
 * Base for bottom-sheet dialogs that inflate a layout chosen by the subclass, give it a rounded
 * background, and open fully expanded. Subclasses must call setLayoutResId before onCreateView
 * runs; BottomMessageDialog does this in onCreate. show skips a fragment whose tag is already
 * registered, which stops duplicate sheets.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Stays 0 until a subclass sets it. Inflating with 0 as the id throws
     * Resources.NotFoundException.
     */
    private var layoutResId: Int = 0

    fun setLayoutResId(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = getDrawable(R.drawable.background_dialog_rounded)
    }

    override fun onResume() {
        super.onResume()
        // Expands on every resume, so the sheet never stays at the half-collapsed peek height,
        // including after returning from another screen.
        expandBottomSheet()
    }

    private fun expandBottomSheet() {
        dialog?.run {
            // Casts to BottomSheetDialog, which BottomSheetDialogFragment creates by default.
            // design_bottom_sheet is the Material container whose behavior controls the sheet's
            // state.
            val bottomSheet = (this as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            // Flushes queued transactions first, so a show committed just before this call is
            // visible to isAdded. Two quick taps then show only one sheet.
            manager.executePendingTransactions()
            if (!this.isAdded) {
                super.show(manager, tag)
            }
        }
    }

    /**
     * Empty by default, so subclasses may override it.
     */
    open fun onDialogDismissed() {
    }
}
