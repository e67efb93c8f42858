/*
 * Shows the refer-a-friend screen when the session feature flag allows it, and otherwise opens the
 * error screen and closes. Once the flag passes, the configuration object is loaded and the setup
 * steps fill the header, animation, info list and button from it, swap the shimmer for the content
 * and wire up the clicks. The help icon opens a deeplink, and the primary button sends a share
 * intent through a chooser. The share intent's type comes from a companion routine that
 * XOR-decodes characters from a fixed table under a shared lock.
 */
package br.com.daldadex.iti.mgm.presentation.invitefriends

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mgm.R
import br.com.daldadex.iti.mgm.databinding.ActivityInviteFriendsMgmBinding
import br.com.daldadex.iti.mgm.domain.invitefriends.entity.ConfigMgmBO
import br.com.daldadex.iti.mgm.presentation.base.BaseMgmActivity
import br.com.daldadex.iti.mgm.presentation.common.error.MgmErrorActivity
import br.com.daldadex.iti.mgm.presentation.invitefriends.analytics.InviteFriendsActivityAnalytics
import br.com.daldadex.iti.mgm.presentation.invitefriends.util.HandleMgmCustomBO
import br.com.daldadex.iti.mgm.session.MgmSessionUtil
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.model.Icon
import crypto.DecodeState2
import org.koin.android.ext.android.inject

class InviteFriendsActivity(
    layout: Int? = null
) : BaseMgmActivity(layout) {

    /**
     * Lazy, so the layout is inflated only when the flag check passes and the binding is first
     * used.
     */
    private val binding by lazy { ActivityInviteFriendsMgmBinding.inflate(layoutInflater) }
    private val analytics: InviteFriendsActivityAnalytics by inject()
    private val sessionUtil:MgmSessionUtil by inject()
    /**
     * Must be set by loadCustomBO before setupViews reads it, or reading it throws an
     * uninitialized-property error.
     */
    private lateinit var mgmCustomBO: ConfigMgmBO

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        checkFeatureAndSetup()
    }

    private fun checkFeatureAndSetup() {
        // When this is false, no content view is set and no screen view is tracked.
        val featAccess = sessionUtil.isFeatureEnabled("feat_refer_a_friend")
        if (!featAccess) {
            ContextCompat.startActivity(this, Intent(this, MgmErrorActivity::class.java), null)
            finish()
        } else {
            // Order matters: loadCustomBO runs before setupViews because every setup step reads
            // mgmCustomBO.
            setContentView(binding.root)
            analytics.trackScreenView()
            loadCustomBO()
            setupViews()
            setupContentDescription()
        }
    }

    override fun onBackPressed() {
        analytics.trackBackClick()
        // When this activity is the only one in its task, going back would leave the app, so it
        // opens home and finishes instead.
        if (isTaskRoot) {
            navigateToHome()
            finish()
            return
        }
        super.onBackPressed()
    }

    private fun setupViews() {
        setupHeader()
        startAnimation()
        setInfoList()
        setupButtonText()
        updateVisibility()
        setupHeaderClick()
        setupPrimaryButton()
    }

    private fun setupHeader() {
        binding.headerInviteFriendsMgm.setTitleLarge(mgmCustomBO.header.title)
    }

    private fun startAnimation() = with(binding.ivMemberGetMemberInviteFriendsMgm) {
        setAnimation(R.raw.member_get_member_on_light)
        playAnimation()
    }

    private fun loadCustomBO() {
        mgmCustomBO = HandleMgmCustomBO(this).getCustomBO()
    }

    private fun setInfoList() {
        // Every row except the last gets a divider: with three items, indexes 0 and 1 show one and
        // index 2 does not.
        binding.rvInfoInviteFriendsMgm.adapter = IdsSimpleListAdapter(
            mgmCustomBO.infoList.mapIndexed { index, secundaryContentBO ->
                Icon(
                    label = secundaryContentBO.text,
                    dividerVisible = index != mgmCustomBO.infoList.size - 1,
                    onBinding = { icon ->
                        icon.icon = secundaryContentBO.icon
                        icon.idsStyle = com.daldadex.ids.components.icon.R.style.Ids_Icon_Default_Primary_Base_Medium
                    }
                )
            }
        )
    }

    private fun setupButtonText() {
        binding.idsFblInviteFriendsMgm.setPrimaryText(mgmCustomBO.button.title)
    }

    /**
     * Hides the loading shimmer and shows the real views once the content is bound.
     */
    private fun updateVisibility() {
        binding.shimmerInviteFriendMgm.root.gone()
        binding.ivMemberGetMemberInviteFriendsMgm.visible()
        binding.rvInfoInviteFriendsMgm.visible()
        binding.idsFblInviteFriendsMgm.visible()
        binding.headerInviteFriendsMgm.visible()
    }

    private fun setupHeaderClick() {
        binding.headerInviteFriendsMgm.setFirstIconClick {
            analytics.trackHelpClick()
            // The help icon opens the FAQ route through the base activity's external routes.
            val intent = externalRoutes().deeplinkIntent(
                this,
                getString(R.string.deeplink_iti_faq)
            )
            startActivity(intent)
        }
    }

    private fun setupPrimaryButton() {
        binding.idsFblInviteFriendsMgm.setPrimaryButtonOnClickListener {
            analytics.trackInviteClick()
            shareInvite()
        }
    }

    private fun shareInvite() {
        val stringInviteFriendsContentDescription =
            getString(R.string.invite_friends_content_description)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The sign of this value becomes the decode key: positive gives 1, zero gives 0 and
            // negative gives -1, each converted to a char.
            val complexToFloat = TypedValue.complexToFloat(0)
            // The length comes from the target SDK minus 24, and the table offset is the scroll
            // bar fade duration shifted right by 16 bits.
            type = decryptString(
                applicationInfo.targetSdkVersion - 24,
                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            ).intern()
            putExtra(Intent.EXTRA_TEXT, stringInviteFriendsContentDescription)
        }
        val stringInviteTitle = getString(R.string.title_dialog_invite_friends)
        // Wrapping the send intent in a chooser lets the user pick the target app under the dialog
        // title.
        val shareIntent = Intent.createChooser(intent, stringInviteTitle)
        startActivity(shareIntent)
    }

    private fun setupContentDescription() {
        binding.headerInviteFriendsMgm.setFirstIconContentDescription(getString(R.string.text_help_invite_friends_mgm))
    }

    companion object {
        private fun decryptString(length: Int, seed: Int, key: Char): String {
            // The loop index lives in shared DecodeState2 state, so the lock stops concurrent
            // callers from moving each other's index.
            synchronized(DecodeState2.lock) {
                val decodedChars = CharArray(length)
                DecodeState2.index = 0
                // At index i the result is table[i + seed] XOR (i * xorKey) XOR key. Only the low
                // 16 bits survive the Int and Char conversion. At i = 0 the product is 0, so only
                // the key applies.
                while (DecodeState2.index < length) {
                    // XOR entre o caractere codificado, o índice multiplicado pela chave e o caractere de chave
                    decodedChars[DecodeState2.index] = (encodedChars[DecodeState2.index + seed].code.toLong()
                        .xor(DecodeState2.index.toLong() * xorKey).xor(key.code.toLong()).toInt().toChar())
                    DecodeState2.index++
                }
                return String(decodedChars)
            }
        }

        /**
         * Decoding reads from index seed up to seed + length - 1, so that range must stay within
         * this table.
         */
        private val encodedChars = charArrayOf('t', '\u393f', '\u72cc', '\uac7a', '\ue547', '\u1eb2', '\u5870', '\u9117', '\ucab9', '\u0444')
        private const val xorKey = 898095959934056794L
    }
}
