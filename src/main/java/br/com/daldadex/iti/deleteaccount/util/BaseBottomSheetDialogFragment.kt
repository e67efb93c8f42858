/*
 * Base bottom sheet that subclasses set up with a layout resource before the view is created. It
 * inflates that layout, applies a rounded background, and forces the sheet fully expanded on every
 * resume. Its show override skips display when a fragment with the same tag is already registered
 * or when this instance is already added.
 */
package br.com.daldadex.iti.deleteaccount.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.drawable

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Stays 0 until setLayoutResId runs, and inflating 0 throws, so subclasses must call the
     * setter before onCreateView.
     */
    private var layoutResId: Int = 0

    protected fun setLayoutResId(value: Int) {
        layoutResId = value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.background = drawable(R.drawable.da_background_dialog_rounded)
    }

    override fun onResume() {
        super.onResume()
        expandBottomSheet()
    }

    private fun expandBottomSheet() {
        dialog?.let { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) {
            return
        }

        // Flushing pending transactions lets isAdded reflect a show that was just committed, so
        // two quick calls do not add the fragment twice.
        manager.executePendingTransactions()

        if (!isAdded) {
            super.show(manager, tag)
        }
    }
}
