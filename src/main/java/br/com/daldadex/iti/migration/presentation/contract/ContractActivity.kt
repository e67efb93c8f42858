/*
 * Shows a contract document and lets the user accept it, moving to another screen according to the
 * result. `setUpContent` reads the `TYPE` extra, starts two flow collectors and asks the view
 * model for the document. The contract-state collector drives the loading dialog, renders the
 * header and terms into one list, or navigates away when the contract is already accepted. The
 * accept-state collector reacts to the request sent by the fixed button. Error branches delegate
 * to `showErrorMessage`, with retries routed through `navigation.handleErrorAction`. Navigation
 * targets are built at run time by the companion's string decoders, each serialized on its own
 * shared-state lock.
 */
package br.com.daldadex.iti.migration.presentation.contract

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.migration.analytics.ContractAnalytics
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityContractBinding
import br.com.daldadex.iti.migration.domain.vo.ContractVO
import br.com.daldadex.iti.migration.navigation.ContractNavigation
import br.com.daldadex.iti.migration.presentation.commons.LoadingDialog
import br.com.daldadex.iti.migration.presentation.contract.state.ContractAcceptUiState
import br.com.daldadex.iti.migration.presentation.contract.state.ContractUiState
import br.com.daldadex.iti.migration.utils.BaseActivity
import com.daldadex.ids.components.extension.applyVisibility
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import crypto.BlockCipherState
import crypto.StreamCipherState
import crypto.TableCipherState
import crypto.XorCipherState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class ContractActivity : BaseActivity<ViewBinding>() {

    private val viewModel: ContractViewModel by viewModel()
    /**
     * Koin resolves this lazily on first use and passes the activity itself as the parameter.
     */
    private val navigation: ContractNavigation by inject { parametersOf(this) }
    /**
     * Stays null when there are no extras or no `TYPE` key; the same value is sent both for the
     * first request and for the retry at 135.
     */
    private var contractType: String? = null
    private val analytics: ContractAnalytics by inject()
    /**
     * Built on first use; `dismiss` is called from several branches, so the first access may be a
     * dismiss.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * The concrete binding is returned as plain `ViewBinding`, which is why 113 has to cast it
     * back.
     */
    override fun getViewBinding(): ViewBinding = inflateBinding()

    fun inflateBinding(): ItiMigrationActivityContractBinding =
        ItiMigrationActivityContractBinding.inflate(layoutInflater)

    override fun setUpContent() {

        with(this.intent.extras) {
            // Only assigns when the extra is present, so a missing key leaves `contractType` at
            // its current value.
            this?.getString("TYPE")?.let { this@ContractActivity.contractType = it }
        }

        setupObserves()
        viewModel.getDocument(contractType)
    }

    private fun setupObserves() {

        lifecycleScope.launch {
            // The block starts once the lifecycle reaches CREATED and is cancelled when it falls
            // below that state. The two collectors get separate coroutines because `collect`
            // suspends, so run one after the other the second would not start until the first flow
            // completed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { observerGetContractState() }
                launch { observerAcceptContractState() }
            }
        }
    }

    private suspend fun observerAcceptContractState() {

        // On an error, the first callback navigates to a decoded destination and the second hands
        // the chosen action to `handleErrorAction`, whose retry sends the acceptance again.
        viewModel.getAcceptContractState().collect { state ->

            if (state is ContractAcceptUiState.Error) {

                loadingDialog.dismiss()
                showErrorMessage(
                    state.state,
                    {
                        navigation.navigateTo(
                            decryptStream(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 44434).toChar(),
                                charArrayOf(),
                                charArrayOf(),
                                charArrayOf(),
                                TextUtils.getCapsMode("", 0, 0)
                            ).intern()
                        )
                    },
                    { action ->

                        navigation.handleErrorAction(action) {
                            viewModel.acceptContract()
                        }

                    },
                )
            } else if (state == ContractAcceptUiState.Loading) {
                // `launchWhenResumed` holds back `show` until the activity is resumed, so no
                // dialog is opened while the screen is in the background.
                lifecycleScope.launchWhenResumed { loadingDialog.show() }
            } else if (state == ContractAcceptUiState.Success) {
                loadingDialog.dismiss()
                // The decoded route is interned with `String.intern`, which returns the pooled
                // instance equal to it.
                navigation.navigateTo(
                    decryptTable(byteArrayOf(), 127 - KeyEvent.keyCodeFromString(""), null, null).intern()
                )
            }

        }
    }

    private suspend fun observerGetContractState() {

        // Emissions are checked in this order: Loading, Success, SuccessContractAlreadyAccepted,
        // Error; any other state is ignored.
        viewModel.getContract().collect { state ->

            if (state == ContractUiState.Loading) {
                lifecycleScope.launchWhenResumed { loadingDialog.show() }
            } else if (state is ContractUiState.Success) {

                (binding as ItiMigrationActivityContractBinding?)?.let { binding ->
                    handlerContractSuccess(binding, state.contractVO)
                }
            } else if (state == ContractUiState.SuccessContractAlreadyAccepted) {

                loadingDialog.dismiss()
                // A contract that was already accepted is not rendered; the screen goes straight
                // to the decoded destination.
                navigation.navigateTo(
                    decryptBlock(TextUtils.lastIndexOf("", '0') + 5, intArrayOf(-31568831, -606497381)).intern()
                )
            } else if (state is ContractUiState.Error) {

                loadingDialog.dismiss()
                showErrorMessage(
                    state.state,
                    {
                        navigation.navigateTo(
                            decryptXor((ViewConfiguration.getEdgeSlop() shr 16) + 22871, charArrayOf()).intern()
                        )
                    },
                    { action ->

                        navigation.handleErrorAction(action) {
                            // Retrying asks for the document again with the same `contractType`
                            // read at start-up.
                            viewModel.getDocument(contractType)
                        }

                    },
                )

            }
        }
    }

    /**
     * A null label shows the header and hides the button layout. A non-empty label hides the
     * header and shows the button. An empty label shows both the header and a button with empty
     * text, because `let` runs for any non-null value.
     */
    private fun handlerContractSuccess(binding: ItiMigrationActivityContractBinding, vo: ContractVO) {

        analytics.trackScreenView()
        binding.itiMigrationContractHeader.applyVisibility(vo.buttonText == null || vo.buttonText?.isEmpty() == true)
        binding.recyclerView.visible()

        // Adapters are listed in the order they are added, so the header rows come before the
        // terms rows in one scrolling list.
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(
            ContractHeaderAdapter(
                title = vo.title,
                subtitle = vo.subtitle,
                information = vo.information
            )
        )

        concatAdapter.addAdapter(
            ContractAdapter(
                contract = vo.terms
            )
        )
        binding.recyclerView.adapter = concatAdapter

        vo.buttonText?.let { label ->
            binding.itiMigrationContractFixedButtonLayout.apply {
                visible()
                primaryButton.text = label
                // Tapping does not navigate here; the outcome arrives through the accept-state
                // collector.
                primaryButton.setOnClickListener { viewModel.acceptContract() }
            }
        } ?: run { binding.itiMigrationContractFixedButtonLayout.gone() }
        // Hides the dialog opened by the Loading state once the list is ready.
        loadingDialog.dismiss()
    }

    companion object {
        /**
         * Copied on every `decryptBlock` call, so changes made by `transformKeys` never reach
         * later calls.
         */
        private val blockKeys = intArrayOf()

        /**
         * These three values are XORed into every output char of `decryptStream`.
         */
        private val streamCharKey = '\u8888'
        private val streamIntKey = 0
        private val streamLongKey = 0L

        private val tableChars = charArrayOf()
        /**
         * Subtracted from every table lookup in `decryptTable`.
         */
        private val tableDelta = 66
        /**
         * These flags pick the input array `decryptTable` reads, with bytes tried first.
         */
        private val tableUsesBytes = true
        private val tableUsesChars = true

        /**
         * Only the low 16 bits affect a result, because each XOR result is cut down to a `Char`.
         */
        private val xorLongKey = -8686557698750932333L

        // Decodes an obfuscated string with a 16-round Feistel block cipher.
        private fun decryptBlock(length: Int, data: IntArray): String =
            synchronized(BlockCipherState.lock) {
                // The lock is needed because index, left and right live in shared
                // `BlockCipherState`; concurrent calls would overwrite each other's progress. Each
                // pair of ints forms a 64-bit block of four 16-bit chars. Example: 2 ints give 4
                // output chars, and `length` 3 keeps the first 3. `data.size` must be even, since
                // 202 reads `index + 1`.
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                val keys = blockKeys.clone()
                BlockCipherState.index = 0
                while (BlockCipherState.index < data.size) {
                    block[0] = (data[BlockCipherState.index] shr 16).toChar()
                    block[1] = data[BlockCipherState.index].toChar()
                    block[2] = (data[BlockCipherState.index + 1] shr 16).toChar()
                    block[3] = data[BlockCipherState.index + 1].toChar()
                    BlockCipherState.left = (block[0].code shl 16) + block[1].code
                    BlockCipherState.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.transformKeys(keys)
                    // Each round XORs a round key into left, mixes `round(left)` into right, and
                    // then swaps the halves. The key array needs at least 18 entries, because 16
                    // are used here and two more below.
                    for (step in 0 until 16) {
                        BlockCipherState.left = BlockCipherState.left xor keys[step]
                        BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) xor BlockCipherState.right
                        val swap = BlockCipherState.left
                        BlockCipherState.left = BlockCipherState.right
                        BlockCipherState.right = swap
                    }
                    // The last swap is undone before keys 16 and 17 are XORed into the halves.
                    val last = BlockCipherState.left
                    BlockCipherState.left = BlockCipherState.right
                    BlockCipherState.right = last
                    BlockCipherState.right = last xor keys[16]
                    BlockCipherState.left = BlockCipherState.left xor keys[17]
                    block[0] = (BlockCipherState.left ushr 16).toChar()
                    block[1] = BlockCipherState.left.toChar()
                    block[2] = (BlockCipherState.right ushr 16).toChar()
                    block[3] = BlockCipherState.right.toChar()
                    BlockCipherState.transformKeys(keys)
                    // Block k fills chars `2k` to `2k + 3`, because `index` advances by 2 per
                    // block.
                    output[BlockCipherState.index shl 1] = block[0]
                    output[(BlockCipherState.index shl 1) + 1] = block[1]
                    output[(BlockCipherState.index shl 1) + 2] = block[2]
                    output[(BlockCipherState.index shl 1) + 3] = block[3]
                    BlockCipherState.index += 2
                }
                String(output, 0, length)
            }

        // Decodes an obfuscated string with a linear congruential key stream.
        private fun decryptStream(seed: Char, first: CharArray, second: CharArray, data: CharArray, shift: Int): String =
            synchronized(StreamCipherState.lock) {
                // The inputs are cloned so the caller's arrays are never changed. Both arrays need
                // at least four chars, since indexes run mod 4.
                val state = first.clone()
                val carry = second.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] += shift
                val length = data.size
                val output = CharArray(length)
                StreamCipherState.index = 0
                while (StreamCipherState.index < length) {
                    val next = (StreamCipherState.index + 2) % 4
                    val target = (StreamCipherState.index + 3) % 4
                    // Multiply-with-carry step. Example: at index 0, `next` is 2 and `target` is
                    // 3; with `state[0] = 2` and `carry[2] = 1`, current is `(65436 + 1) % 65535 =
                    // 65437`.
                    StreamCipherState.current =
                        ((state[StreamCipherState.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    carry[target] = ((state[target].code * 32718 + carry[next].code) / 65535).toChar()
                    state[target] = StreamCipherState.current
                    // The widened XOR is cut back to 16 bits by `toInt().toChar()`.
                    output[StreamCipherState.index] = (state[target].code.toLong() xor
                        data[StreamCipherState.index].code.toLong() xor
                        streamLongKey xor
                        streamIntKey.toLong() xor
                        streamCharKey.code.toLong()).toInt().toChar()
                    StreamCipherState.index++
                }
                String(output)
            }

        // Decodes an obfuscated string through a character lookup table, reading the input backwards.
        private fun decryptTable(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            synchronized(TableCipherState.lock) {
                val table = tableChars
                val delta = tableDelta
                if (tableUsesBytes) {
                    TableCipherState.length = bytes.size
                    // Output is filled from the input's end backwards. Example: bytes `[5, 9]`
                    // with offset 3 look up `table[12]` and then `table[8]`. Signed bytes rely on
                    // `offset` to keep indexes non-negative.
                    val output = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        output[TableCipherState.index] =
                            (table[bytes[TableCipherState.length - 1 - TableCipherState.index] + offset].code - delta).toChar()
                        TableCipherState.index++
                    }
                    return String(output)
                }
                if (tableUsesChars) {
                    // `!!` throws when this branch runs with a null array; the same holds for
                    // `ints` at 287.
                    val source = chars!!
                    TableCipherState.length = source.size
                    val output = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        output[TableCipherState.index] =
                            (table[source[TableCipherState.length - 1 - TableCipherState.index].code - offset].code - delta).toChar()
                        TableCipherState.index++
                    }
                    return String(output)
                }
                val source = ints!!
                TableCipherState.length = source.size
                val output = CharArray(TableCipherState.length)
                TableCipherState.index = 0
                while (TableCipherState.index < TableCipherState.length) {
                    output[TableCipherState.index] =
                        (table[source[TableCipherState.length - 1 - TableCipherState.index] - offset].code - delta).toChar()
                    TableCipherState.index++
                }
                return String(output)
            }
        }

        // Decodes an obfuscated string with a position-dependent xor.
        private fun decryptXor(key: Int, data: CharArray): String =
            synchronized(XorCipherState.lock) {
                // The key is stored in shared state, so it has to be set inside the lock.
                XorCipherState.key = key
                val output = CharArray(data.size)
                XorCipherState.index = 0
                while (XorCipherState.index < data.size) {
                    // Position i is XORed with `i * key` and the long key. Example: at i = 0 only
                    // the long key applies; at i = 2 with key 3, a further 6 is XORed in.
                    output[XorCipherState.index] = (data[XorCipherState.index].code.toLong() xor
                        (XorCipherState.index * XorCipherState.key).toLong() xor
                        xorLongKey).toInt().toChar()
                    XorCipherState.index++
                }
                String(output)
            }
    }
}
