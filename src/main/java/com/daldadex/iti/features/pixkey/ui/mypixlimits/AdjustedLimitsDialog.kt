/*
 * Shows a bottom sheet that back presses and outside taps cannot dismiss, so it closes through its
 * close icon. The layout is chosen in onCreate. The view references are looked up lazily from
 * rootView, which must be set in onViewCreated before either is read.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits

import android.os.Bundle
import android.view.View
import android.widget.TextView

import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

import com.daldadex.ids.components.IdsIcon
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityAsButton
import com.daldadex.iti.features.pixkey.R

class AdjustedLimitsDialog() : BaseBottomSheetDialogFragment() {

    /**
     * Each lazy lookup reads rootView, so touching it before onViewCreated assigns rootView throws
     * UninitializedPropertyAccessException.
     */
    private val tvTitlePixInfoDialog: TextView? by lazy {
        rootView.findViewById(R.id.tvAdjustLimitTitleDialog)
    }

    private val icClosePixInfoDialog: IdsIcon? by lazy {
        rootView.findViewById(R.id.icCloseAdjustLimitDialog)
    }

    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_adjust_limits)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the lazy reads below.
        rootView = view
        tvTitlePixInfoDialog?.requestAccessibilityFocus()
        icClosePixInfoDialog?.setAccessibilityAsButton()
        icClosePixInfoDialog?.setOnClickListener {
            dismiss()
        }
    }
}
