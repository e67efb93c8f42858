// Synthetic view accessors of layout activity_installment_details (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_installment_details

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R

val Activity.rvInstallment: RecyclerView
    get() = findViewById(R.id.rvInstallment)
