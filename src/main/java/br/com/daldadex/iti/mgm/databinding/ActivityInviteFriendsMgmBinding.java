/*
 * Turns the invite-friends screen layout into a typed set of view references. `inflate` builds the
 * view tree from `activity_invite_friends_mgm` and hands its root to `bind`. `bind` resolves nine
 * child views by ID, in a fixed order, and stores them in final fields of a new instance. The
 * shimmer placeholder is wrapped in its own nested binding, so its lookups run inside this one and
 * can also fail it. The constructor is private, so every instance comes from `bind` with all
 * fields set once.
 */
package br.com.daldadex.iti.mgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.mgm.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityInviteFriendsMgmBinding implements ViewBinding {
  /**
   * The view handed to `bind`, cast to `ConstraintLayout`. `getRoot` returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader headerInviteFriendsMgm;

  @NonNull
  public final LottieAnimationView ivMemberGetMemberInviteFriendsMgm;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final IdsFixedButtonLayout idsFblInviteFriendsMgm;

  @NonNull
  public final RecyclerView rvInfoInviteFriendsMgm;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a bare view, so the shimmer's child views are reached through its
   * own fields.
   */
  @NonNull
  public final ShimmerInviteFirendsMgmBinding shimmerInviteFriendMgm;

  /**
   * Parameter order differs from field order, and `bind` passes arguments positionally in this
   * order. For example, the fixed button layout is the fifth argument but is stored in
   * `idsFblInviteFriendsMgm`, so a new view must be placed consistently in both.
   */
  private ActivityInviteFriendsMgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull IdsFixedButtonLayout rvButtonLayout,
      @NonNull LottieAnimationView ivMemberGetMember, @NonNull ConstraintLayout mainContainer,
      @NonNull RecyclerView rvInfo, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerInviteFirendsMgmBinding shimmer) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerInviteFriendsMgm = header;
    this.ivMemberGetMemberInviteFriendsMgm = ivMemberGetMember;
    this.mainContainer = mainContainer;
    // The `rvButtonLayout` parameter, looked up under `ids_fbl_invite_friends_mgm`, feeds this
    // field.
    this.idsFblInviteFriendsMgm = rvButtonLayout;
    this.rvInfoInviteFriendsMgm = rvInfo;
    this.scrollView = scrollView;
    this.shimmerInviteFriendMgm = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root. With attach set to
    // true it would return the parent instead, and `bind` would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_invite_friends_mgm, parent, false);
    // Attaching is done here by hand. When `attachToParent` is true, `parent` must be non-null, or
    // `addView` throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsMgmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // `id` is reassigned just before each lookup, so after any break it still holds the ID that
    // was not found.
    missingId: {
      id = R.id.guideline_end_invite_friends_mgm;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_invite_friends_mgm;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_invite_friends_mgm;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_fbl_invite_friends_mgm;
      IdsFixedButtonLayout rvButtonLayout = rootView.findViewById(id);
      if (rvButtonLayout == null) {
        break missingId;
      }

      id = R.id.iv_member_get_member_invite_friends_mgm;
      LottieAnimationView ivMemberGetMember = rootView.findViewById(id);
      if (ivMemberGetMember == null) {
        break missingId;
      }

      id = R.id.main_container_invite_friends_mgm;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rv_info_invite_friends_mgm;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view_invite_friends_mgm;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_invite_friend_mgm;
      // Fetched as a plain `View` because the nested binding does its own typed lookups inside it.
      View shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }
      // This call can throw its own `NullPointerException` naming a missing shimmer child, before
      // the outer constructor runs. It also requires the shimmer root to be a `ConstraintLayout`.
      ShimmerInviteFirendsMgmBinding binding_shimmer = ShimmerInviteFirendsMgmBinding.bind(shimmer);

      // The cast requires the layout root to be a `ConstraintLayout`; any other root type throws a
      // `ClassCastException` here.
      return new ActivityInviteFriendsMgmBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, header, rvButtonLayout, ivMemberGetMember, mainContainer, rvInfo,
          scrollView, binding_shimmer);
    }
    // `getResourceName` yields the full `package:type/entry` name. If the scroll view were absent,
    // the message would end in `id/scroll_view_invite_friends_mgm`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
