/*
 * Abstract data-binding base for activity_state_publish that exposes its thirteen named views as
 * final fields. The concrete subclass passes the views it mapped into the constructor, which hands
 * the root and local field count to ViewDataBinding before storing them. inflate and bind use the
 * library's default component and the layout id R.layout.activity_state_publish, leaving the
 * library to pick the concrete class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yiqizhumeng.wm.R;

/**
 * Views of the state publish screen (activity_state_publish): text, media grid, voice recorder and the recorded clip.
 */
public abstract class StatePublishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView deleteVoice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mediaRecyclerView;

  @NonNull
  public final android.widget.TextView publishButton;

  @NonNull
  public final android.widget.EditText publishText;

  @NonNull
  public final android.widget.ImageView recordButton;

  @NonNull
  public final android.widget.TextView recordHint;

  @NonNull
  public final android.widget.LinearLayout recordLayout;

  @NonNull
  public final android.widget.TextView recordTime;

  @NonNull
  public final android.widget.TextView textCount;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout voiceLayout;

  @NonNull
  public final com.welvidor.natives.ivp.widget.StateAudioPlayView voicePlayLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * StatePublishBindingImpl passes 0.
   */
  public StatePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLayout, android.widget.ImageView deleteVoice, androidx.recyclerview.widget.RecyclerView mediaRecyclerView, android.widget.TextView publishButton, android.widget.EditText publishText, android.widget.ImageView recordButton, android.widget.TextView recordHint, android.widget.LinearLayout recordLayout, android.widget.TextView recordTime, android.widget.TextView textCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout voiceLayout, com.welvidor.natives.ivp.widget.StateAudioPlayView voicePlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.deleteVoice = deleteVoice;
    this.mediaRecyclerView = mediaRecyclerView;
    this.publishButton = publishButton;
    this.publishText = publishText;
    this.recordButton = recordButton;
    this.recordHint = recordHint;
    this.recordLayout = recordLayout;
    this.recordTime = recordTime;
    this.textCount = textCount;
    this.toolbar = toolbar;
    this.voiceLayout = voiceLayout;
    this.voicePlayLayout = voicePlayLayout;
  }

  @NonNull
  public static StatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates inflation, optional attachment and creation of the subclass to ViewDataBinding
    // with the default component. attachToRoot true needs a non-null root.
    return ViewDataBinding.<StatePublishBinding>inflateInternal(inflater, R.layout.activity_state_publish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view. The base bind looks the subclass up by layout id, and the cast
   * assumes the view came from activity_state_publish.
   */
  public static StatePublishBinding bind(@NonNull View view) {
    return (StatePublishBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_state_publish);
  }
}
