// Synthetic view accessors of layout dialog_error (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.dialog_error

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.customviews.R

val Fragment.tvDialogErrorTitle: TextView
    get() = requireView().findViewById(R.id.tvDialogErrorTitle)

val Fragment.tvDialogErrorSubtitle: TextView
    get() = requireView().findViewById(R.id.tvDialogErrorSubtitle)

val Fragment.btnErrorDialog: Button
    get() = requireView().findViewById(R.id.btnErrorDialog)
