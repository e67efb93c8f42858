package br.com.daldadex.iti.managecards.ui.customviews.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose content is the layout set with [setContentLayout] before the view is made. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @LayoutRes
    private var contentLayout: Int = 0

    fun setContentLayout(@LayoutRes layout: Int) {
        contentLayout = layout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayout != 0) inflater.inflate(contentLayout, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
}
