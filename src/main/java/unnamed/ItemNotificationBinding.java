/*
 * Holds the views of a notification item layout for data binding. Each TextView and
 * MaterialCardView passed to the constructor is kept in a final field. The title, date, category,
 * status, note and extra text views each have a matching MaterialCardView field. A subclass
 * implements setViewModel to attach a StatusViewModel to the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemNotificationBinding extends ViewDataBinding {

  public final TextView titleText;

  public final MaterialCardView titleCard;

  public final TextView dateText;

  public final MaterialCardView dateCard;

  public final TextView categoryText;

  public final MaterialCardView categoryCard;

  public final TextView statusText;

  public final MaterialCardView statusCard;

  public final TextView messageText;

  public final TextView countText;

  public final TextView timeText;

  public final TextView actionText;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView hintText;

  public final TextView linkText;

  public final TextView noteText;

  public final MaterialCardView noteCard;

  public final TextView summaryText;

  public final TextView extraText;

  public final MaterialCardView extraCard;

  /**
   * The constructor does not assign this field, so it starts as null.
   */
  public StatusViewModel mViewModel;

  /**
   * The argument order must match the calls that create this binding, since every view is matched
   * by position, not by name.
   */
  public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialCardView titleCard, TextView dateText,
      MaterialCardView dateCard, TextView categoryText, MaterialCardView categoryCard,
      TextView statusText, MaterialCardView statusCard, TextView messageText, TextView countText,
      LinearLayout detailLayout, TextView timeText, TextView actionText, TextView detailText,
      TextView footerText, TextView labelText, TextView valueText, TextView hintText,
      TextView linkText, TextView noteText, MaterialCardView noteCard, TextView summaryText,
      TextView extraText, MaterialCardView extraCard) {
    // ViewDataBinding receives the binding component, the root view and the count of observable
    // fields the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here, and because the fields are final it can never be
    // replaced afterwards.
    this.titleText = titleText;
    this.titleCard = titleCard;
    this.dateText = dateText;
    this.dateCard = dateCard;
    this.categoryText = categoryText;
    this.categoryCard = categoryCard;
    this.statusText = statusText;
    this.statusCard = statusCard;
    this.messageText = messageText;
    this.countText = countText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.noteCard = noteCard;
    this.summaryText = summaryText;
    this.extraText = extraText;
    this.extraCard = extraCard;
  }

  /**
   * Abstract, so the subclass for this layout decides how the given StatusViewModel reaches the
   * views.
   */
  public abstract void setViewModel(StatusViewModel viewModel);
}
