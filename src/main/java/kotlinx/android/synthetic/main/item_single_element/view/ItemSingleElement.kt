// Synthetic view accessors of layout item_single_element (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.item_single_element.view

import android.view.View
import android.widget.TextView
import com.daldadex.iti.features.onboarding.R

val View.tvSingleItem: TextView
    get() = findViewById(R.id.tvSingleItem)
