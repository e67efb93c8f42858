/*
 * Hosts the feedback flow: it applies the messenger theme, shows FeedbackEvaluateFragment in the
 * container and links the exit button to the attached fragment that implements FeedBackListener.
 * Each fragment attach resets that listener and moves accessibility focus to the exit button once
 * it is bound. Leaving by back press or by finish always returns RESULT_OK. Other fragments can
 * push new screens through startFragment.
 */
package itau.com.avimessenger.feature.feedback.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.feature.feedback.listener.FeedBackListener
import itau.com.avimessenger.feature.feedback.ui.evaluate.FeedbackEvaluateFragment
import itau.com.avimessenger.util.focusAccessibility
import itau.com.avimessenger.util.removeActivityTitleForAccessibility
import itau.com.avimessenger.util.customviews.icon.ButtonIconView

class AviMessengerFeedback : AppCompatActivity(), FragmentListener {

    private var feedBackListener: FeedBackListener? = null
    private lateinit var feedBackBtExit: ButtonIconView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the views inflated from the layout pick
        // it up.
        setThemeMessenger()
        setContentView(R.layout.activity_feedback_avi)
        val feedbackEvaluate = FeedbackEvaluateFragment()
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.feedback_avi_container, feedbackEvaluate)
            it.commit()
        }
        // Fragments restored by super.onCreate attach before the exit button is bound, so they do
        // not focus it. commit() runs the transaction after onCreate returns, and that one does.
        bindViews()
        setClickListenerButtonExit()
        removeActivityTitleForAccessibility()
    }

    private fun bindViews() {
        feedBackBtExit = findViewById(R.id.feedback_avi_button_exit)
    }

    private fun setClickListenerButtonExit() {
        InstrumentationCallbacks.setOnClickListenerCalled(feedBackBtExit) {
            feedBackListener?.onClickButtonExit()
        }
    }

    private fun setThemeMessenger() {
        ChatMessenger.theme?.let {
            setTheme(it)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Each attach overwrites the listener, so the last fragment attached wins. A fragment that
        // does not implement FeedBackListener sets it to null, and the exit button then does
        // nothing.
        feedBackListener = when (fragment is FeedBackListener) {
            true -> {
                fragment
            }
            false -> null
        }

        setAccessibilityButtonClose()
    }

    private fun setAccessibilityButtonClose() {
        // onAttachFragment can run during super.onCreate, before bindViews has run, so this check
        // stops an uninitialized lateinit access.
        if (::feedBackBtExit.isInitialized) {
            feedBackBtExit.focusAccessibility()
        }
    }

    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * Back press finishes the whole activity with RESULT_OK instead of popping fragments.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun startFragment(fragment: Fragment, addToBackStack: Boolean) {
        transaction {
            // This uses add, not replace, so the earlier fragment stays in the container
            // underneath the new one.
            add(R.id.feedback_avi_container, fragment)

            if (addToBackStack) {
                addToBackStack(null)
            }
        }
    }

    private fun AppCompatActivity.transaction(func: FragmentTransaction.() -> Unit) {
        supportFragmentManager?.beginTransaction()?.apply {
            func()
        }?.commit()
    }
}
