/*
 * Binds the audio call screen's views to fields: the static table assigns slots 1 to 17,
 * mapBindings collects the views into an array of 18, and the constructor casts them into the base
 * fields, keeping slot 0 as the root ConstraintLayout. The class has no variables or observed
 * fields. invalidateAll sets bit 0x2 in mDirtyFlags, hasPendingBindings reports any non-zero
 * value, and executeBindings clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Binding for fragment_audio_host_calling: it only holds views, and executeBindings updates nothing.
 */
public class FragmentAudioHostCallingBindingImpl extends FragmentAudioHostCallingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the superclass parameter order, so the constructor casts bindings[1] to
    // bindings[17] in sequence.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accept, 1);
    sViewsWithIds.put(R.id.answer_layout, 2);
    sViewsWithIds.put(R.id.call_status, 3);
    sViewsWithIds.put(R.id.chatting_layout, 4);
    sViewsWithIds.put(R.id.controller_container, 5);
    sViewsWithIds.put(R.id.decline, 6);
    sViewsWithIds.put(R.id.duration, 7);
    sViewsWithIds.put(R.id.gift_message_view, 8);
    sViewsWithIds.put(R.id.hang_up, 9);
    sViewsWithIds.put(R.id.loading_view, 10);
    sViewsWithIds.put(R.id.nickname, 11);
    sViewsWithIds.put(R.id.panel, 12);
    sViewsWithIds.put(R.id.panel_toggle, 13);
    sViewsWithIds.put(R.id.report, 14);
    sViewsWithIds.put(R.id.speaker, 15);
    sViewsWithIds.put(R.id.user_avatar, 16);
    sViewsWithIds.put(R.id.user_avatar_svga, 17);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAudioHostCallingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 18 is the root at slot 0 plus seventeen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public FragmentAudioHostCallingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.welvidor.natives.ivp.gift.AudioCallGiftMessageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (com.welvidor.natives.ivp.audio.widget.AudioLoading) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
        );
    // The root here is a ConstraintLayout, so its cast differs from the LinearLayout roots of the
    // dialog bindings.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks work as pending; this class uses 0x2, and hasPendingBindings
        // tests only for non-zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions: the pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
