/*
 * Base fragment that binds the view inflated from its constructor layout and drops that binding in
 * onDestroyView, also cancelling any coroutine jobs registered through addJob, so nothing it
 * tracks outlives the view.
 */
package com.daldadex.iti.cards.gamification.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.daldadex.iti.cards.gamification.core.di.CustomKoinComponent
import kotlinx.coroutines.Job

/**
 * Base create fragment class
 */
abstract class BaseFragment<T : ViewBinding>(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    CustomKoinComponent {

    /**
     * Null until onCreateView and again after onDestroyView, so access it only while the view
     * exists.
     */
    var binding: T? = null
        private set

    private val jobs = mutableListOf<Job>()

    abstract val binder: (view: View) -> T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Super inflates the constructor layout; a null view leaves binding unset.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = binder(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        jobs.filter(Job::isActive).forEach { it.cancel() }
        jobs.clear()

        binding = null
    }

    /**
     * Tracks the job so it is cancelled when the view is destroyed
     */
    fun Job.addJob() {
        jobs.add(this)
    }
}
