// Synthetic view accessors of layout activity_search_contacts (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_search_contacts

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView

/**
 * Each getter searches the activity's content on every read and casts to its declared type. Names
 * such as btSearchContacts and gEmptyState also exist in the activity_search_contact package, so
 * the caller's import chooses which one applies.
 */
val Activity.searchMainView: ConstraintLayout
    get() = findViewById(R.id.searchMainView)

val Activity.btSearchContacts: Button
    get() = findViewById(R.id.btSearchContacts)

val Activity.searchFilterView: SearchFilterView
    get() = findViewById(R.id.searchFilterView)

val Activity.tvMyContacts: TextView
    get() = findViewById(R.id.tvMyContacts)

val Activity.rvLocalContacts: RecyclerView
    get() = findViewById(R.id.rvLocalContacts)

val Activity.pbLocalContacts: ProgressBar
    get() = findViewById(R.id.pbLocalContacts)

/**
 * A ConstraintLayout Group whose visibility setting is applied to each view it references, so one
 * call shows or hides all views listed in it.
 */
val Activity.gResultLocalContacts: Group
    get() = findViewById(R.id.gResultLocalContacts)

/**
 * Declared non-null here, while the same name in activity_search_contact is nullable.
 */
val Activity.gEmptyState: Group
    get() = findViewById(R.id.gEmptyState)

val Activity.tvReloadDescription: TextView
    get() = findViewById(R.id.tvReloadDescription)

val Activity.rvExternalContacts: RecyclerView
    get() = findViewById(R.id.rvExternalContacts)

val Activity.pbExternalContacts: ProgressBar
    get() = findViewById(R.id.pbExternalContacts)

/**
 * Another independent Group. Its visibility reaches only the views it references, not those of
 * gResultLocalContacts.
 */
val Activity.gResultExternalContacts: Group
    get() = findViewById(R.id.gResultExternalContacts)

val Activity.llErrorExternalContacts: LinearLayout
    get() = findViewById(R.id.llErrorExternalContacts)

val Activity.tvErrorTitle: TextView
    get() = findViewById(R.id.tvErrorTitle)

/**
 * Typed as Button, so the view under this id is cast to Button on each read.
 */
val Activity.btErrorTryAgain: Button
    get() = findViewById(R.id.btErrorTryAgain)
