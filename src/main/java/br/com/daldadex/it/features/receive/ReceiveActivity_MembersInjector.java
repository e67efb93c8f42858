/*
 * Sets the six members a ReceiveActivity uses, five fragments and a ReceiveViewModel, by pulling
 * each from a Provider and writing it straight into the activity's field. The fragments arrive as
 * already-built objects, so the activity receives them rather than constructing them. The
 * ReceiveModule factories in this package produce objects of these same types.
 */
package br.com.daldadex.it.features.receive;

import br.com.daldadex.it.features.receive.link.LinkFragment;
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment;

import com.daldadex.iti.features.receive.presentation.ContactListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no per-activity state, so the injector can be reused
 * across activities.
 */
public final class ReceiveActivity_MembersInjector implements MembersInjector<ReceiveActivity> {
  private final Provider<QrCodeValueFragment> qrCodeValueFragmentProvider;
  private final Provider<PickItiContactFragment> pickItiContactFragmentProvider;
  private final Provider<ContactListFragment> contactListFragmentProvider;
  private final Provider<PermissionContactsFragment> permissionContactsFragmentProvider;
  private final Provider<LinkFragment> linkFragmentProvider;
  private final Provider<ReceiveViewModel> viewModelProvider;

  public ReceiveActivity_MembersInjector(Provider<QrCodeValueFragment> qrCodeValueFragmentProvider,
      Provider<PickItiContactFragment> pickItiContactFragmentProvider,
      Provider<ContactListFragment> contactListFragmentProvider,
      Provider<PermissionContactsFragment> permissionContactsFragmentProvider,
      Provider<LinkFragment> linkFragmentProvider, Provider<ReceiveViewModel> viewModelProvider) {
    this.qrCodeValueFragmentProvider = qrCodeValueFragmentProvider;
    this.pickItiContactFragmentProvider = pickItiContactFragmentProvider;
    this.contactListFragmentProvider = contactListFragmentProvider;
    this.permissionContactsFragmentProvider = permissionContactsFragmentProvider;
    this.linkFragmentProvider = linkFragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReceiveActivity instance) {
    // Fields are filled top to bottom, with each get() called just before its assignment. If one
    // provider throws, the earlier fragments are already set and the later ones, including the
    // view model, stay unset.
    injectQrCodeValueFragment(instance, qrCodeValueFragmentProvider.get());
    injectPickItiContactFragment(instance, pickItiContactFragmentProvider.get());
    injectContactListFragment(instance, contactListFragmentProvider.get());
    injectPermissionContactsFragment(instance, permissionContactsFragmentProvider.get());
    injectLinkFragment(instance, linkFragmentProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must remain
   * non-private and reachable from this package, or this class no longer compiles.
   */
  public static void injectQrCodeValueFragment(ReceiveActivity instance,
      QrCodeValueFragment qrCodeValueFragment) {
    instance.qrCodeValueFragment = qrCodeValueFragment;
  }

  public static void injectPickItiContactFragment(ReceiveActivity instance,
      PickItiContactFragment pickItiContactFragment) {
    instance.pickItiContactFragment = pickItiContactFragment;
  }

  public static void injectContactListFragment(ReceiveActivity instance,
      ContactListFragment contactListFragment) {
    instance.contactListFragment = contactListFragment;
  }

  public static void injectPermissionContactsFragment(ReceiveActivity instance,
      PermissionContactsFragment permissionContactsFragment) {
    instance.permissionContactsFragment = permissionContactsFragment;
  }

  public static void injectLinkFragment(ReceiveActivity instance, LinkFragment linkFragment) {
    instance.linkFragment = linkFragment;
  }

  /**
   * In injectMembers this setter runs last, after all five fragment fields have been written.
   */
  public static void injectViewModel(ReceiveActivity instance, ReceiveViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
