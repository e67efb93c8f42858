package br.com.daldadex.it.features.receive

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.receive.link.LinkFragment
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment
import br.com.daldadex.it.utils.permission.PermissionListener
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isPermissionGranted
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.presentation.ContactListFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.sdk.customviews.tabviewpager.FragmentVisibleListener
import br.com.daldadex.iti.sdk.customviews.tabviewpager.TabViewPager
import javax.inject.Inject

/**
 * The receive screen: three tabs, the QR code of a value, the payment link and the contacts to charge
 * (the contacts list when contacts v2 is on; else the iti contacts, or the contacts permission first).
 * The QR code info of the account (iti or Pix) is fetched once and read by the value and link tabs.
 * The content is a ConstraintLayout with the header first and the TabViewPager second, as the
 * contacts pages' animation helpers expect.
 */
class ReceiveActivity : BaseActivity(R.layout.activity_receive, true), PermissionListener {

    @Inject
    lateinit var qrCodeValueFragment: QrCodeValueFragment

    @Inject
    lateinit var pickItiContactFragment: PickItiContactFragment

    @Inject
    lateinit var contactListFragment: ContactListFragment

    @Inject
    lateinit var permissionContactsFragment: PermissionContactsFragment

    @Inject
    lateinit var linkFragment: LinkFragment

    @Inject
    lateinit var viewModel: ReceiveViewModel

    /** The account's QR code info; the legacy (iti) one until the answer comes. */
    var qrCodeInfo: QRCodeInfoBO = QRCodeInfoBO()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.qrCodeInfo.observe(this) { state ->
            if (state is StateSuccess) qrCodeInfo = state.data
        }
        viewModel.fetchQRCodeInfo()
        val tabViewPager = findViewById<TabViewPager>(R.id.receiveTabViewPager)
        tabViewPager.viewPager.adapter = pagerAdapter
        tabViewPager.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = notifyVisibility(position)
        })
    }

    private val pagerAdapter by lazy {
        object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 3
            override fun getItem(position: Int): Fragment = when (position) {
                TAB_QR_CODE -> qrCodeValueFragment
                TAB_LINK -> linkFragment
                else -> contactsFragment()
            }
            override fun getItemPosition(item: Any) =
                if (item === permissionContactsFragment || item === pickItiContactFragment) POSITION_NONE else POSITION_UNCHANGED
            override fun getPageTitle(position: Int): CharSequence = getString(TAB_TITLES[position])
        }
    }

    /** Tells the pages that listen whether they are the one shown. */
    private fun notifyVisibility(position: Int) {
        (0 until pagerAdapter.count).map { pagerAdapter.getItem(it) }.forEachIndexed { index, page ->
            if (page is FragmentVisibleListener && page.isAdded) {
                if (index == position) page.onFragmentVisible() else page.onFragmentInvisible()
            }
        }
    }

    private fun contactsFragment(): Fragment = when {
        viewModel.isContactsV2Enabled -> contactListFragment
        isPermissionGranted(Manifest.permission.READ_CONTACTS) -> pickItiContactFragment
        else -> permissionContactsFragment
    }

    /** The contacts permission was answered: the contacts tab shows what it now allows. */
    override fun onPermissionResult(permissionFlag: Int) = pagerAdapter.notifyDataSetChanged()

    companion object {
        const val TAB_QR_CODE = 0
        const val TAB_LINK = 1
        const val TAB_CONTACTS = 2
        private val TAB_TITLES = intArrayOf(R.string.receive_tab_qr_code, R.string.receive_tab_link, R.string.receive_tab_contacts)
    }
}
