/*
 * Concrete binding for the greeting row. mapBindings gathers the root and three views into four
 * slots. setItem sets bit 0x1 and requests a rebind. executeBindings ignores which bits are set:
 * it clears them all and redraws all three views from mItem on every pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import audiocall.CallBindingAdapters;
import com.welvidor.ivp.core.data.IMUser;
import com.welvidor.natives.ivp.R;

/**
 * Binds item_audio_greeting: the avatar through the "avatar" adapter, the nickname as text, and
 * the greet button through the "greeting" adapter, which posts the row's TorlaZaEvent.
 */
public class ItemAudioGreetingBindingImpl extends ItemAudioGreetingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Without an id table, mapBindings fills the slots only from the views tagged in the layout
    // itself.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemAudioGreetingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemAudioGreetingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order is 1 avatar, 2 nickname, 3 greet button, so bindings[3] goes to greetButton
    // and bindings[2] goes to nickname.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags are needed only while mapBindings collects the views, so they are cleared once the
    // fields hold them.
    this.avatar.setTag(null);
    this.nickname.setTag(null);
    this.greetButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This drops a pending 0x1 and sets 0x2. Because executeBindings never tests the bits,
      // either value leads to a full rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // For any id other than BR.item, nothing is stored and false is returned.
    if (app.BR.item == variableId) {
      setItem((IMUser) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable IMUser item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No notifyPropertyChanged is sent for BR.item here; only the rebind is requested.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // mItem is read once into a local so all three views see the same user. With null, the avatar
    // and greeting adapters receive null and the nickname text becomes empty.
    final IMUser user = mItem;
    CallBindingAdapters.bindAvatar(avatar, user != null ? user.getAvatar() : null);
    nickname.setText(user != null ? user.getNickname() : null);
    CallBindingAdapters.bindGreeting(greetButton, user);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
