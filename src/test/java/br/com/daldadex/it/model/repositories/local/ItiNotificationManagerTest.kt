package br.com.daldadex.it.model.repositories.local

import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The push manager looks the notification service up by a hidden name: building it stops where
 * the decoder reads its (empty) data, so the in-app notifications the repository relays never start.
 */
@RunWith(RobolectricTestRunner::class)
class ItiNotificationManagerTest {

    @Test
    fun buildingStopsAtTheHiddenServiceName() {
        val context = RuntimeEnvironment.getApplication()
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            ItiNotificationManager(context, CalendarReminder(context))
        }
    }
}
