// Synthetic view accessors of layout dialog_dispute_info (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.dialog_dispute_info

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

/**
 * These Fragment accessors go through requireView(), which throws IllegalStateException while the
 * fragment has no view. Read them only between onCreateView and onDestroyView.
 */
val Fragment.decoratorView: View
    get() = requireView().findViewById(R.id.decoratorView)

/**
 * Here btClose is a ButtonIcon read through the fragment's view, whereas activity_payment_help
 * declares btClose on Activity as a plain View.
 */
val Fragment.btClose: ButtonIcon
    get() = requireView().findViewById(R.id.btClose)

val Fragment.ivDisputeInfo: ImageView
    get() = requireView().findViewById(R.id.ivDisputeInfo)

val Fragment.tvDisputeTitle: TextView
    get() = requireView().findViewById(R.id.tvDisputeTitle)

val Fragment.tvDisputeMessage: TextView
    get() = requireView().findViewById(R.id.tvDisputeMessage)

val Fragment.btDisputeMessageConfirm: Button
    get() = requireView().findViewById(R.id.btDisputeMessageConfirm)
