/*
 * Builds the concrete chat room binding. The static table sViewsWithIds tells mapBindings which
 * slot of an 8-element array each id-bearing view goes to, and the constructor casts those slots
 * into the FragmentChatRoomBinding fields. No variables are bound, so mDirtyFlags only records
 * whether a rebind was requested. invalidateAll sets it and calls requestRebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.rongim.R;

public class FragmentChatRoomBindingImpl extends FragmentChatRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from view ids. Slot 0 is left for the root, which the constructor
        // reads as the keyboard-switch root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conversation_toolbar, 1);
        sViewsWithIds.put(R.id.red_packet_rank, 2);
        sViewsWithIds.put(R.id.recycler_message_list, 3);
        sViewsWithIds.put(R.id.side_entries_container, 4);
        sViewsWithIds.put(R.id.im_input, 5);
        sViewsWithIds.put(R.id.im_kbPanel, 6);
        sViewsWithIds.put(R.id.im_emotion_view, 7);
    }

    public FragmentChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven ids in sViewsWithIds, so adding an
        // id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.welvidor.natives.ivp.chatroom.ui.IMEmotionView) bindings[7]
            , (com.welvidor.rongim.widget.input.ChatRoomInputView) bindings[5]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[6]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag mapBindings read on the root view, before setRootTag associates this
        // binding with root.
        this.imKbRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, replacing that value
        // with 0x1 and requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Reports any variable id as accepted without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
