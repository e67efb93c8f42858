// Synthetic view accessors of layout activity_transfer_value (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_transfer_value

import android.app.Activity
import android.widget.LinearLayout
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView

val Activity.llTransferValue: LinearLayout
    get() = findViewById(R.id.llTransferValue)

val Activity.headerTransferValue: HeaderSimpleView
    get() = findViewById(R.id.headerTransferValue)

val Activity.layoutInsertMoney: InsertMoneyView
    get() = findViewById(R.id.layoutInsertMoney)
