/*
 * Declares the view holder for the red packet rank screen, keeping one final reference per view
 * that has an ID: three RedPacketRankTopView slots for the top three places, the list and refresh
 * layout for the remaining entries, and the toolbar area with its background image. Every inflate
 * and bind overload ends in a ViewDataBinding library call keyed by
 * R.layout.activity_red_packet_rank. That call creates the concrete subclass, which passes the
 * found views into this constructor. No variables or bindable properties are declared, so callers
 * work only with the view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;
import com.welvidor.rongim.redpacket.rank.RedPacketRankTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRedPacketRankBinding extends ViewDataBinding {
  @NonNull
  public final RedPacketRankTopView rankFirst;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final RedPacketRankTopView rankSecond;

  @NonNull
  public final RedPacketRankTopView rankThird;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout statusAndToolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  /**
   * Called by the concrete subclass with views it has already found in the inflated tree.
   * _localFieldCount is passed through to ViewDataBinding, and each final field is assigned once
   * here.
   */
  public ActivityRedPacketRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RedPacketRankTopView rankFirst, RecyclerView rankList, RedPacketRankTopView rankSecond,
      RedPacketRankTopView rankThird, SmartRefreshLayout refreshLayout,
      FrameLayout statusAndToolbarContainer, Toolbar toolbar, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankFirst = rankFirst;
    this.rankList = rankList;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    this.refreshLayout = refreshLayout;
    this.statusAndToolbarContainer = statusAndToolbarContainer;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  @NonNull
  public static ActivityRedPacketRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set, and goes through the
    // two-argument overload, so the new view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketRankBinding>inflateInternal(inflater, R.layout.activity_red_packet_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketRankBinding>inflateInternal(inflater, R.layout.activity_red_packet_rank, null, false, component);
  }

  public static ActivityRedPacketRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against R.layout.activity_red_packet_rank, and the cast narrows the library's
    // ViewDataBinding result to this type.
    return (ActivityRedPacketRankBinding)bind(component, view, R.layout.activity_red_packet_rank);
  }
}
