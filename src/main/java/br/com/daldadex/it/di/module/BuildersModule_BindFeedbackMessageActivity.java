/*
 * Gives FeedBackMessageActivity a dagger-android injector: a class-keyed factory entry whose
 * subcomponent is created and used once per instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.feedback.FeedBackMessageActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Only one module may put the FeedBackMessageActivity key into this map; a second contribution
 * under the same key is rejected when Dagger generates code.
 */
@dagger.Module
public abstract class BuildersModule_BindFeedbackMessageActivity {
  private BuildersModule_BindFeedbackMessageActivity() {}

  /** Puts FeedBackMessageActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(FeedBackMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindFeedBackMessageActivityInjectorFactory(
      FeedBackMessageActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface FeedBackMessageActivitySubcomponent extends AndroidInjector<FeedBackMessageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedBackMessageActivity> {}
  }
}
