/*
 * Shows a list of text-information items in a RecyclerView as title, description or bullet rows.
 * getItemViewType maps each item's runtime class to an ITEM_TYPE constant. onCreateViewHolder
 * inflates the layout for that constant. onBindViewHolder then dispatches on the holder class and
 * casts the item at the same position to the data type that holder expects. Item class, constant
 * and holder therefore have to stay matched in all three methods.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationBulletMessageViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationDescriptionsViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationItemViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationTitleViewData

import com.daldadex.iti.core.extensions.setupAccessibility

import kotlin.TypeCastException

internal class TextsInformationAdapter(textsInformation: List<TextsInformationItemViewData>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

  /**
   * The adapter keeps the list reference it is given, so getItemCount and every position lookup
   * read that list directly.
   */
  private val items: List<TextsInformationItemViewData> = textsInformation

  /**
   * attachToRoot is false because RecyclerView attaches the row itself, while parent still
   * supplies the root's layout params.
   */
  private fun inflateItemView(parent: ViewGroup, itemLayout: Int) =
      LayoutInflater
          .from(parent.context)
          .inflate(itemLayout, parent, false)

  /**
   * viewType comes from getItemViewType, so an item of an unlisted class arrives here as -1 and
   * reaches the else branch, which throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder = when (viewType) {
    TextInformationTitleViewHolder.ITEM_TYPE -> TextInformationTitleViewHolder(inflateItemView(parent, R.layout.item_texts_information_title))
    TextInformationDescriptionViewHolder.ITEM_TYPE -> TextInformationDescriptionViewHolder(inflateItemView(parent, R.layout.item_texts_information_description))
    TextInformationBulletMessageViewHolder.ITEM_TYPE -> TextInformationBulletMessageViewHolder(inflateItemView(parent, R.layout.item_texts_information_bullet_text))
    else -> throw TypeCastException("Unknown ViewType")
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    // Each cast holds because the holder was built from the same item's class; for example, a
    // title item gives 0, which builds a title holder that then casts to the title data.
    when (viewHolder) {
      is TextInformationTitleViewHolder -> viewHolder.bindTitle(items[position] as TextsInformationTitleViewData)
      is TextInformationDescriptionViewHolder -> viewHolder.bindDescription(items[position] as TextInformationDescriptionsViewData)
      is TextInformationBulletMessageViewHolder -> viewHolder.bindBulletMessage(items[position] as TextInformationBulletMessageViewData)
    }
  }

  /**
   * Example: a description item returns 1, which onCreateViewHolder inflates with the description
   * layout.
   */
  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is TextsInformationTitleViewData -> TextInformationTitleViewHolder.ITEM_TYPE
    is TextInformationDescriptionsViewData -> TextInformationDescriptionViewHolder.ITEM_TYPE
    is TextInformationBulletMessageViewData -> TextInformationBulletMessageViewHolder.ITEM_TYPE
    else -> -1
  }


  /**
   * It has no members; the type parameter only records which data type each subclass binds.
   */
  internal abstract class TextInformationBaseViewHolder<in T>(itemView: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

  internal class TextInformationTitleViewHolder(itemView: android.view.View) : TextInformationBaseViewHolder<TextsInformationTitleViewData>(itemView) {

    companion object {
      /**
       * The three ITEM_TYPE values (0, 1, 2) must stay distinct, because the when blocks branch on
       * them.
       */
      val ITEM_TYPE = 0
    }

    /**
     * The title is set as the visible text and also as the container's content description before
     * setupAccessibility runs on that container.
     */
    fun bindTitle(data: TextsInformationTitleViewData)  = with(itemView) {
      findViewById<android.widget.TextView>(R.id.tvTextInformationTitle).text = data.title
      with(findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.viewTextInformationTitle)) {
        contentDescription = data.title
        setupAccessibility()
      }
    }
  }

  internal class TextInformationDescriptionViewHolder(itemView: android.view.View) : TextInformationBaseViewHolder<TextInformationDescriptionsViewData>(itemView) {

    companion object {
      val ITEM_TYPE = 1
    }

    fun bindDescription(data: TextInformationDescriptionsViewData) = with(itemView) {
      findViewById<android.widget.TextView>(R.id.tvTextInformationDescription).text = data.descriptions
    }
  }

  internal class TextInformationBulletMessageViewHolder(itemView: android.view.View) : TextInformationBaseViewHolder<TextInformationBulletMessageViewData>(itemView) {

    companion object {
      val ITEM_TYPE = 2
    }

    fun bindBulletMessage(data: TextInformationBulletMessageViewData) = with(itemView) {
      findViewById<android.widget.TextView>(R.id.tvTextInformationBulletMessage).text = data.bulletMessage
    }
  }
}
