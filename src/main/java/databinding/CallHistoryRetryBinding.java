/*
 * Binds R.layout.layout_call_history_retry, whose root must be a LinearLayout that contains a
 * Button with id retry_button. inflate inflates the layout and hands the root to bind.
 * CallHistoryBinding also calls bind directly on the included retry view, so bind must work on a
 * root found inside another layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of layout_call_history_retry: the retry button of the call history.
 */
public final class CallHistoryRetryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button retryButton;

  private CallHistoryRetryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is added to below, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_call_history_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryRetryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes to the shared throwing code: a null
    // retryButton breaks out with id still set to R.id.retry_button.
    missingId: {
      id = R.id.retry_button;
      android.widget.Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CallHistoryRetryBinding((android.widget.LinearLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
