package br.com.daldadex.it.features.divisionaccounts

import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.ReceiveScreenTestApplication
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiveScreenTestApplication::class)
class DivisionScreenTest {

    @Test
    fun `the division screen asks for the contacts permission, whose hidden name never counts as granted`() {
        val screen = Robolectric.buildActivity(DivisionActivity::class.java).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentDivision) is PermissionContactsFragment)
        screen.onPermissionResult(PermissionContactsFragment.PERMISSION_GRANTED)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentDivision) is PermissionContactsFragment)
    }
}
