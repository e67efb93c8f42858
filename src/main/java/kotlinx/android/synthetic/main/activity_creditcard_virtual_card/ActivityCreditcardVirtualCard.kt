// Synthetic view accessors of layout activity_creditcard_virtual_card (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_creditcard_virtual_card

import android.app.Activity
import android.widget.FrameLayout
import com.daldadex.iti.features.creditcard.R

val Activity.infoCardContainer: FrameLayout
    get() = findViewById(R.id.infoCardContainer)
