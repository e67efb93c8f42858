package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose content is the layout a subclass names with [initDialog] (in onCreate). */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @LayoutRes
    private var layoutRes: Int = 0

    protected fun initDialog(@LayoutRes layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)
}
