/*
 * Offers a user who still has balance in goals two ways on: open their goals in a web view, or
 * keep the account and return to the main screen. Koin injects the router, and it performs each
 * navigation. The views are found lazily once onCreate runs, and there the title gets
 * accessibility and the three click actions are attached.
 */
package br.com.daldadex.iti.deleteaccount.presentation.hasbalance

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTextAccessibility
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class MyGoalsActivity : BaseComponentCoreActivity(R.layout.da_activity_my_goals),
    DeleteAccountKoinComponent {

    /**
     * Both dependencies are resolved through Koin on first access, using the scope this activity's
     * Koin component gives.
     */
    private val tracker: DeleteAccountTracker by inject()
    private val router: DeleteAccountRouter by inject()

    private val header: ItiHeaderView by lazy { findViewById(R.id.header) }

    private val tvTitle: TextView by lazy { findViewById(R.id.tvHasTitleGoals) }
    private val btnGoToMyGoals: Button by lazy { findViewById(R.id.btnGoToMyGoals) }
    private val btnKeepAccount: Button by lazy { findViewById(R.id.btnKeepAccount) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAccessibility()
        setupListeners()
    }

    private fun setAccessibility() {
        tvTitle.setTextAccessibility()
    }

    private fun setupListeners() {
        // The header's left icon only closes this screen, going back to whatever launched it.
        header.setOnIconLeftClickListener {
            finish()
        }
        // Finishing after navigating to main drops this screen from the back stack, so Back from
        // main does not return here.
        btnKeepAccount.setOnClickListener {
            router.navigateToMain(this)
            finish()
        }
        // This path does not finish the activity, so closing the web view returns the user to this
        // choice. The deeplink comes from a string resource.
        btnGoToMyGoals.setOnClickListener {
            router.navigateToWebView(
                this,
                getString(R.string.da_my_goals_deeplink)
            )
        }
    }
}
