/*
 * Lets dagger-android inject PrepaidCardPhysicalSuccessActivity. The factory of the nested
 * subcomponent is bound as the map entry for that activity class, and the subcomponent injects one
 * activity instance each time it is created.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardPhysicalSuccessActivity: the PrepaidCardPhysicalSuccessActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardPhysicalSuccessActivity {
  /**
   * A private constructor blocks instantiation; Dagger only reads the annotations and the abstract
   * method of this holder.
   */
  private PrepaidModule_BindPrepaidCardPhysicalSuccessActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidCardPhysicalSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidCardPhysicalSuccessActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidCardPhysicalSuccessActivitySubcomponent extends AndroidInjector<PrepaidCardPhysicalSuccessActivity> {
    /**
     * Dagger implements this factory, and its create receives the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidCardPhysicalSuccessActivity> {}
  }
}
