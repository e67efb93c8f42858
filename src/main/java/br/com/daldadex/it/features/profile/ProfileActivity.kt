/*
 * Shows the profile. The name is read straight from the session when the screen is created, while
 * the menus come from the view model's observed state. onCreate attaches the observer first and
 * then asks the view model to load. Success rebuilds the menu rows, an error shows the injected
 * error sheet, and any other state changes nothing.
 */
package br.com.daldadex.it.features.profile

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.error.SystemErrorDialog
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel
import javax.inject.Inject

/**
 * The user's profile (not in the first commit; written plainest from its injector and module): the user's
 * name and the profile menus the server gives, each opening its deep link; a failed load shows the
 * system-error sheet.
 */
class ProfileActivity : BaseActivity(R.layout.activity_profile) {

    @Inject
    lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var viewModelProfilePicture: ProfilePictureViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var deleteAccountSessionProvider: DeleteAccountSessionProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvProfileName).text = SessionUtil.userName
        // Each emitted state is handled on its own, so a later success after an error still draws
        // the menus.
        viewModel.menus.observe(this) { state ->
            when (state) {
                is StateSuccess -> showMenus(state.data)
                is StateError -> systemErrorDialog.show(supportFragmentManager, SystemErrorDialog::class.java.simpleName)
                else -> Unit
            }
        }
        // Called on every onCreate, so a recreated activity asks for the menus again.
        viewModel.loadMenus()
    }

    private fun showMenus(menus: List<MenuResponse>) {
        val container = findViewById<LinearLayout>(R.id.llProfileMenus)
        // Clearing first keeps a repeated success from adding a second copy of the rows; an empty
        // list leaves the container empty.
        container.removeAllViews()
        menus.forEach { menu ->
            container.addView(TextView(this).apply {
                text = menu.nome
                // The intent is built when the row is tapped, not when it is drawn, from that
                // menu's chaveMobile.
                setOnClickListener { startActivity(router.getDeeplinkIntent(this@ProfileActivity, menu.chaveMobile)) }
            })
        }
    }
}
