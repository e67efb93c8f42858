// Synthetic view accessors of layout activity_prepaid_card_faq (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_prepaid_card_faq

import android.app.Activity
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.prepaid.R

val Activity.nsFaqDetails: NestedScrollView
    get() = findViewById(R.id.nsFaqDetails)

val Activity.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Activity.btBack: TextView
    get() = findViewById(R.id.btBack)

val Activity.rvPrepaidFaq: RecyclerView
    get() = findViewById(R.id.rvPrepaidFaq)
