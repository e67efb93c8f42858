/*
 * Makes CreditCardAnalyzeDocumentsWayoutActivity injectable, under a module whose name differs
 * from the activity's. The module declares the activity's subcomponent, whose factory sits in the
 * class-keyed injector map and builds one subcomponent per injected instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAnalyzeDocumentsWayoutActivity: the CreditCardAnalyzeDocumentsWayoutActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity {
  private CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity() {}

  /**
   * Lookup uses the ClassKey, which is the activity class, not the module name. This method is
   * never called, and a duplicate key for the class fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAnalyzeDocumentsWayoutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects are kept per subcomponent, so each activity instance gets its own.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardAnalyzeDocumentsWayoutActivitySubcomponent extends AndroidInjector<CreditCardAnalyzeDocumentsWayoutActivity> {
    /**
     * create takes the activity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAnalyzeDocumentsWayoutActivity> {}
  }
}
