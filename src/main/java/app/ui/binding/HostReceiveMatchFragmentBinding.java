/*
 * Binds the fragment_host_receive_match layout to typed fields, with the calling overlay exposed
 * as its own nested CallingStateBinding. inflate creates the ConstraintLayout tree, optionally
 * attaches it to a parent and passes it to bind. bind fetches the four children and constructs the
 * binding in one expression.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of fragment_host_receive_match, the host's confirm screen for a match invite
 * (HostReceiveMatchFragment): title, cancel and confirm buttons and the calling overlay.
 */
public final class HostReceiveMatchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CallingStateBinding callingLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only path that fills these fields.
   */
  private HostReceiveMatchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallingStateBinding callingLayout, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.callingLayout = callingLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostReceiveMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostReceiveMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment is done by the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_host_receive_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostReceiveMatchFragmentBinding bind(@NonNull View rootView) {
    // The children are fetched with plain findViewById on rootView and passed straight to the
    // constructor, with no missing-id check and no error message naming an absent view. The view
    // with id calling_layout is passed through CallingStateBinding.bind to produce the nested
    // binding.
    return new HostReceiveMatchFragmentBinding((ConstraintLayout) rootView,
        CallingStateBinding.bind(rootView.findViewById(R.id.calling_layout)),
        rootView.findViewById(R.id.cancel_button),
        rootView.findViewById(R.id.confirm_button),
        rootView.findViewById(R.id.title_text));
  }
}
