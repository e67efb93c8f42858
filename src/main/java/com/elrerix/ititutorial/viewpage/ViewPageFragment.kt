/*
 * Shows one tutorial page. newInstance stores a ViewPageData in the arguments Bundle. Once the
 * view exists, the fragment reads the data back to fill the image, title and subtitle, then
 * configures accessibility for the title.
 */
package com.elrerix.ititutorial.viewpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.iti.ititutorial.R
import com.elrerix.core.extensions.configureAccessibility

class ViewPageFragment : Fragment() {

    /**
     * The lazy lookup must first run after onCreateView, because view is null before that and a
     * null result would stay cached.
     */
    private val tVTitle: TextView? by lazy {
        view?.findViewById(R.id.tVTitle)
    }

    private val tVSubtitle: TextView? by lazy {
        view?.findViewById(R.id.tVSubtitle)
    }

    private val iVImage: ImageView? by lazy {
        view?.findViewById(R.id.iVImage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        tVTitle?.configureAccessibility(true)
    }

    private fun initData() {
        // The non-null cast throws if the arguments or the extra are missing, so the fragment has
        // to be created through newInstance.
        val safeArgs = arguments?.getSerializable(EXTRA_DATA) as ViewPageData
        iVImage?.setImageResource(safeArgs.refImage)
        tVTitle?.text = getString(safeArgs.refTitle)
        tVSubtitle?.text = getString(safeArgs.refDescription)
    }

    companion object {

        const val EXTRA_DATA = "DATA"

        fun newInstance(pageData: ViewPageData) = ViewPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_DATA, pageData)
            }
        }
    }

}
