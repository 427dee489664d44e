/*
 * Setting the model, or a change in one of its two visibility LiveData, sets a bit in mDirtyFlags
 * and leads to a pass of executeBindings. That pass reads the current model, re-registers
 * whichever LiveData it now returns, and copies each non-null value onto the list or the empty
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import torlaza.TorlaZaViewModel;
import com.welvidor.natives.ivp.R;

/**
 * Binding of activity_audio_alias_greeting: each visibility LiveData of the view model drives its view; the observed
 * LiveData are local fields 0..1, so a change rebinds.
 */
public class ActivityAudioAliasGreetingBindingImpl extends ActivityAudioAliasGreetingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.empty_view, 3);
    sViewsWithIds.put(R.id.greet_all_button, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAudioAliasGreetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityAudioAliasGreetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves the two LiveData registrations, ids 0 and 1, made in
    // executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies above the bits for fields 0 and 1 (0x1, 0x2) and the view model (0x4); any
      // non-zero value makes hasPendingBindings true.
      mDirtyFlags = 0x8L;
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
    // Only the viewModel id is handled; any other id returns false.
    if (app.BR.viewModel == variableId) {
      setViewModel((TorlaZaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TorlaZaViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ids 0 and 1 are accepted. For id 1 the flags gain 1L << 1 = 0x2, and returning true
    // lets the base class request the rebind.
    if (localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first and not consulted, so each pass rereads the model and both
    // LiveData whatever changed.
    final TorlaZaViewModel vm = mViewModel;
    LiveData<Integer> live0 = vm != null ? vm.getListVisibility() : null;
    // Registering under id 0 replaces any LiveData watched there before, so switching models stops
    // updates from the old one. A LiveData is observed only once a lifecycle owner is set on the
    // binding.
    updateLiveDataRegistration(0, live0);
    Integer value0 = live0 != null ? live0.getValue() : null;
    // A null value leaves the visibility unchanged; otherwise the Integer goes straight to
    // setVisibility, so a value of 8 (View.GONE) hides the list.
    if (value0 != null) {
      recyclerView.setVisibility(value0);
    }
    LiveData<Integer> live1 = vm != null ? vm.getEmptyVisibility() : null;
    updateLiveDataRegistration(1, live1);
    Integer value1 = live1 != null ? live1.getValue() : null;
    if (value1 != null) {
      emptyView.setVisibility(value1);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
