/*
 * Wraps the activity_x5_webview layout, exposing its progress bar and LollipopFixedX5WebView
 * beside the RelativeLayout root. inflate feeds the inflated tree to bind, which looks up both
 * children by id and throws if either is absent, so a returned binding always holds both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.LollipopFixedX5WebView;
import com.welvidor.natives.ivp.sdk.R;

public final class ActivityX5WebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LollipopFixedX5WebView webView;

  /**
   * Field names differ from the ids they come from: progressBar holds pb_xt_webView and webView
   * holds x5_webView.
   */
  public ActivityX5WebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbXtWebView, @NonNull LollipopFixedX5WebView x5WebView) {
    this.rootView = rootView;
    this.progressBar = pbXtWebView;
    this.webView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; an attach request is honoured by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.pb_xt_webView;
      ProgressBar pbXtWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbXtWebView == null) {
        break missingId;
      }

      id = R.id.x5_webView;
      LollipopFixedX5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException for another root type.
      return new ActivityX5WebviewBinding((RelativeLayout) rootView, pbXtWebView, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
