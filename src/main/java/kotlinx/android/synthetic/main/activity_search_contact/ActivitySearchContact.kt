// Synthetic view accessors of layout activity_search_contact (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_search_contact

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView
import com.daldadex.iti.features.cellphone.R

/**
 * Each accessor below calls findViewById on every read, so repeated reads repeat the search of the
 * activity's view tree.
 */
val Activity.btSearchContacts: Button
    get() = findViewById(R.id.btSearchContacts)

val Activity.searchFilterView: SearchFilterView
    get() = findViewById(R.id.searchFilterView)

val Activity.lvContacts: LoadingScreenView
    get() = findViewById(R.id.lvContacts)

val Activity.rvContacts: RecyclerView
    get() = findViewById(R.id.rvContacts)

val Activity.tvSearchEmptyState: TextView
    get() = findViewById(R.id.tvSearchEmptyState)

/**
 * Unlike the other accessors here, this one is nullable, so callers must handle a missing view,
 * for instance with ?. when setting visibility. The same name in activity_search_contacts is
 * declared non-null.
 */
val Activity.gEmptyState: Group?
    get() = findViewById(R.id.gEmptyState)

/**
 * A ConstraintLayout Group: setting its visibility applies to every view it references.
 */
val Activity.gResultLocalContacts: Group
    get() = findViewById(R.id.gResultLocalContacts)

val Activity.clSearchContacts: ConstraintLayout
    get() = findViewById(R.id.clSearchContacts)
