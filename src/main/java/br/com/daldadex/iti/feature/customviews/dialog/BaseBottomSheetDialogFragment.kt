/*
 * Base bottom sheet dialog that inflates a layout chosen by the caller and gives it a rounded
 * background. On every resume it forces the Material sheet to expanded. `show` is guarded so the
 * same tag is not added twice. `setContentLayoutId` must be called before the view is created,
 * because the default id 0 cannot be inflated.
 */
package br.com.daldadex.iti.feature.customviews.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var contentLayoutId: Int = 0

    fun setContentLayoutId(contentLayoutId: Int) {
        this.contentLayoutId = contentLayoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied to the inflated root after creation, so every subclass gets the same rounded
        // background.
        view.background = getCompatDrawable(R.drawable.after_sales_background_dialog_rounded)
    }

    override fun onResume() {
        super.onResume()
        expandBottomSheet()
    }

    private fun expandBottomSheet() {
        // Runs only while the dialog exists. It finds the Material sheet container and sets its
        // behavior to expanded.
        dialog?.let {
            ((dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout).apply {
                    BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                }

        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already registered under this tag means one is showing, so nothing more is
        // done.
        if (manager.findFragmentByTag(tag) != null) {
            return
        }

        // Flushes queued commits so `isAdded` reflects transactions that are still pending.
        manager.executePendingTransactions()

        if (!isAdded) {
            super.show(manager, tag)
        }
    }

}
