/*
 * Resolves its view model and local data source lazily from Koin, then offers a device-switch
 * dialog when pushDevice emits true. The observer is registered before load() runs, so the value
 * that load produces reaches it.
 */
package br.com.daldadex.iti.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import br.com.daldadex.iti.notification.presentation.NotificationComponent
import br.com.daldadex.iti.push.data.source.LocalPushDataSource
import br.com.daldadex.iti.push.ui.SwitchNotificationDeviceDialog
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

class PushPresenterImpl: PushPresenter, NotificationComponent {
    private val viewModel: PushViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PushViewModel>()
    }

    private val dataSource: LocalPushDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LocalPushDataSource>()
    }

    override fun observePushDevice(lifecycleOwner: LifecycleOwner, activity: AppCompatActivity, tag: String) {
        viewModel.pushDevice.observeNonNull(lifecycleOwner) {
            // The dialog is shown only when a switch is needed and the activity is neither
            // finishing nor destroyed, so the fragment transaction never runs on a dying activity.
            if (it && dataSource.isDeviceSwitchNeeded() &&
                !activity.isDestroyed && !activity.isFinishing) {
                val dialog: SwitchNotificationDeviceDialog = viewModel.createDialog()
                dialog.show(activity.supportFragmentManager, tag)
            }
        }
        viewModel.load()
    }
}
