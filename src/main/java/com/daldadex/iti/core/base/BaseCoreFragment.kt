package com.daldadex.iti.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the fragments: inflates [layoutId] and, unless [inject] is false, injects the
 * fragment's members (dagger-android) when it attaches.
 */
abstract class BaseCoreFragment(
    private val layoutId: Int? = null,
    private val inject: Boolean = true
) : Fragment() {

    override fun onAttach(context: Context) {
        if (inject) AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutId?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)
}
