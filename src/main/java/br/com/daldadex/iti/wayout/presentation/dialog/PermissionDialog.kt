/*
 * A bottom sheet on the wt_dialog_permission layout that back presses and outside taps cannot
 * dismiss. The user leaves only through its two buttons, which forward to the PermissionListener.
 */
package br.com.daldadex.iti.wayout.presentation.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.wayout.R

/** Asks for the camera permission through the app's settings once the system no longer asks. */
class PermissionDialog : BaseBottomSheetDialogFragment() {

    /**
     * A plain field that is not saved in the fragment's state, so a recreated dialog has no
     * listener until setPermissionListener is called again.
     */
    private var listener: PermissionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.wt_dialog_permission)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps before a listener is set are dropped. The dialog never dismisses itself, so the
        // listener has to.
        view.findViewById<Button>(R.id.btnPermissionSettings).setOnClickListener { listener?.onOpenSettings() }
        view.findViewById<Button>(R.id.btnPermissionCancel).setOnClickListener { listener?.onCancel() }
    }

    fun setPermissionListener(permissionListener: PermissionListener) {
        listener = permissionListener
    }

    interface PermissionListener {
        fun onCancel()
        fun onOpenSettings()
    }
}
