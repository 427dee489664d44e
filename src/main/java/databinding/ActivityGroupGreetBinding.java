/*
 * Declares the nine view fields of activity_group_greet and the static factories that produce the
 * binding. The views include two RecyclerViews, an EditText and a SmartRefreshLayout. Callers
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap an already inflated
 * view with bind. Both paths yield a concrete subclass instance, cast to this type, and that
 * subclass supplies the views to the protected constructor.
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
 * Base binding for activity_group_greet (no variables).
 */
public abstract class ActivityGroupGreetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView freeIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;

  @NonNull
  public final android.widget.EditText inputEdit;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView sendButton;

  @NonNull
  public final android.widget.TextView targetCountText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView targetList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Each field is assigned once here and never changes. The view parameters are in alphabetical
   * order by field name. Any subclass must pass its slots in exactly this order, because the
   * arguments are matched by position.
   */
  protected ActivityGroupGreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView freeIcon,
      androidx.recyclerview.widget.RecyclerView historyList,
      android.widget.EditText inputEdit,
      android.widget.TextView priceText,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView sendButton,
      android.widget.TextView targetCountText,
      androidx.recyclerview.widget.RecyclerView targetList,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeIcon = freeIcon;
    this.historyList = historyList;
    this.inputEdit = inputEdit;
    this.priceText = priceText;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
    this.targetCountText = targetCountText;
    this.targetList = targetList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGroupGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded. When it is true and root is non-null, the inflated layout is
    // added to root, while the binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding for this layout id,
    // returning it typed as this class.
    return ViewDataBinding.<ActivityGroupGreetBinding>inflateInternal(inflater, R.layout.activity_group_greet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container or sets
    // it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupGreetBinding>inflateInternal(inflater, R.layout.activity_group_greet, null, false, component);
  }

  public static ActivityGroupGreetBinding bind(@NonNull View view) {
    // For a view that already exists from this layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupGreetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for view, and the result is cast to
    // this class.
    return (ActivityGroupGreetBinding)bind(component, view, R.layout.activity_group_greet);
  }
}
