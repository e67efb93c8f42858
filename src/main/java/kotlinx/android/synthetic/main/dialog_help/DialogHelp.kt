// Synthetic view accessors of layout dialog_help (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.dialog_help

import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import br.com.daldadex.it.R

val Fragment.btnHelpPrimary: Button
    get() = requireView().findViewById(R.id.btnHelpPrimary)

val Fragment.btnHelpSecondary: Button
    get() = requireView().findViewById(R.id.btnHelpSecondary)

val Fragment.btnDismissHelp: ImageView
    get() = requireView().findViewById(R.id.btnDismissHelp)
