package br.com.daldadex.iti.reinsertionaftersales.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows the layout given to [setLayout] (set it before the view is created).
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @LayoutRes
    private var layout: Int = 0

    fun setLayout(@LayoutRes layout: Int) {
        this.layout = layout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)
}
