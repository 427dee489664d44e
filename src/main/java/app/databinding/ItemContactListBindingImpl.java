/*
 * Concrete binding for the contact list row: it fills the row's views from an IMContact and drives
 * the included operator tag binding alongside its own. Three dirty bits track work: 0x1 when the
 * operator tag reports a change, 0x2 when setContact runs and 0x4 after invalidateAll.
 * executeBindings takes and clears those bits under the lock and reapplies the contact-driven
 * views only when 0x2 or 0x4 is set, then always runs the nested operator binding. Lifecycle
 * owner, invalidation and pending checks are passed on to operatorView so both bindings stay in
 * step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.hilt.rongim.MessageType;
import com.welvidor.natives.ivp.resource.R;
import com.welvidor.natives.ivp.user.IdentityType;
import operator.OperatorView;
import relationship.ContactBindingAdapters;

public class ItemContactListBindingImpl extends ItemContactListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 4, the tag container, holds an include of view_operator_tag
        // whose binding is placed in slot 7 and becomes operatorView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"view_operator_tag"},
            new int[] {7},
            new int[] {R.layout.view_operator_tag});
        // Views located by id rather than by binding tag: the authenticated icon goes to slot 8
        // and the divider to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvidor.rongim.R.id.iv_item_contact_authenticated, 8);
        sViewsWithIds.put(com.welvidor.rongim.R.id.line_item_contact, 9);
    }
    @NonNull
    public final android.widget.ImageView contactIcon;

    public ItemContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as _localFieldCount because the included operator binding is watched as local
        // field 0. The slot indices must match the setup above; for example, slot 0 is the root
        // item and slot 3 the nickname text.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (com.welvidor.ivp.core.widget.MemberBadge) bindings[5]
            , (OperatorView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarIcon.setTag(null);
        this.callIcon.setTag(null);
        // The contact icon in slot 2 is a field of this class only, not of the base binding.
        this.contactIcon = (android.widget.ImageView) bindings[2];
        this.contactIcon.setTag(null);
        this.memberBadge.setTag(null);
        // Makes this binding the container of the included operator binding.
        setContainedBinding(this.operatorView);
        this.rootItem.setTag(null);
        this.tagLayout.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Starts with 0x4 set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so a full rebind redraws the operator tag too.
        operatorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (operatorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is cast to IMContact, so a non-contact object under either accepted id throws
        // ClassCastException.
        boolean variableSet = true;
        // Only MessageType.TYPE_3 is accepted, and it routes to setContact. Any other id returns
        // false and the value is dropped.
        // Mended: BaseListAdapter binds its rows under app.BR.item, which the build's BR numbers 1.
        if (MessageType.TYPE_3 == variableId || app.BR.item == variableId) {
            setContact((com.welvidor.ivp.core.api.model.IMContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.welvidor.ivp.core.api.model.IMContact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // OR-ing keeps any bits already waiting; for example, 0x4 from invalidateAll becomes
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the contact property, using MessageType.TYPE_3 as its id, before
        // the rebind is requested.
        notifyPropertyChanged(MessageType.TYPE_3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        operatorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included operator binding; any other id reports no change.
                return onChangeOperatorView((OperatorView) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOperatorView(OperatorView OperatorView, int fieldId) {
        // Only a change reported with MessageType.TYPE_0 marks 0x1 and returns true; other field
        // ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setContact arriving mid-pass sets fresh
            // bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactNickname = null;
        com.welvidor.ivp.core.api.model.IMContact contact = mContact;
        int callIconVisibility = android.view.View.VISIBLE;
        // Keeps the contact and invalidate-all bits: 0x2 or 0x4 gives a non-zero value, while 0x1
        // alone, an operator tag change, gives 0 and leaves the row's views untouched.
        long contactDirtyFlags = dirtyFlags & 0x6L;
        int operatorViewVisibility;

        if (contactDirtyFlags != 0) {
            int weimaiHostValue = IdentityType.WEIMAI_HOST.getValue();
            int contactOperator;
            int contactUserType;
            // A null contact binds as operator 0, user type 0 and a null nickname, so the operator
            // tag is hidden.
            if (contact != null) {
                contactOperator = contact.getOperator();
                contactNickname = contact.getNickname();
                contactUserType = contact.getUserType();
            }
            else {
                contactNickname = null;
                contactOperator = 0;
                contactUserType = 0;
            }
            boolean contactOperatorEq1 = contactOperator == 1;
            boolean contactUserTypeEqWeimaiHost = contactUserType == weimaiHostValue;
            if (contactDirtyFlags != 0) {
                dirtyFlags |= contactOperatorEq1 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= contactUserTypeEqWeimaiHost ? 0x10L : 0x8L;
            }
            // the operator tag is shown only for operator == 1, the call icon only for WEIMAI_HOST users
            operatorViewVisibility = contactOperatorEq1 ? android.view.View.VISIBLE : android.view.View.GONE;
            if (!contactUserTypeEqWeimaiHost) {
                callIconVisibility = android.view.View.GONE;
            }
        }
        else {
            // Only gives the variable a value: this branch runs when the bits are 0, and the
            // update block below, which tests the same bits, is then skipped.
            operatorViewVisibility = android.view.View.VISIBLE;
        }
        // All contact-driven views are reapplied together, so any change of contact refreshes them
        // all. The avatar, contact icon, badge and row are handed to ContactBindingAdapters with
        // the contact, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            ContactBindingAdapters.bindAvatar(this.avatarIcon, contact);
            this.callIcon.setVisibility(callIconVisibility);
            ContactBindingAdapters.bindContactIcon(this.contactIcon, contact);
            ContactBindingAdapters.bindMemberBadge(this.memberBadge, contact);
            // Visibility is set on the included layout's root view, not on the binding object.
            this.operatorView.getRoot().setVisibility(operatorViewVisibility);
            ContactBindingAdapters.bindContactItem(this.rootItem, contact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, contactNickname);
        }
        // Runs on every pass, so the operator tag's own pending changes are applied even when
        // nothing in this row changed.
        executeBindingsOn(operatorView);
    }
    /* dirty flag bits:
        0x1L: operatorView
        0x2L: contact
        0x4L: invalidate all
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
