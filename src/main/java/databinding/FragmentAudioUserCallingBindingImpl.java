/*
 * Binds the caller's audio call layout. The id table gives each of the seventeen views with ids a
 * slot from 1 to 17, and mapBindings fills an array of 18 with the root at 0. The second
 * constructor casts each slot into the base fields and turns slot 7 into a nested binding. The
 * view model is accepted through setVariable or setViewModel and only stored. The dirty flag marks
 * a pending pass, which executeBindings clears without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Binding for fragment_audio_user_calling: holds the views and the view model; no view is bound from an expression.
 */
public class FragmentAudioUserCallingBindingImpl extends FragmentAudioUserCallingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.gift_effect_container, 2);
    sViewsWithIds.put(R.id.gift_message_view, 3);
    sViewsWithIds.put(R.id.hang_up_button, 4);
    sViewsWithIds.put(R.id.host_avatar, 5);
    sViewsWithIds.put(R.id.host_avatar_svga, 6);
    // Slot 7 is the included panel's root view; the constructor wraps it in its own binding
    // instead of casting it.
    sViewsWithIds.put(R.id.insufficient_panel, 7);
    sViewsWithIds.put(R.id.loading, 8);
    sViewsWithIds.put(R.id.nickname, 9);
    sViewsWithIds.put(R.id.panel, 10);
    sViewsWithIds.put(R.id.panel_toggle, 11);
    sViewsWithIds.put(R.id.report, 12);
    sViewsWithIds.put(R.id.speaker, 13);
    sViewsWithIds.put(R.id.status_text, 14);
    sViewsWithIds.put(R.id.switch_button, 15);
    sViewsWithIds.put(R.id.timer_text, 16);
    sViewsWithIds.put(R.id.wx_gift_icon, 17);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAudioUserCallingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is one more than the highest slot, 17; a new id in the table with a higher slot needs
    // this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public FragmentAudioUserCallingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, which here matches slot order. A missing
    // panel view yields a null nested binding instead of calling bind on null.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.welvidor.natives.ivp.gift.AudioCallGiftMessageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
        , bindings[7] != null ? app.binding.LayoutAudioInsufficientBinding.bind((View) bindings[7]) : null
        , (com.welvidor.natives.ivp.audio.widget.AudioLoading) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 here rather than 0x1: any nonzero value makes hasPendingBindings report true until
        // the next pass clears it.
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
    boolean variableSet = true;
    // Any other id returns false, which tells the caller that this layout has no such variable.
    if (app.BR.viewModel == variableId) {
      setViewModel((com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel viewModel) {
    // No view reads the variable, so it is only stored.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0, so no
    // change ever asks for a rebind.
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
