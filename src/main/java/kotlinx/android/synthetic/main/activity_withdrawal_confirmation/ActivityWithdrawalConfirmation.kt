// Synthetic view accessors of layout activity_withdrawal_confirmation (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_withdrawal_confirmation

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import br.com.daldadex.iti.sdk.customviews.textview.TextViewMonetary
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalProgressView

/**
 * Each getter performs a fresh findViewById on the activity whenever it is read, so the layout
 * with these ids must already be set as content.
 */
val Activity.headerWithdrawalConfirmation: HeaderSimpleView
    get() = findViewById(R.id.headerWithdrawalConfirmation)

/**
 * Declared as Button, so a view of another class under this id fails the cast when read.
 */
val Activity.btnConfirmWithdrawal: Button
    get() = findViewById(R.id.btnConfirmWithdrawal)

val Activity.tvInfoFreeWithdrawal: TextView
    get() = findViewById(R.id.tvInfoFreeWithdrawal)

/**
 * This and the three accessors after it are TextViewMonetary reads that differ only by id. Each
 * read casts the found view to that type.
 */
val Activity.tvCardWithdrawalValue: TextViewMonetary
    get() = findViewById(R.id.tvCardWithdrawalValue)

val Activity.tvMoneyWithdrawal: TextViewMonetary
    get() = findViewById(R.id.tvMoneyWithdrawal)

val Activity.tvMoneyTax: TextViewMonetary
    get() = findViewById(R.id.tvMoneyTax)

val Activity.tvTotalMoney: TextViewMonetary
    get() = findViewById(R.id.tvTotalMoney)

val Activity.pbWithdrawalConfirmation: LoadingScreenView
    get() = findViewById(R.id.pbWithdrawalConfirmation)

/**
 * The name matches the id progress_it exactly. The view is cast to WithdrawalProgressView, a type
 * from this feature's presentation package.
 */
val Activity.progress_it: WithdrawalProgressView
    get() = findViewById(R.id.progress_it)

val Activity.tvCardTitle: TextView
    get() = findViewById(R.id.tvCardTitle)

val Activity.clValueInfo: ConstraintLayout
    get() = findViewById(R.id.clValueInfo)
