/*
 * Shows a full-screen notice fragment from either an activity or a fragment. Both `showNotifyUser`
 * extensions pass their arguments to one private helper. The helper picks a container, puts the
 * config into the fragment's arguments, adds the fragment and sets a click listener. In that
 * listener the default close behaviour runs before the caller's callback. `NotifyUserFragment`
 * reads the config in `onViewCreated`, binds the texts and visibilities, and sends each click to
 * the listener with the matching config flag.
 */
package br.com.daldadex.iti.managecards.ui.customviews

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentNotifyUserBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.add
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideSoftKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAnimationsEnabled

/**
 * Entry point from an activity, which supplies its own `supportFragmentManager`. By default it
 * uses a new fragment, the tag "NOTIFY_USER_FRAGMENT" and adds to the back stack.
 */
fun AppCompatActivity.showNotifyUser(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    showNotifyUserFragment(
        this,
        notifyUserFragment,
        containerId,
        fragmentKey,
        configParams,
        supportFragmentManager,
        addToBackStack,
        onPrimaryClick,
        onSecondaryClick,
        onBackClick,
        onCloseClick
    )
}

/**
 * Entry point from a fragment. Nothing happens while the fragment has no activity, because the
 * whole body sits inside `activity?.apply`.
 */
fun Fragment.showNotifyUser(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    manager: FragmentManager? = null
) {
    activity?.apply {
        // Holds the `FragmentManager` to use: `manager` when the caller gives one, otherwise the
        // activity's `supportFragmentManager`.
        val fragmentKeyFinal = manager ?: this.supportFragmentManager

        showNotifyUserFragment(
            this,
            notifyUserFragment,
            containerId,
            fragmentKey,
            configParams,
            fragmentKeyFinal,
            addToBackStack,
            onPrimaryClick,
            onSecondaryClick,
            onBackClick,
            onCloseClick
        )
    }
}

private fun showNotifyUserFragment(
    activity: Activity,
    fragment: NotifyUserFragment,
    containerId: Int?,
    fragmentKey: String,
    configParams: NotifyUserFragmentConfig,
    fragmentManager: FragmentManager,
    addToBackStack: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
    onCloseClick: (() -> Unit)?
) {
    // With no explicit container, this uses the id of the first child of `android.R.id.content`.
    // If that child is missing or has `View.NO_ID`, the result is null and the notice is not
    // shown.
    val containerIdFinal = containerId ?: (
        // Se for nulo, tenta identificar como pode ser feito para os fragments normais.
        (activity.findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.getChildAt(0)?.id?.takeIf { it != View.NO_ID }
        )

    with(activity) {
        // The keyboard is hidden first so it does not stay over the full-screen notice.
        hideSoftKeyboard()

        val bundle = Bundle()

        // This key must match the one `onViewCreated` reads. With any other key the fragment finds
        // no config and binds nothing.
        bundle.putParcelable("KEY_CONFIG_PARAMS_NOTIFY_USER", configParams)

        // When no container id could be found, the fragment is neither added nor given a listener.
        if (containerIdFinal != null) {
            fragmentManager.add(
                containerIdFinal,
                fragment,
                key = fragmentKey,
                isAnimationsEnabled = isAnimationsEnabled,
                addToBackStack = addToBackStack,
                fragmentArguments = bundle
            )

            // Each override calls `super` first, so the interface's default close logic runs
            // before the caller's lambda. For example, a primary click with
            // `closeWhenClickPrimaryButton` true removes the fragment and then runs
            // `onPrimaryClick`.
            fragment.setClicksListener(
                object : NotifyUserFragment.NotifyUserClicksListener {
                    override fun onPrimaryAction(fragment: NotifyUserFragment, isPrimaryActionClosing: Boolean?) {
                        super.onPrimaryAction(fragment, isPrimaryActionClosing)

                        onPrimaryClick?.invoke()
                    }

                    override fun onSecondaryAction(
                        fragment: NotifyUserFragment,
                        isSecondaryActionClosing: Boolean?
                    ) {
                        super.onSecondaryAction(fragment, isSecondaryActionClosing)

                        onSecondaryClick?.invoke()
                    }

                    override fun onCloseRequested(
                        activity: Activity,
                        fragment: NotifyUserFragment,
                        isCloseClosing: Boolean?
                    ) {
                        super.onCloseRequested(activity, fragment, isCloseClosing)

                        onCloseClick?.invoke()
                    }

                    override fun onBackRequested(
                        activity: Activity,
                        fragment: NotifyUserFragment,
                        isBackClosing: Boolean?,
                        isPrimaryBackClosing: Boolean?
                    ) {
                        super.onBackRequested(activity, fragment, isBackClosing, isPrimaryBackClosing)

                        onBackClick?.invoke()
                    }
                }
            )
        }
    }
}

/**
 * A full-screen message: an image, a title, a description and up to two buttons, read from the
 * [NotifyUserFragmentConfig] under "KEY_CONFIG_PARAMS_NOTIFY_USER". Clicks go to the listener,
 * which by default closes the message as the config says.
 */
class NotifyUserFragment : Fragment() {

    /**
     * While this is null, all four buttons do nothing when clicked.
     */
    private var listener: NotifyUserClicksListener? = null

    /**
     * Non-null only between `onCreateView` and `onDestroyView`.
     */
    private var binding: ManagecardsFragmentNotifyUserBinding? = null

    fun setClicksListener(listener: NotifyUserClicksListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.managecards_fragment_notify_user, container, false).also {
            binding = ManagecardsFragmentNotifyUserBinding.bind(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so they do not reach the views underneath the
        // full-screen notice.
        view.isClickable = true
        // Without a config it returns early, leaving the layout's defaults and no click handlers.
        val config = arguments?.getParcelable<NotifyUserFragmentConfig>("KEY_CONFIG_PARAMS_NOTIFY_USER") ?: return
        val views = binding ?: return
        config.imageView?.let { views.notifyImage.setImageResource(it) }
        views.title.setText(config.title)
        views.description.setText(config.description)
        // The header is hidden when the config gives no `headerTitle`.
        config.headerTitle?.let { views.headerTitle.setText(it) } ?: run { views.headerTitle.visibility = View.GONE }
        views.backButton.visibility = if (config.backButtonVisible) View.VISIBLE else View.GONE
        views.closeButton.visibility = if (config.closeButtonVisible) View.VISIBLE else View.GONE
        // A null text resource hides the button instead of showing it empty.
        views.primaryButton.bindText(config.primaryButtonText)
        views.secondaryButton.bindText(config.secondaryButtonText)
        config.primaryButtonBackground?.let { views.primaryButton.setBackgroundResource(it) }
        config.secondaryButtonBackground?.let { views.secondaryButton.setBackgroundResource(it) }
        // This runs after the custom background at 190, so `secondaryButtonHasBackground` false
        // clears the background even when `secondaryButtonBackground` was set.
        if (!config.secondaryButtonHasBackground) views.secondaryButton.background = null
        // The value is treated as a color resource id and resolved through `ContextCompat`.
        config.secondaryButtonTextColor?.let { views.secondaryButton.setTextColor(ContextCompat.getColor(requireContext(), it)) }

        // Each click passes the matching config flag, and the listener decides whether to close.
        views.primaryButton.setOnClickListener {
            listener?.onPrimaryAction(this, config.closeWhenClickPrimaryButton)
        }
        views.secondaryButton.setOnClickListener {
            listener?.onSecondaryAction(this, config.closeWhenClickSecondaryButton)
        }
        views.closeButton.setOnClickListener {
            listener?.onCloseRequested(requireActivity(), this, config.closeOnlyFragmentWhenCloseButton)
        }
        views.backButton.setOnClickListener {
            listener?.onBackRequested(
                requireActivity(), this, config.closeOnlyFragmentWhenBackButton, config.callOnBackPressedWhenBackButton
            )
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy while it stays alive
        // without a view.
        binding = null
        super.onDestroyView()
    }

    /**
     * A null `textRes` sets the button to GONE. Otherwise the button is made VISIBLE and shows
     * that string resource.
     */
    private fun Button.bindText(textRes: Int?) {
        if (textRes == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(textRes)
        }
    }

    /** Takes the message off the screen. */
    fun close() {
        // Does nothing when the fragment is not added. Using `commitAllowingStateLoss` lets the
        // removal go through even after the activity has saved its state.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Default implementations only close when the flag is exactly true. For the two button
     * actions, false or null leaves the notice on screen.
     */
    interface NotifyUserClicksListener {
        fun onPrimaryAction(fragment: NotifyUserFragment, isPrimaryActionClosing: Boolean?) {
            if (isPrimaryActionClosing == true) fragment.close()
        }

        fun onSecondaryAction(fragment: NotifyUserFragment, isSecondaryActionClosing: Boolean?) {
            if (isSecondaryActionClosing == true) fragment.close()
        }

        /** Closes the message alone, or the whole screen when the config does not say "only the message". */
        fun onCloseRequested(activity: Activity, fragment: NotifyUserFragment, isCloseClosing: Boolean?) {
            // Here false or null finishes the whole activity. With the config defaults
            // (`closeOnlyFragmentWhenCloseButton` false), the close button therefore ends the
            // activity.
            if (isCloseClosing == true) fragment.close() else activity.finish()
        }

        fun onBackRequested(
            activity: Activity,
            fragment: NotifyUserFragment,
            isBackClosing: Boolean?,
            isPrimaryBackClosing: Boolean?
        ) {
            // `isPrimaryBackClosing` wins: if both flags are true, only `onBackPressed` runs. If
            // neither is true, nothing happens.
            when {
                isPrimaryBackClosing == true -> activity.onBackPressed()
                isBackClosing == true -> fragment.close()
            }
        }
    }
}
