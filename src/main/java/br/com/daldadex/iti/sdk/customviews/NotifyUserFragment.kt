package br.com.daldadex.iti.sdk.customviews

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

/**
 * Full-screen notice shown over the screen's content: image, title, description, a primary and a secondary
 * button, back and close, as its NotifyUserFragmentConfig (argument KEY_CONFIG_PARAMS_NOTIFY_USER) says.
 * Each click goes to the NotifyUserClicksListener with the config's closing flags.
 */
class NotifyUserFragment : Fragment() {

    private var listener: NotifyUserClicksListener? = null

    fun setListener(listener: NotifyUserClicksListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notify_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = arguments?.getParcelable<NotifyUserFragmentConfig>(KEY_CONFIG_PARAMS) ?: return

        view.findViewById<ImageView>(R.id.ivNotifyUserImage).apply {
            setVisible(config.imageView != null)
            config.imageView?.let { setImageResource(it) }
        }
        view.findViewById<TextView>(R.id.tvNotifyUserHeaderTitle).apply {
            setVisible(config.headerTitle != null)
            config.headerTitle?.let { setText(it) }
        }
        view.findViewById<TextView>(R.id.tvNotifyUserTitle).setText(config.title)
        view.findViewById<TextView>(R.id.tvNotifyUserDescription).setText(config.description)

        view.findViewById<Button>(R.id.btNotifyUserPrimary).apply {
            setVisible(config.primaryButtonText != null)
            config.primaryButtonText?.let { setText(it) }
            config.primaryButtonBackground?.let { setBackgroundResource(it) }
            setOnClickListener { listener?.onPrimaryClick(this@NotifyUserFragment, config.closeWhenClickPrimaryButton) }
        }
        view.findViewById<Button>(R.id.btNotifyUserSecondary).apply {
            setVisible(config.secondaryButtonText != null)
            config.secondaryButtonText?.let { setText(it) }
            config.secondaryButtonTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
            when {
                config.secondaryButtonBackground != null -> setBackgroundResource(config.secondaryButtonBackground)
                !config.secondaryButtonHasBackground -> background = null
            }
            setOnClickListener { listener?.onSecondaryClick(this@NotifyUserFragment, config.closeWhenClickSecondaryButton) }
        }
        view.findViewById<ButtonIcon>(R.id.btNotifyUserBack).apply {
            setVisible(config.backButtonVisible)
            setOnClickListener {
                listener?.onBackClick(
                    activity,
                    this@NotifyUserFragment,
                    config.closeOnlyFragmentWhenBackButton,
                    config.callOnBackPressedWhenBackButton
                )
            }
        }
        view.findViewById<ButtonIcon>(R.id.btNotifyUserClose).apply {
            setVisible(config.closeButtonVisible)
            setOnClickListener {
                listener?.onCloseClick(activity, this@NotifyUserFragment, config.closeOnlyFragmentWhenCloseButton)
            }
        }
    }

    /**
     * Removes this notice: pops the back stack entry that showed it, or removes it when it was shown without
     * one.
     */
    fun close() {
        if (!isAdded) return
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack()
        else manager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * What each click does by default: the buttons close the notice when their flag says so; close and back
     * close only the notice or finish the activity, and back may hand on to the activity's back handling.
     */
    interface NotifyUserClicksListener {
        fun onPrimaryClick(fragment: NotifyUserFragment?, isCloseFragmentOnClick: Boolean?) {
            if (isCloseFragmentOnClick == true) fragment?.close()
        }

        fun onSecondaryClick(fragment: NotifyUserFragment?, isCloseFragmentOnClick: Boolean?) {
            if (isCloseFragmentOnClick == true) fragment?.close()
        }

        fun onCloseClick(activity: Activity?, fragment: NotifyUserFragment?, isBackButtonOnlyClick: Boolean?) {
            if (isBackButtonOnlyClick == true) fragment?.close() else activity?.finish()
        }

        fun onBackClick(
            activity: Activity?,
            fragment: NotifyUserFragment?,
            isCloseOnlyFragmentWhenBackButton: Boolean?,
            isCallOnBackPressedWhenBackButton: Boolean?
        ) {
            when {
                isCallOnBackPressedWhenBackButton == true -> activity?.onBackPressed()
                isCloseOnlyFragmentWhenBackButton == true -> fragment?.close()
                else -> activity?.finish()
            }
        }
    }

    companion object {
        const val KEY_CONFIG_PARAMS = "KEY_CONFIG_PARAMS_NOTIFY_USER"
    }
}
