/*
 * Data-binding holder for a promo layout. It keeps three of the views passed in, and it holds a
 * FingerprintViewModel that subclasses assign through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PromoBinding extends ViewDataBinding {

   public FingerprintViewModel viewModel;
   public final ImageView image;
   public final TextView description;
   public final Button button;

   /**
    * Only imageView, button and textView2 are stored, with description pointing at textView2.
    * textView, closeImage, subtitle and frameLayout are accepted but not kept.
    */
   public PromoBinding(Object obj, View view, int i, ImageView imageView, TextView textView, Button button, ImageView closeImage, TextView subtitle, FrameLayout frameLayout, TextView textView2) {
        super(obj, view, i);
        this.image = imageView;
        this.description = textView2;
        this.button = button;
   }


   public abstract void setViewModel(FingerprintViewModel viewModel);
}
