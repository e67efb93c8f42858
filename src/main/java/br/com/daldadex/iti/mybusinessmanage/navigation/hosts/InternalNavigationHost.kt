package br.com.daldadex.iti.mybusinessmanage.navigation.hosts

import br.com.daldadex.iti.mybusinessmanage.R

/** Screens of this flow; each route is an R.id action (or destination) of my_business_manage_nav_graph. */
enum class InternalNavigationHost(override val segue: String, val route: Int) : NavigationHost {
    MY_BUSINESS_SALES_CANCEL("mybusiness/salescancel", R.id.from_SellingDetails_to_SellingCancellationConfirm),
    MY_BUSINESS_CASHBACK_DETAIL("mybusiness/cashbackdetail", R.id.moveToError),
    MY_BUSINESS_CLASSIFY_PIX_SALE("mybusiness/classifypixsale", R.id.myBusinessClassifyPixSaleBottomSheet),
    MY_BUSINESS_CANCEL_TO_STATEMENT_DETAIL(
        "mybusiness/sellingdetail",
        R.id.my_business_manage_action_sellingcancellationsuccess_to_mybusinesssellingdetailsfragment
    ),
    MY_BUSINESS_STATEMENT_CANCEL_SUCCESS(
        "mybusiness/cancelsuccess",
        R.id.from_SellingCancellationLoading_to_SellingCancellationSuccess
    ),
    /** A charge's delete action (ItemActionVO.Type.DELETE) opens the delete confirmation sheet. */
    MY_BUSINESS_CHARGE_DELETE("DELETE", R.id.myBusinessChargeDeleteBottomSheet)
}
