package br.com.daldadex.iti.migration.presentation.lps.adapters.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationCloseDoorHeaderSectionBinding
import br.com.daldadex.iti.migration.domain.vo.LpsHeaderSectionVO
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.StepsAdapter

/**
 * Adapter responsável por renderizar a seção de cabeçalho
 * dentro do RecyclerView principal da LPS.
 *
 * A estrutura visual deste bloco inclui:
 *
 * - título principal
 * - descrição da seção
 * - lista de passos (`steps`) exibidos por um `StepsAdapter`
 *
 * ------------------------------------------------------------------
 * FLUXO DE RENDERIZAÇÃO
 * ------------------------------------------------------------------
 *
 * HeaderAdapter
 *        ↓
 * ViewHolder
 *        ↓
 * StepsAdapter
 *
 * ------------------------------------------------------------------
 * CARACTERÍSTICAS DESTE ADAPTER
 * ------------------------------------------------------------------
 *
 * - Renderiza apenas uma seção
 * - Integra com o `StepsAdapter` para renderizar a lista de passos
 *
 * @param section objeto que contém os dados da seção exibida.
 * @param onActionClick callback repassado ao `StepsAdapter`.
 */
class HeaderAdapter(
    private val section: LpsHeaderSectionVO,
    private val onActionClick: ((String) -> Unit)?
) : RecyclerView.Adapter<HeaderAdapter.CloseDorStepsViewHolder>() {


    // ---------------------------------------------------------------------
    // VIEW HOLDER
    // ---------------------------------------------------------------------

    /**
     * ViewHolder responsável por exibir o bloco de cabeçalho.
     *
     * Ele é responsável por:
     *
     * - preencher título e descrição
     * - renderizar a lista de passos
     * - delegar a renderização dos passos ao `StepsAdapter`
     */
    inner class CloseDorStepsViewHolder(
        private val binding: ItiMigrationCloseDoorHeaderSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Faz o bind dos dados da seção na interface.
         *
         * Fluxo de renderização:
         *
         * 1. Define título da seção
         * 2. Define descrição
         * 3. Configura o RecyclerView interno
         * 4. Cria o `StepsAdapter`
         * 5. Vincula a lista de passos ao RecyclerView
         *
         * @param section dados da seção.
         */
        fun bindSection(section: LpsHeaderSectionVO) {

            // Título principal da seção
            binding.titleText.text = section.title

            // Descrição explicativa
            binding.subtitleText.text = section.description

            // Configuração do RecyclerView que contém os passos
            binding.recyclerView.apply {

                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )

                adapter = StepsAdapter(
                    steps = section.steps,
                    onActionClickListener = onActionClick
                )
            }
        }
    }


    // ---------------------------------------------------------------------
    // CRIAÇÃO DO VIEW HOLDER
    // ---------------------------------------------------------------------

    /**
     * Cria o `ViewHolder` responsável por renderizar a seção.
     *
     * @param parent container onde o item será inserido.
     * @param viewType tipo da view (não utilizado neste adapter).
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CloseDorStepsViewHolder {

        val binding = ItiMigrationCloseDoorHeaderSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CloseDorStepsViewHolder(binding)
    }


    // ---------------------------------------------------------------------
    // BIND DOS DADOS
    // ---------------------------------------------------------------------

    /**
     * Faz o bind da seção no ViewHolder.
     *
     * @param holder ViewHolder que renderiza a seção.
     * @param position posição do item na lista.
     */
    override fun onBindViewHolder(holder: CloseDorStepsViewHolder, position: Int) {

        holder.bindSection(section)
    }


    // ---------------------------------------------------------------------
    // CONTADOR DE ITENS
    // ---------------------------------------------------------------------

    /**
     * Retorna a quantidade de itens do RecyclerView.
     *
     * Como cada instância do adapter representa **uma única seção**,
     * este método retorna sempre **1 item**.
     */
    override fun getItemCount(): Int = 1
}
