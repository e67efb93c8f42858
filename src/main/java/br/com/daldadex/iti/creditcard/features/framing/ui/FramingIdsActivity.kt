/*
 * Shows a screen with two phone contacts and a continue button, reporting each step to an injected
 * tracker. Picking a contact dials it, going through a CALL_PHONE permission request first when
 * that permission is missing. Continue forwards the string extra to an intent from the injected
 * routes and then closes this screen. Each contact's accessibility hint appends text produced by
 * decryptString, which runs pairs of ints through a 16-round routine using BlockCipher's shared
 * fields under its lock.
 */
package br.com.daldadex.iti.creditcard.features.framing.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyColorAttribute
import br.com.daldadex.iti.creditcard.databinding.ActivityFramingIdsBinding
import br.com.daldadex.iti.creditcard.features.framing.tracker.FramingIdsTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None
import crypto.BlockCipher
import org.koin.android.ext.android.inject

class FramingIdsActivity : BaseActivity() {

	private val tracker by inject<FramingIdsTracker>()
	private val findRoot by inject<CreditCardExternalRoutes>()
	/**
	 * Null when the extra is absent; createIntent is what sets it.
	 */
	private val framingData by lazy { intent.getStringExtra(TAG_BUNDLE_FRAMING_DATA) }
	/**
	 * Inflating also sets the content view, so the first access, made from setupListeners during
	 * onCreate, installs the layout.
	 */
	val binding by lazy { ActivityFramingIdsBinding.inflate(layoutInflater).apply { setContentView(root) } }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		tracker.trackFramingJourney()
		setupListeners()
		setupViews()
	}

	private fun setupListeners() = binding.apply {
		navigationHeader.setOnBackClick(::onBackClick)
		renegotiationButton.setOnClickListener(::onContinueClick)
	}

	private fun onBackClick(view: View) = onBackPressed()

	private fun onContinueClick(view: View) {
		tracker.trackCopyCode()
		// Without the extra the click is only tracked: nothing is started and the screen stays
		// open.
		framingData?.let {
			startActivity(findRoot.getTargetIntent(this, it))
			finish()
		}
	}

	private fun setupViews() {
		applyColorAttribute(R.attr.ids_color_bg_base, true)
		binding.phoneRecyclerView.setAdapter(createActionAdapter())
	}

	/**
	 * Both items use the same int pair, so they append the same decoded text and differ only in
	 * how many chars decryptString keeps.
	 */
	private fun createActionAdapter(): IdsActionListAdapter =
		IdsActionListAdapter(
			dataItem = listOf(
				ActionDataItem(
					data = None(
						label = getString(R.string.framing_ids_phone_capital_number),
						subText = getString(R.string.framing_ids_phone_capital_message),
						false,
						a11yHint = getString(R.string.framing_ids_phone_capital_number) +
							decryptString(applicationInfo.targetSdkVersion - 33, intArrayOf(623963382, 1653602222))
					)
				),
				ActionDataItem(
					data = None(
						label = getString(R.string.framing_ids_phone_general_number),
						subText = getString(R.string.framing_ids_phone_general_message),
						false,
						a11yHint = getString(R.string.framing_ids_phone_general_number) +
							decryptString(TextUtils.indexOf("", "", 0, 0) + 1, intArrayOf(623963382, 1653602222))
					)
				)
			),
			null,
			onClick = ::onPhoneSelected
		)

	/**
	 * The adapter hands back the wrapped DataItemView, and its label is the phone number string.
	 */
	private fun onPhoneSelected(actionDataItem: IdsActionDataItem, position: Int) = placeCall(
		actionDataItem.getDataItemView().label
	)

	/**
	 * The label is matched against the string resources, so a label that equals neither does
	 * nothing, and if both resources held the same text the capital branch would win.
	 */
	private fun placeCall(number: String?) {
		when (number) {
			getString(R.string.framing_ids_phone_capital_number) -> {
				tracker.trackSimulateRenegotiation()
				dialWithPermission(number, REQUEST_CODE_CAPITAL)
			}
			getString(R.string.framing_ids_phone_general_number) -> {
				tracker.trackPhoneOtherClick()
				dialWithPermission(number, REQUEST_CODE_GENERAL)
			}
		}
	}

	/**
	 * The number isn't carried through the permission request, so the request code maps back to
	 * it. The current permission state is checked rather than grantResults, so a refusal simply
	 * dials nothing.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (ContextCompat.checkSelfPermission(
				this,
				Manifest.permission.CALL_PHONE
			) == PackageManager.PERMISSION_GRANTED
		) {
			when (requestCode) {
				REQUEST_CODE_CAPITAL -> dialNumber(getString(R.string.framing_ids_phone_capital_number))
				REQUEST_CODE_GENERAL -> dialNumber(getString(R.string.framing_ids_phone_general_number))
			}
		}
	}

	private fun dialWithPermission(number: String?, requestCode: Int) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
			ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), requestCode)
		else
			dialNumber(number)
	}

	private fun dialNumber(number: String?) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)))

	companion object {
		private const val TAG_BUNDLE_FRAMING_DATA = "BUNDLE_FRAMING_DATA"
		// Two distinct codes let onRequestPermissionsResult tell the two numbers apart.
		private const val REQUEST_CODE_CAPITAL = 1234
		private const val REQUEST_CODE_GENERAL = 4321

		// 18 keys: entries 0 to 15 are used one per round, and 16 and 17 are applied after the
		// last round.
		private val cipherKeys = intArrayOf(
			-399770131, 1569482357, -11732856, 1717485983, 1281183925, 320851096, 1093087374,
			-1798480032, 1221094372, -148753527, -227829070, -1467823085, 261153193, 1488348264, -1907766087,
			-299001546, -354616067, 556290330
		)

		fun createIntent(context: Context, tag: String) = Intent(context, FramingIdsActivity::class.java).apply {
			putExtra(TAG_BUNDLE_FRAMING_DATA, tag)
		}

		// Decodes an encrypted string constant, keeping its first [length] chars.
		private fun decryptString(length: Int, data: IntArray): String {
			// index, left and right live in BlockCipher and are shared, so the lock keeps
			// concurrent calls from corrupting each other's state.
			synchronized(BlockCipher.lock) {
				val block = CharArray(4)
				// Each input int yields two chars, its high and low 16 bits, so a two-int array
				// gives four chars.
				val output = CharArray(data.size shl 1)
				// reorderKeys works on this per-call copy, so cipherKeys itself is never passed to
				// it.
				val keys = cipherKeys.clone()
				BlockCipher.index = 0
				// Advances two ints per pass, one 64-bit block; a two-int array is a single pass.
				while (BlockCipher.index < data.size) {
					block[0] = (data[BlockCipher.index] shr 16).toChar()
					block[1] = data[BlockCipher.index].toChar()
					block[2] = (data[BlockCipher.index + 1] shr 16).toChar()
					block[3] = data[BlockCipher.index + 1].toChar()
					BlockCipher.left = (block[0].code shl 16) + block[1].code
					BlockCipher.right = (block[2].code shl 16) + block[3].code
					BlockCipher.reorderKeys(keys)
					// Each round xors the left half with that round's key, mixes roundFunction of
					// it into the right half, then swaps the halves.
					for (round in 0 until 16) {
						BlockCipher.left = BlockCipher.left xor keys[round]
						BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) xor BlockCipher.right
						val swap = BlockCipher.left
						BlockCipher.left = BlockCipher.right
						BlockCipher.right = swap
					}
					// Undoes the swap from the final round before keys 16 and 17 are applied.
					val swap = BlockCipher.left
					BlockCipher.left = BlockCipher.right
					BlockCipher.right = swap
					BlockCipher.right = swap xor keys[16]
					BlockCipher.left = BlockCipher.left xor keys[17]
					block[0] = (BlockCipher.left ushr 16).toChar()
					block[1] = BlockCipher.left.toChar()
					block[2] = (BlockCipher.right ushr 16).toChar()
					block[3] = BlockCipher.right.toChar()
					BlockCipher.reorderKeys(keys)
					output[BlockCipher.index shl 1] = block[0]
					output[(BlockCipher.index shl 1) + 1] = block[1]
					output[(BlockCipher.index shl 1) + 2] = block[2]
					output[(BlockCipher.index shl 1) + 3] = block[3]
					BlockCipher.index += 2
				}
				// length must be at most twice data.size, or the String constructor throws.
				return String(output, 0, length)
			}
		}

		// Adapts a DataItemView to the interface the action list adapter expects.
		data class ActionDataItem(
			val data: DataItemView
		) : IdsActionDataItem {
			override fun getDataItemView(): DataItemView = data
		}
	}
}
