/*
 * Lets ContactListFragment receive its injected members through Dagger's Android injection. The
 * fragment's class is the map key, and the value bound to it is the factory of a FeatureScope
 * subcomponent that injects that fragment.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.ContactListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindContactListFragment.ContactListFragmentSubcomponent.class
)
public abstract class ReceiveModule_BindContactListFragment {
  private ReceiveModule_BindContactListFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContactListFragment.class)
  abstract AndroidInjector.Factory<?> bindContactListFragment(
      ContactListFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FeatureScope inside this subcomponent are held once per subcomponent instance.
   */
  @FeatureScope
  @Subcomponent
  public interface ContactListFragmentSubcomponent extends AndroidInjector<ContactListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactListFragment> {
    }
  }
}
