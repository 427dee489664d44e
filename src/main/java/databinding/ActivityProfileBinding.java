/*
 * Declares the twenty-three view fields of activity_profile together with a bindable viewModel
 * variable, and the static factories that create the binding. The views include RecyclerViews for
 * badges, gallery, gifts, guard and love, and a NestedScrollView. The guard and love views come as
 * parallel sets of five: action, desc, empty, list and num. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view, each using
 * DataBindingUtil's default component when none is given. Storing the variable is left to a
 * concrete subclass through setViewModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_profile (ProfileActivity) and its variable viewModel.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView badgeList;

  @NonNull
  public final android.widget.LinearLayout fansLayout;

  @NonNull
  public final android.widget.LinearLayout focusLayout;

  @NonNull
  public final android.widget.TextView followText;

  @NonNull
  public final android.widget.LinearLayout galleryLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView galleryList;

  @NonNull
  public final android.widget.TextView galleryMore;

  @NonNull
  public final android.widget.TextView giftExpand;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView giftList;

  @NonNull
  public final android.widget.TextView guardAction;

  @NonNull
  public final android.widget.TextView guardDesc;

  @NonNull
  public final android.widget.TextView guardEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView guardList;

  @NonNull
  public final android.widget.TextView guardNum;

  @NonNull
  public final android.widget.TextView loveAction;

  @NonNull
  public final android.widget.TextView loveDesc;

  @NonNull
  public final android.widget.TextView loveEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView loveList;

  @NonNull
  public final android.widget.TextView loveNum;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout sendMessageLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.databinding.Bindable
  protected profile.ProfileViewModel mViewModel;

  /**
   * Abstract so the concrete binding decides how a new value is stored and whether it triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable profile.ProfileViewModel viewModel);

  /**
   * Returns the current field value as it stands, which is null before any setViewModel call.
   */
  @Nullable
  public profile.ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The twenty-three view parameters are in alphabetical order by field name and are matched by
   * position. A subclass passing slots in another order would assign the wrong views or fail at
   * its casts.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      androidx.recyclerview.widget.RecyclerView badgeList,
      android.widget.LinearLayout fansLayout,
      android.widget.LinearLayout focusLayout,
      android.widget.TextView followText,
      android.widget.LinearLayout galleryLayout,
      androidx.recyclerview.widget.RecyclerView galleryList,
      android.widget.TextView galleryMore,
      android.widget.TextView giftExpand,
      androidx.recyclerview.widget.RecyclerView giftList,
      android.widget.TextView guardAction,
      android.widget.TextView guardDesc,
      android.widget.TextView guardEmpty,
      androidx.recyclerview.widget.RecyclerView guardList,
      android.widget.TextView guardNum,
      android.widget.TextView loveAction,
      android.widget.TextView loveDesc,
      android.widget.TextView loveEmpty,
      androidx.recyclerview.widget.RecyclerView loveList,
      android.widget.TextView loveNum,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.LinearLayout sendMessageLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.badgeList = badgeList;
    this.fansLayout = fansLayout;
    this.focusLayout = focusLayout;
    this.followText = followText;
    this.galleryLayout = galleryLayout;
    this.galleryList = galleryList;
    this.galleryMore = galleryMore;
    this.giftExpand = giftExpand;
    this.giftList = giftList;
    this.guardAction = guardAction;
    this.guardDesc = guardDesc;
    this.guardEmpty = guardEmpty;
    this.guardList = guardList;
    this.guardNum = guardNum;
    this.loveAction = loveAction;
    this.loveDesc = loveDesc;
    this.loveEmpty = loveEmpty;
    this.loveList = loveList;
    this.loveNum = loveNum;
    this.scrollView = scrollView;
    this.sendMessageLayout = sendMessageLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component; the caller attaches getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded. When it is true and root is non-null, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id, returned
    // typed as this class. The viewModel variable is not set by this call.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and nothing attached.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // For a view already inflated from activity_profile; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for view, and the result is cast to
    // this class.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
