package br.com.daldadex.sdk.auth_bio.ui.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.sdk.auth_bio.databinding.BiometryTipsItemLayoutBinding
import br.com.daldadex.sdk.auth_bio.utils.extension.setVisible
import com.daldadex.ids.components.extension.resolveAttr

class BiometryTipsAdapter(private val tips: List<BiometryTips>) :
    RecyclerView.Adapter<BiometryTipsAdapter.TipViewHolder>() {

    class TipViewHolder(val binding: BiometryTipsItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TipViewHolder(BiometryTipsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val tip = tips[position]
        with(holder.binding) {
            icProfile.setIcon(root.context.resolveAttr(tip.icon))
            txtTips.text = tip.text
            bioDivider.setVisible(tip.showDivider)
        }
    }

    override fun getItemCount() = tips.size
}
