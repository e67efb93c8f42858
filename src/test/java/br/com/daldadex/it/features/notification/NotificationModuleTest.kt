/*
 * Checks that NotificationRedirectionActivity.createIntent targets that activity and carries the
 * ItiNotification as a parcelable extra, with its message and type intact. It also checks that
 * NotificationModule's push tracking flag follows the tracking_push entry of SessionUtil.features.
 */
package br.com.daldadex.it.features.notification

import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.common.domain.notification.NotificationType
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationModuleTest {

    /**
     * SessionUtil.features is shared across tests, so clearing it after each one keeps the toggle
     * set below from reaching other tests.
     */
    @After
    fun clearToggles() = SessionUtil.features.clear()

    @Test
    fun `a notification card opens the redirection screen with its notification`() {
        val notification = ItiNotification("Você recebeu R$ 10,00", NotificationType.DEPOSIT, "Ana")
        val intent = NotificationRedirectionActivity.createIntent(RuntimeEnvironment.getApplication(), notification)
        assertEquals(NotificationRedirectionActivity::class.java.name, intent.component?.className)
        // The !! fails the test with a NullPointerException if nothing is stored under
        // EXTRA_NOTIFICATION.
        val carried = intent.getParcelableExtra<ItiNotification>(NotificationRedirectionActivity.EXTRA_NOTIFICATION)!!
        assertEquals("Você recebeu R$ 10,00", carried.message)
        assertEquals(NotificationType.DEPOSIT, carried.type)
    }

    @Test
    fun `push tracking follows the session's toggle`() {
        // With the features map empty the flag is false. A new module built after tracking_push is
        // set to true reports true.
        assertFalse(NotificationModule().provideTrackingPushFeatureEnabled())
        SessionUtil.features["tracking_push"] = true
        assertTrue(NotificationModule().provideTrackingPushFeatureEnabled())
    }
}
