// Synthetic view accessors of layout activity_carriers (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_carriers

import android.app.Activity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.features.cellphone.R

val Activity.rvCarriers: RecyclerView
    get() = findViewById(R.id.rvCarriers)

val Activity.lvCarriers: LoadingScreenView
    get() = findViewById(R.id.lvCarriers)

val Activity.nsvMainList: NestedScrollView
    get() = findViewById(R.id.nsvMainList)
