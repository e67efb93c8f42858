package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import android.view.View
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationBannerActionWhiteBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.loadDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.disableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

/**
 * ViewHolder responsável por renderizar um banner de ação com fundo branco.
 *
 * Ele representa um card com:
 *
 * - título
 * - descrição
 * - ícone customizado
 * - ícone de ação
 *
 * O banner pode executar uma ação configurada via `action`.
 *
 * ------------------------------------------------------------------
 * FLUXO DE BIND
 * ------------------------------------------------------------------
 *
 * updateAccessibility()
 *      ↓
 * título
 * descrição
 * ícone
 * ação
 *
 */
class WhiteOutlineCardViewholder(
    private val binding: ItiMigrationBannerActionWhiteBinding
) : BaseViewHolder(binding.root) {

    /**
     * Atualiza as configurações de acessibilidade do banner.
     *
     * Regras aplicadas:
     *
     * 1. Se o banner possui **ação**:
     *    - cria uma descrição combinando título e descrição
     *    - habilita o elemento para o TalkBack
     *
     * 2. Caso contrário:
     *    - o item não participa da navegação acessível
     *    - com título e descrição, a acessibilidade do título é desabilitada;
     *      senão, ela é configurada no título
     */
    private fun updateAccessibility(
        binding: ItiMigrationBannerActionWhiteBinding,
        data: LpsBannerVO
    ) {
        if (!data.action.isNullOrEmpty()) {
            // Banner interativo
            itemView.contentDescription = binding.root.context.getString(
                R.string.iti_migration_accessibility_title_and_subtitle,
                data.title,
                data.description
            )

            itemView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES

            itemView.enableAccessibility()

        } else {
            // Banner apenas informativo
            if (!data.title.isNullOrEmpty() && !data.description.isNullOrEmpty()) {

                itemView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO

                binding.itiMigrationBannerActionWhiteIdsTextTitle.disableAccessibility()
                return
            }

            itemView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            binding.itiMigrationBannerActionWhiteIdsTextTitle.configureAccessibility(false)
        }
    }

    /**
     * Realiza o bind completo do banner.
     *
     * Fluxo de renderização:
     *
     * 1. Atualiza acessibilidade
     * 2. Preenche título
     * 3. Preenche descrição
     * 4. Aplica ícone dinâmico
     * 5. Configura ação de clique
     *
     * @param data dados do banner LPS
     * @param onActionClick callback executado quando o usuário clica no card
     */
    override fun bind(
        data: LpsBannerVO,
        onActionClick: ((String) -> Unit)?,
        onImpression: ((String, String) -> Unit)?
    ) {
        updateAccessibility(binding, data)

        /**
         * Título
         */
        data.title?.let {
            binding.itiMigrationBannerActionWhiteIdsTextTitle.text = it
            binding.itiMigrationBannerActionWhiteIdsTextTitle.show()
        } ?: binding.itiMigrationBannerActionWhiteIdsTextTitle.hide()

        /**
         * Descrição
         */
        data.description?.let {
            binding.itiMigrationBannerActionWhiteIdsTextDescription.text = it
            binding.itiMigrationBannerActionWhiteIdsTextDescription.show()
        } ?: binding.itiMigrationBannerActionWhiteIdsTextDescription.hide()

        /**
         * Ícone dinâmico
         *
         * Sem drawable encontrado, a imagem fica vazia.
         */
        binding.imageView.setImageDrawable(data.icon?.let { loadDrawable(binding.root.context, it) })

        /**
         * Configuração da ação
         */
        data.action?.let { action ->

            binding.root.isClickable = true

            binding.itiMigrationBannerActionWhiteIdsIcon.show()

            itemView.setOnClickListener {
                onActionClick?.invoke(action)
            }

        } ?: run {

            /**
             * Banner informativo
             */
            binding.root.isClickable = false

            binding.itiMigrationBannerActionWhiteIdsIcon.hide()
        }
    }
}
