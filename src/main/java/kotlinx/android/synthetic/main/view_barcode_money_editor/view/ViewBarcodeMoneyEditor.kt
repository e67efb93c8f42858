// Synthetic view accessors of layout view_barcode_money_editor (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_barcode_money_editor.view

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextMonetary

val View.tilMoneyValue: TextView
    get() = findViewById(R.id.tilMoneyValue)

val View.edtMoneyValue: EditTextMonetary
    get() = findViewById(R.id.edtMoneyValue)

val View.tvMoneyMinimum: TextView
    get() = findViewById(R.id.tvMoneyMinimum)

val View.tvMoneyMaximum: TextView
    get() = findViewById(R.id.tvMoneyMaximum)
