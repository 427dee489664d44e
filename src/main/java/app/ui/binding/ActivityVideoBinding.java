/*
 * Exposes the two id'd views of activity_video together with a bindable VideoUploadViewModel slot,
 * and the factory methods that produce the binding. Unlike the other bindings in this package, it
 * offers no overloads that take a component: every inflate and bind path uses DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of the video list screen (activity_video): the list of uploaded videos and the layout
 * shown while there is none; the view model is the VideoUploadViewModel.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout nonVideoLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videoRecyclerView;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns whatever was last
   * stored, or null before any call.
   */
  @Bindable
  protected app.video.VideoUploadViewModel mViewModel;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout nonVideoLayout,
      androidx.recyclerview.widget.RecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nonVideoLayout = nonVideoLayout;
    this.videoRecyclerView = videoRecyclerView;
  }

  public abstract void setViewModel(@Nullable app.video.VideoUploadViewModel viewModel);

  @Nullable
  public app.video.VideoUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return (ActivityVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video);
  }
}
