// Synthetic view accessors of layout view_charge_status_card (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_charge_status_card.view

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.sdk.customviews.R

val View.viewMessage: LinearLayout
    get() = findViewById(R.id.viewMessage)

val View.viewSecondaryInfo: LinearLayout
    get() = findViewById(R.id.viewSecondaryInfo)
