package br.com.daldadex.it.features.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager
import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The screen a notification (a push or the in-app card) opens: dagger-android injects it, then it opens
 * the app at its start, from where the user reaches what the notification tells, and closes.
 */
class NotificationRedirectionActivity : AppCompatActivity() {

    @Inject
    lateinit var notificationManager: ItiNotificationManager

    @Inject
    lateinit var viewModel: NotificationRedirectionViewModel

    @Inject
    lateinit var paymentRouter: PaymentRouter

    @Inject
    lateinit var router: ModularizationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        startActivity(router.getStartIntent(this))
        finish()
    }

    companion object {
        const val EXTRA_NOTIFICATION = "notification"

        fun createIntent(context: Context, notification: ItiNotification): Intent =
            Intent(context, NotificationRedirectionActivity::class.java).putExtra(EXTRA_NOTIFICATION, notification)
    }
}
