/*
 * Shows a news screen about a change to withdrawals. On setup it moves accessibility focus to the
 * title, sets a purple status bar and asks the view model to record that the news was shown. The
 * details button opens the next intent from routes and closes this screen. The how-it-works button
 * opens a secondary intent and leaves this screen on the back stack.
 */
package br.com.daldadex.iti.pixhub.presentation.news.withdrawchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityPixNewsWithdrawChangeBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class PixNewsWithdrawChangeActivity : BaseInjectActivity() {

    private val viewModel: PixNewsWithdrawChangeViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = createBinding(inflater)
    private val activityBinding get() = binding as PixHubActivityPixNewsWithdrawChangeBinding

    fun createBinding(inflater: LayoutInflater): PixHubActivityPixNewsWithdrawChangeBinding =
        PixHubActivityPixNewsWithdrawChangeBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        activityBinding.titlePixNews.setAccessibilityFocus()

        setStatusBarColor(R.color.iti_c_purple, true)
        // Runs on every onCreate, including re-creation, not on a button press, so just opening
        // the screen counts as having seen the news.
        viewModel.markPixNewsShown()
        activityBinding.btnPixNewsDetails.setOnClickListener(::onNextClick)
        activityBinding.btnHowItWorks.setOnClickListener(::onSecondaryClick)
    }

    private fun onNextClick(view: View) {
        navigateAndFinish()
    }

    private fun onSecondaryClick(view: View) {
        val intent = routes.getSecondaryIntent(this)
        startActivity(intent)
    }

    private fun navigateAndFinish() {
        val intent = routes.getNextIntent(this)
        startActivity(intent)
        // Finishing after the start keeps the back button on the next screen from returning to
        // this news screen.
        finish()
    }
}
