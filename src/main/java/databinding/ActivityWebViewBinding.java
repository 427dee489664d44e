/*
 * Holds a FrameLayout root and one required ProgressWebView for R.layout.activity_web_view.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and passes
 * the root to bind. bind looks up pb_web_view below the root and throws a NullPointerException
 * naming that id when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds activity_web_view: the web view with its progress bar (pb_web_view) that IvpWebViewActivity shows.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressWebView pbWebView;

  public ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressWebView pbWebView) {
    this.rootView = rootView;
    this.pbWebView = pbWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // parent must be non-null here. It was also passed to inflate, so the root already has layout
    // params from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.pb_web_view;
    ProgressWebView pbWebView = ViewBindings.findChildViewById(rootView, id);
    if (pbWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new ActivityWebViewBinding((FrameLayout) rootView, pbWebView);
  }
}
