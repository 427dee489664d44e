/*
 * Inflates or binds the exchange_conch layout. It exposes the root LinearLayout through getRoot
 * and, as public fields, two text-and-button pairs named for amounts 5 and 100. Both inflate paths
 * end in bind, which checks four required IDs in order and throws on the first one that is absent,
 * so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds exchange_conch.
 */
public final class ExchangeConchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount5Text;

  @NonNull
  public final Button exchange5Button;

  @NonNull
  public final TextView amount100Text;

  @NonNull
  public final Button exchange100Button;

  /**
   * Private, so instances come only from bind and have always passed its null checks.
   */
  private ExchangeConchBinding(@NonNull LinearLayout rootView, @NonNull TextView amount5Text, @NonNull Button exchange5Button, @NonNull TextView amount100Text, @NonNull Button exchange100Button) {
    this.rootView = rootView;
    this.amount5Text = amount5Text;
    this.exchange5Button = exchange5Button;
    this.amount100Text = amount100Text;
    this.exchange100Button = exchange100Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeConchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeConchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The attach step follows so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.exchange_conch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeConchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was not found. For
    // example, a missing exchange100_button leaves id at R.id.exchange100_button.
    missingId: {
      id = R.id.amount5_text;
      TextView amount5Text = ViewBindings.findChildViewById(rootView, id);
      if (amount5Text == null) {
        break missingId;
      }

      id = R.id.exchange5_button;
      Button exchange5Button = ViewBindings.findChildViewById(rootView, id);
      if (exchange5Button == null) {
        break missingId;
      }

      id = R.id.amount100_text;
      TextView amount100Text = ViewBindings.findChildViewById(rootView, id);
      if (amount100Text == null) {
        break missingId;
      }

      id = R.id.exchange100_button;
      Button exchange100Button = ViewBindings.findChildViewById(rootView, id);
      if (exchange100Button == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is some other view type.
      return new ExchangeConchBinding((LinearLayout) rootView, amount5Text, exchange5Button, amount100Text, exchange100Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
