/*
 * Holds direct references to the delivery address screen's views so callers skip repeated lookups.
 * The private constructor finds every view once with findViewById on the inflated LinearLayout
 * root. The static inflate and bind methods are the only ways to build an instance.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.multiplecard.R;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.inputTextField.IdsInputTextField;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** Binding of activity_delivery_address: the header, the address fields and the button layout. */
public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @Nullable
  public final IdsFixedButtonLayout buttons;
  @Nullable
  public final IdsNavigationHeader header;
  @NonNull
  public final IdsInputTextField tfStreet;
  @NonNull
  public final IdsInputTextField tfHouseNumber;
  @NonNull
  public final IdsInputTextField tfComplement;
  @NonNull
  public final IdsInputTextField tfNeighborhood;
  @NonNull
  public final IdsInputTextField tfCity;
  @NonNull
  public final IdsInputTextField tfState;
  @NonNull
  public final IdsInputTextField tfAddressReference;

  private ActivityDeliveryAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and all its descendants depth first, so if an id appears
    // twice, the first match found is the one bound.
    this.buttons = rootView.findViewById(R.id.buttons);
    this.header = rootView.findViewById(R.id.header);
    this.tfStreet = rootView.findViewById(R.id.tf_street);
    this.tfHouseNumber = rootView.findViewById(R.id.tf_house_number);
    this.tfComplement = rootView.findViewById(R.id.tf_complement);
    this.tfNeighborhood = rootView.findViewById(R.id.tf_neighborhood);
    this.tfCity = rootView.findViewById(R.id.tf_city);
    this.tfState = rootView.findViewById(R.id.tf_state);
    this.tfAddressReference = rootView.findViewById(R.id.tf_address_reference);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, and no overload
    // here attaches the root to a parent.
    return bind(inflater.inflate(R.layout.activity_delivery_address, null, false));
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new ActivityDeliveryAddressBinding((LinearLayout) rootView);
  }
}
