package br.com.daldadex.iti.notificationcenter.feature.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.notificationcenter.R
import br.com.daldadex.iti.notificationcenter.feature.activity.base.BaseNotificationActivity
import br.com.daldadex.iti.notificationcenter.feature.activity.error.GenericErrorActivity
import br.com.daldadex.iti.notificationcenter.feature.adapter.NotificationCenterListAdapter
import br.com.daldadex.iti.notificationcenter.feature.data.NotificationCenterApi
import br.com.daldadex.iti.notificationcenter.feature.domain.entity.DataItem
import br.com.daldadex.iti.notificationcenter.feature.listener.NotificationCenterListener
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.tetris2.Tetris
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The notification center: the user's notifications as the app's backend lists them. A tap opens the
 * notification's route (the adapter records the interaction); a failed answer opens the error screen.
 */
class NotificationCenterActivity : BaseNotificationActivity(R.layout.notif_center_activity_notification_center),
    NotificationCenterListener {

    private val listAdapter = NotificationCenterListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvNotificationCenter).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        showProgress()
        lifecycleScope.launch {
            val answer = runCatching { Tetris.apiBuilder.createService(NotificationCenterApi::class).getNotifications() }
            hideProgress()
            answer.onSuccess(::showNotifications).onFailure {
                if (it is CancellationException) throw it
                startActivity(Intent(this@NotificationCenterActivity, GenericErrorActivity::class.java))
                finish()
            }
        }
    }

    override fun onNotificationClicked(notification: DataItem, view: View) {
        ItiNavigation.navigate(this, notification.info.route)
    }

    private fun showNotifications(notifications: List<DataItem>) {
        val config = PagedList.Config.Builder().setPageSize(maxOf(notifications.size, 1)).setEnablePlaceholders(false).build()
        @Suppress("DEPRECATION")
        val pagedList = PagedList.Builder(NotificationsSource(notifications), config)
            .setNotifyExecutor(ContextCompat.getMainExecutor(this))
            .setFetchExecutor { it.run() }
            .build()
        listAdapter.submitList(pagedList)
    }

    private class NotificationsSource(private val notifications: List<DataItem>) : PositionalDataSource<DataItem>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<DataItem>) =
            callback.onResult(notifications, 0, notifications.size)

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<DataItem>) =
            callback.onResult(notifications.drop(params.startPosition).take(params.loadSize))
    }
}
