package br.com.daldadex.iti.pixhub.presentation.hub.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.pixhub.R

/** Tells a user without keys that receiving by pix needs one; its button hands on to the [ReceiveByPixListener] activity. */
class AdviseReceivePixWithNoKeysDialog : DialogFragment() {

    interface ReceiveByPixListener {
        fun onReceiveByPix()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pix_hub_dialog_receive_pix_with_no_keys, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btReceiveByPix).setOnClickListener {
            (activity as? ReceiveByPixListener)?.onReceiveByPix()
            dismiss()
        }
    }
}
