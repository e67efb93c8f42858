package br.com.daldadex.iti.reinsertion.util.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.daldadex.ids.components.IdsActionSheet

/** Shows the error content in a dialog at the centre of the screen; onClose runs when it is closed. */
fun Activity.showModalCenterError(content: View, onClose: () -> Unit): AppCompatDialog =
    AppCompatDialog(this).apply {
        setContentView(content)
        setOnDismissListener { onClose() }
        show()
    }

/** Shows the error layout in an action sheet; onClose runs when its close button is tapped. */
fun Activity.showModalError(@LayoutRes layoutRes: Int, onClose: () -> Unit): IdsActionSheet =
    IdsActionSheet(this, layoutRes).apply {
        setOnCloseButtonListener { onClose() }
        show()
    }
