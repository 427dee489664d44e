package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hilt.rongim.MessageType;

import com.welvidor.rongim.R;

/**
 * Binding with no variables for view_chat_room_input. The root includes
 * layout_chat_room_input_bar, held as mainInput; that included binding is invalidated, given the
 * lifecycle owner and rebound together with this one.
 */
public class ViewChatRoomInputBindingImpl extends ViewChatRoomInputBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 is the included input bar and 2 to 6 are the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits directly in view 0 and lands in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"layout_chat_room_input_bar"},
        new int[] {1},
        new int[] {R.layout.layout_chat_room_input_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_input_red_packet, 2);
    sViewsWithIds.put(R.id.im_input_media, 3);
    sViewsWithIds.put(R.id.im_input_media_lock, 4);
    sViewsWithIds.put(R.id.im_input_member, 5);
    sViewsWithIds.put(R.id.im_input_emoji, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewChatRoomInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ViewChatRoomInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for mainInput. Arguments follow the
    // superclass parameter order, not slot order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (app.databinding.ImageInputBinding2) bindings[1]
        );
    setContainedBinding(this.mainInput);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    mainInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mainInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are stored.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mainInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainInput((app.databinding.ImageInputBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMainInput(app.databinding.ImageInputBinding2 MainInput, int fieldId) {
    // MessageType.TYPE_0 is the "all properties" id.
    if (fieldId == MessageType.TYPE_0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(mainInput);
  }

  // dirty flag: 0x1L when mainInput changed, 0x2L to rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
