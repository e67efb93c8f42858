// Synthetic view accessors of layout view_barcode_date_editor (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_barcode_date_editor.view

import android.view.View
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.edittext.NoChangingBackgroundTextInputLayout
import com.google.android.material.textfield.TextInputEditText

val View.tilDateEditor: NoChangingBackgroundTextInputLayout
    get() = findViewById(R.id.tilDateEditor)

val View.etDateEditor: TextInputEditText
    get() = findViewById(R.id.etDateEditor)
