/*
 * Wraps an inflated certificate dialog layout. The static table maps four view ids to slots in the
 * array that mapBindings fills, and the second constructor hands those views to the base class.
 * The dirty flag records whether a binding pass is pending. With no variables or observed fields,
 * each pass only clears that flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class DialogRealCertificateBindingImpl extends DialogRealCertificateBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings builds no nested bindings for this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the bindings array has 5 entries.
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.certificate_avatar, 3);
    sViewsWithIds.put(R.id.submit, 4);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public DialogRealCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and returns an array that holds each view whose id is
    // listed at its slot, with the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogRealCertificateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked. The base parameters follow their own order, so
    // slot 3 is passed ahead of slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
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
