/*
 * Holds typed references to the icon, text and title views of one FAQ item, all under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID and either returns a holder that keeps the root and the three children for callers
 * to fill, or throws a NullPointerException naming the first ID it could not find.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

/**
 * Binding class for the managecards_item_faq.xml file
 */
public final class ManagecardsItemFaqBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IdsIcon itemIcon;

  public final IdsText itemText;

  public final IdsText itemTitle;

  private ManagecardsItemFaqBinding(ConstraintLayout rootView, IdsIcon itemIcon,
      IdsText itemText, IdsText itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true. A null parent with attachToParent true fails at addView.
   */
  public static ManagecardsItemFaqBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the icon, then the text, then the title. id always holds the ID being searched, so
   * when the labeled block is left early the message after it names the first missing view. The
   * root is cast to ConstraintLayout only after all three lookups succeed.
   */
  public static ManagecardsItemFaqBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.faqItemIcon;
      IdsIcon itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.faqItemText;
      IdsText itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.faqItemTitle;
      IdsText itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ManagecardsItemFaqBinding((ConstraintLayout) rootView, itemIcon, itemText,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
