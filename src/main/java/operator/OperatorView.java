/*
 * Binds the single TextView of view_operator_tag but has no variables or observables, so the
 * binding cycle runs without writing to any view. invalidateAll sets one dirty bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it; each of them touches
 * mDirtyFlags under the binding's lock.
 */
package operator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.resource.R;

/**
 * Binding of view_operator_tag, the "official account" tag shown on contact rows (included by
 * item_contact_list). It has no variables: the including row only shows or hides its root.
 */
public class OperatorView extends ViewDataBinding {

    @NonNull
    public final TextView operatorTag;

    /**
     * All bits are set only until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OperatorView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, and operatorTag is taken from index 0 of the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private OperatorView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.operatorTag = (TextView) bindings[0];
        this.operatorTag.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static OperatorView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<OperatorView>inflateInternal(inflater, R.layout.view_operator_tag, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, as there is no expression to write to
            // operatorTag.
            mDirtyFlags = 0;
        }
    }
}
