/*
 * Fills one conversation list row from a ConversationInfo item. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits under
 * the lock and reads the time text, peer user, unread count and peer nickname from the item. It
 * writes the count, nickname and visibility directly and hands avatar, level, shield, SVGA avatar,
 * content, intimate and time display to ConversationBindings helpers. Views are found once through
 * mapBindings in the constructor and reused on every later pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.conversationlist.ConversationBindings;
import app.conversationlist.ConversationInfo;
import app.hilt.rongim.MessageType;

import com.welvidor.rongim.R;

public class ConversationItemBindingImpl2 extends ItemConversationListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_item_conversation_avatar, 10);
        sViewsWithIds.put(R.id.line_item_conversation, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConversationItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ConversationItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the binding tag that mapBindings read from each bound view, now that the view is
        // held in a field.
        this.avatarImage.setTag(null);
        this.levelIcon.setTag(null);
        this.shieldIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaAvatar.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        this.intimateText.setTag(null);
        this.nickText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The field initializer has set every dirty bit; this call narrows the flags to 0x4 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x4. executeBindings tests the mask 0x5, so either this
                // bit or setItem's 0x1 rewrites every bound view.
                mDirtyFlags = 0x4L;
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
        // MessageType.TYPE_3 and TYPE_6 are the only variable ids this row accepts. Any other id
        // leaves the binding unchanged and returns false, so the caller knows the variable was not
        // taken.
        boolean variableSet = true;
        if (MessageType.TYPE_3 == variableId) {
            setItem((ConversationInfo) variable);
        }
        else if (MessageType.TYPE_6 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ConversationInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to copy and clear the
            // flags. A setItem during a pass therefore marks work for the next pass and is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding of the item change before the rebind is
        // scheduled.
        notifyPropertyChanged(MessageType.TYPE_3);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the view; it sets no dirty bit and requests no rebind.
        this.mView = View;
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
        // Copying the flags and then zeroing them under the lock lets new setItem calls mark fresh
        // work while this pass uses its own snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the item is null: the nickname, time text and peer user stay
        // null, and the unread count stays 0.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemFormatTimeText = null;
        ConversationInfo Item = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserNickname = null;
        int myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemUnreadCount = 0;
        int myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCountInt0 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountLong0 = false;
        com.welvidor.ivp.core.data.IMUser Item_PeerUser = null;

        if ((dirtyFlags & 0x5L) != 0) {



            // With a null item the count string becomes "0" and the badge becomes INVISIBLE, while
            // the ConversationBindings helpers still receive null.
            if (Item != null) {
                // read Item.formatTimeText
                androidxDatabindingViewDataBindingSafeUnboxItemFormatTimeText = Item.getFormatTimeText();
                // read Item.peerUser
                Item_PeerUser = Item.getPeerUser();
                // read Item.unreadCount
                androidxDatabindingViewDataBindingSafeUnboxItemUnreadCount = Item.getUnreadCount();
            }


            if (Item_PeerUser != null) {
                // read Item.peerUser.nickname
                androidxDatabindingViewDataBindingSafeUnboxUserNickname = Item_PeerUser.getNickname();
            }
            myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCountInt0 = androidxDatabindingViewDataBindingSafeUnboxItemUnreadCount;
            // read Item.unreadCount > 0
            androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountLong0 = (myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCountInt0) > (0);
            // read Item.unreadCount + ""
            androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemUnreadCount);
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountLong0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read Item.unreadCount > 0 ? View.VISIBLE : View.INVISIBLE
                myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCount = ((androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountLong0) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each bound view is written on every pass that has a tested bit set, because the item
            // is the only input and both bits mean it may have changed.
            ConversationBindings.bindAvatar(this.avatarImage, Item);
            ConversationBindings.bindLevel(this.levelIcon, Item);
            ConversationBindings.bindShield(this.shieldIcon, Item);
            ConversationBindings.bindSvga(this.svgaAvatar, Item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxItemUnreadCountString);
            this.countText.setVisibility(myLibsViewFragmentConversationListBindingUtilSetUnreadNumVisibilityAndroidxDatabindingViewDatabindingSafeUnboxItemUnreadCount);
            ConversationBindings.bindContent(this.descText, Item);
            // The intimate label depends on the peer user alone, which is null when the item or
            // its peer user is null.
            ConversationBindings.bindIntimate(this.intimateText, Item_PeerUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, androidxDatabindingViewDataBindingSafeUnboxUserNickname);
            ConversationBindings.bindTime(this.timeText, androidxDatabindingViewDataBindingSafeUnboxItemFormatTimeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
