package br.com.daldadex.iti.pix.keys

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.PixUserKeysActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys.PixEmptyKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.onboarding.PixMyKeysOnboardingActivity
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PixMyKeysScreensTest {

    private val server = PixMyKeysTestServer()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.nextStarted(): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(this).peekNextStartedActivity()?.also { next = it } != null }
        return shadowOf(this).nextStartedActivity ?: next
    }

    @Test
    fun `the key list shows the user's keys and a tap opens the key's details`() {
        server.root = DictRootEntryResponse(keys = listOf(server.key("joao@mail.com", KeyType.EMAIL, "ENTRY_CREATED")))
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)
        assertTrue(fragment is PixUserKeysFragment)
        val list = fragment!!.requireView().findViewById<RecyclerView>(R.id.rv_generic_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter?.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = activity.nextStarted()
        assertEquals(PixKeyInfoActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun `without keys the empty list offers to register one`() {
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)
        assertTrue(fragment is PixEmptyKeysFragment)

        fragment!!.requireView().findViewById<com.daldadex.ids.components.button.IdsFixedButtonLayout>(R.id.bt_main).primaryButton.performClick()
        assertEquals(SelectPixKeyCategoryToAddActivity::class.java.name, activity.nextStarted()?.component?.className)
    }

    @Test
    fun `the first access opens the keys' onboarding`() {
        startPixMyKeys(server, firstAccess = true)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))

        assertEquals(PixMyKeysOnboardingActivity::class.java.name, activity.nextStarted()?.component?.className)
    }
}
