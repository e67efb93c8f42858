/*
 * Gives typed access to a timeline section whose root is a LinearLayout: the timeline view, an
 * action button, a no-movements text and a retry view. bind finds them by id and builds the holder
 * once all four are present. Otherwise it throws, naming the first absent id. getRoot and
 * getLayout share one root.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsHubRetry;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.hub.timeline.IdsHubTimeline;

public final class HubTimelineSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsHubTimeline timeline;

  @NonNull
  public final IdsMainButton timelineButton;

  @NonNull
  public final IdsText timelineNoMovementsText;

  @NonNull
  public final IdsHubRetry timelineRetry;

  /**
   * Private; bind is the only path that creates instances.
   */
  private HubTimelineSectionBinding(@NonNull LinearLayout rootView,
      @NonNull IdsHubTimeline timeline, @NonNull IdsMainButton timelineButton,
      @NonNull IdsText timelineNoMovementsText, @NonNull IdsHubRetry timelineRetry) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.timelineButton = timelineButton;
    this.timelineNoMovementsText = timelineNoMovementsText;
    this.timelineRetry = timelineRetry;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public LinearLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static HubTimelineSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run timeline, button, text, retry. If several children are absent, only the first in
    // this order is reported, so the message may not name every absent view.
    missingId: {
      id = R.id.timeline;
      IdsHubTimeline timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timelineButton;
      IdsMainButton timelineButton = rootView.findViewById(id);
      if (timelineButton == null) {
        break missingId;
      }

      id = R.id.timelineNoMovementsText;
      IdsText timelineNoMovementsText = rootView.findViewById(id);
      if (timelineNoMovementsText == null) {
        break missingId;
      }

      id = R.id.timelineRetry;
      IdsHubRetry timelineRetry = rootView.findViewById(id);
      if (timelineRetry == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new HubTimelineSectionBinding((LinearLayout) rootView, timeline, timelineButton,
          timelineNoMovementsText, timelineRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
