/*
 * Wires the views and nested layout bindings of the conversation list fragment into
 * FragmentConversationListBinding and accepts its view model. Views are found once by ID through
 * mapBindings, the loading and error includes are wrapped by their own bind methods, and the root
 * ConstraintLayout is kept here. executeBindings only clears the dirty bits, so setting the view
 * model stores it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.hilt.rongim.MessageType;

import com.welvidor.rongim.R;
import com.welvidor.rongim.conversationlist.ConversationListViewModel;

public class FragmentConversationListBindingImpl extends FragmentConversationListBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each ID maps to a slot in the bindings array that the constructor reads. Slot 0 is the root,
    // and 5 in mapBindings is the array length.
    sViewsWithIds.put(R.id.loading_layout, 1);
    sViewsWithIds.put(R.id.load_error_layout, 2);
    sViewsWithIds.put(R.id.srl_conversation_list, 3);
    sViewsWithIds.put(R.id.conversation_list, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentConversationListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentConversationListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , bindings[2] != null ? LayoutMessageLoadErrorBinding.bind((android.view.View) bindings[2]) : null
        , bindings[1] != null ? LayoutMessageLoadingBinding.bind((android.view.View) bindings[1]) : null
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, replacing the bits left by the field initializer, and schedules a
        // pass that just clears them.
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
    // Only the view model's id, MessageType.TYPE_1, is accepted; any other id returns false.
    if (MessageType.TYPE_1 == variableId) {
      setConversationListViewModel((ConversationListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setConversationListViewModel(
      @Nullable ConversationListViewModel ConversationListViewModel) {
    // Stores the model only; no dirty bit is set and no rebind is requested.
    this.mConversationListViewModel = ConversationListViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
