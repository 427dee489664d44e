/*
 * Exposes the seven named views of activity_grab_red_packet_result as final fields and offers
 * static factories that produce the binding. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. Each
 * overload without a component argument forwards DataBindingUtil's default component. A concrete
 * subclass resolves the views and passes them to the protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for activity_grab_red_packet_result (no variables).
 */
public abstract class ActivityGrabRedPacketResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView senderAvatar;

  @NonNull
  public final android.widget.TextView senderName;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView summaryText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Receives views that the subclass has already resolved. _localFieldCount is passed through
   * unchanged and tells the base class how many observable fields to track.
   */
  protected ActivityGrabRedPacketResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView senderAvatar,
      android.widget.TextView senderName,
      android.widget.TextView statusText,
      android.widget.TextView summaryText,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.recyclerView = recyclerView;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGrabRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point. attachToRoot is forwarded, so the layout
    // is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id, then returns
    // it typed as this class. The fields therefore belong to a concrete subclass instance.
    return ViewDataBinding.<ActivityGrabRedPacketResultBinding>inflateInternal(inflater, R.layout.activity_grab_red_packet_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrabRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller places getRoot into a container
    // itself.
    return ViewDataBinding.<ActivityGrabRedPacketResultBinding>inflateInternal(inflater, R.layout.activity_grab_red_packet_result, null, false, component);
  }

  public static ActivityGrabRedPacketResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrabRedPacketResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for view, and the result is cast to
    // this class.
    return (ActivityGrabRedPacketResultBinding)bind(component, view, R.layout.activity_grab_red_packet_result);
  }
}
