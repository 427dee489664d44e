/*
 * Concrete binding for the conversation row with no variables or expressions. The static table
 * places fifteen id'd views in slots 1 to 15 of the array that mapBindings fills from the root,
 * which takes slot 0. The mapping constructor casts each slot into the matching superclass
 * argument, keeps the root as conversationRoot, tags the root and marks the binding dirty. Later
 * calls only set or clear the dirty flag and ask the framework to rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public class ConversationItemBindingImpl extends ConversationItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay distinct and below the array size of 16 passed to mapBindings.
        sViewsWithIds.put(R.id.fl_item_conversation_avatar, 1);
        sViewsWithIds.put(R.id.iv_item_conversation_avatar, 2);
        sViewsWithIds.put(R.id.member_tag, 3);
        sViewsWithIds.put(R.id.svga_item_conversation_avatar, 4);
        sViewsWithIds.put(R.id.wx_gift_icon, 5);
        sViewsWithIds.put(R.id.iv_item_conversation_shield, 6);
        sViewsWithIds.put(R.id.tv_item_conversation_nick, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.iv_item_conversation_level, 9);
        sViewsWithIds.put(R.id.tv_item_conversation_intimate, 10);
        sViewsWithIds.put(R.id.operator_tag, 11);
        sViewsWithIds.put(R.id.tv_item_conversation_desc, 12);
        sViewsWithIds.put(R.id.tv_item_conversation_time, 13);
        sViewsWithIds.put(R.id.tv_item_conversation_count, 14);
        sViewsWithIds.put(R.id.line_item_conversation, 15);
    }

    /**
     * -1 is non-zero, so a new binding reports pending bindings until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout conversationRoot;

    public ConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen entries above; adding a view needs a new slot and a
        // bigger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so the rebind only resets the flag under the lock.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending; requestRebind then runs outside
                // the lock.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so slots are read out of order: slot 9
        // (level icon) is the third argument and slot 15 (divider line) the fifth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.TextView) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root of the mapped hierarchy, cast to its layout type.
        this.conversationRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag used while mapping; setRootTag then ties the root view to this
        // binding.
        this.conversationRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id without storing anything.
            return variableSet;
    }
}
