/*
 * Shows and hides one in-app notification card inside a host ViewGroup, following the notification
 * state from InAppNotificationViewModel. init registers the slice as a lifecycle observer,
 * subscribes to that state and stores the tap callback. ShowNotification inflates a card and
 * slides it in; HideNotification slides it out and then removes it. containerView is shared by
 * these paths, and every later lookup of the card searches it.
 */
package br.com.daldadex.it.features.notification

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.notification.HideNotification
import br.com.daldadex.it.model.domain.notification.ShowNotification
import br.com.daldadex.iti.sdk.customviews.extensions.setTextDefaults
import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.common.domain.notification.NotificationType
import com.daldadex.iti.core.extensions.initials
import com.daldadex.iti.core.observeWith
import kotlinx.android.extensions.LayoutContainer

class InAppNotificationViewSlice(private val viewModel: InAppNotificationViewModel) :
        LifecycleObserver,
        LayoutContainer {

    /**
     * Only read inside the card's click listener, so init assigns it before any tap can happen.
     */
    lateinit var onNotificationAction: (Intent) -> Unit

    /**
     * The layout is inflated with attachToRoot set to true, so inflate returns the host group.
     * After the first show this holds the group, not the card.
     */
    override var containerView: View? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume, so a card dropped in onPause can come back through a fresh
        // ShowNotification.
        viewModel.observeNotifications()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        (containerView as? ViewGroup)?.run {
            // Removes the card at once, without the slide-out animation. Before any card has been
            // shown, containerView is null and the block is skipped.
            val existing = containerView?.findViewById<FrameLayout>(R.id.notificationCard)
            this.removeView(existing)
        }
    }

    fun init(owner: LifecycleOwner, group: ViewGroup, inflater: LayoutInflater, onAction: (Intent) -> Unit) {
        // After this, onResume and onPause follow the owner's lifecycle.
        owner.lifecycle.addObserver(this)

        viewModel.getNotificationState().observeWith(owner) {
            when (it) {
                is ShowNotification -> {
                    inflateNotification(it.notification, group, inflater)
                }
                is HideNotification -> {
                    hideNotification(group)
                }
            }
        }
        // Makes the first request right away instead of waiting for the resume callback.
        viewModel.observeNotifications()
        onNotificationAction = onAction
    }

    private fun inflateNotification(
            notification: ItiNotification,
            group: ViewGroup,
            inflater: LayoutInflater
    ) {
        // A card is already on screen
        containerView?.run {
            // This return leaves inflateNotification itself. At most one card exists, and a
            // ShowNotification that arrives while one is visible is ignored.
            findViewById<FrameLayout>(R.id.notificationCard)?.let { return }
        }
        containerView = inflater.inflate(
                R.layout.view_notification_card, group, true
        )?.apply {
            findViewById<TextView>(R.id.tvNotificationMessage).text = notification.message
            findViewById<TextView>(R.id.tvDepositIcon).setTextDefaults()
            // Other types show the peer's initials. They fall back to icon_notification when
            // peerName is null or initials() is empty. Deposits hide the outline and show the
            // deposit icon.
            if (notification.type != NotificationType.DEPOSIT) {
                val initials =
                    notification.peerName?.initials()?.takeIf { it.isNotEmpty() }
                val peerInitialsText = findViewById<TextView>(R.id.tvPeerInitials)
                peerInitialsText.text = initials
                        ?: peerInitialsText.context.getString(R.string.icon_notification)
                peerInitialsText.setTextDefaults()
            } else {
                findViewById<ImageView>(R.id.ivNotificationCircleOutline).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvDepositIcon).visibility = View.VISIBLE
            }
            // The callback gets the Intent instead of starting it, so the host decides how to
            // launch it.
            findViewById<FrameLayout>(R.id.notificationCard).setOnClickListener {
                onNotificationAction(
                        NotificationRedirectionActivity.createIntent(
                                it.context,
                                notification
                        )
                )
            }
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
                findViewById<FrameLayout>(R.id.notificationCard).startAnimation(this)
            }
        }
    }

    private fun hideNotification(group: ViewGroup) {
        // If the card is already gone, findViewById returns null and no animation starts, so
        // onAnimationEnd never removes anything.
        containerView?.let {
            val anim = AnimationUtils.loadAnimation(it.context, R.anim.slide_out_bottom)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Removal waits for the slide-out to finish, so the card stays visible while
                    // it animates.
                    group.removeView(it.findViewById<FrameLayout>(R.id.notificationCard))
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            it.findViewById<FrameLayout>(R.id.notificationCard)?.startAnimation(anim)
        }
    }
}
