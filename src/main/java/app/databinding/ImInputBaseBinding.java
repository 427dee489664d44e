/*
 * Abstract data binding for the chat input panel that exposes seven image buttons and the binding
 * of the included input bar. Subclasses pass their views to the constructor. The static inflate
 * and bind overloads all go to ViewDataBinding's helpers for view_im_input. They use
 * DataBindingUtil's default component unless the caller gives one through the deprecated forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Abstract binding for R.layout.view_im_input, the input panel of the IM chat: the included
 * layout_im_input bar (mainInput) and the media, call, emoji and gift buttons with their lock
 * icons. ImInputBinding is the implementation.
 */
public abstract class ImInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imInputCall;

  @NonNull
  public final ImageView imInputCallLock;

  @NonNull
  public final ImageView imInputEmoji;

  @NonNull
  public final ImageView imInputGift;

  @NonNull
  public final ImageView imInputGiftLock;

  @NonNull
  public final ImageView imInputMedia;

  @NonNull
  public final ImageView imInputMediaLock;

  @NonNull
  public final ImInputBinding2 mainInput;

  /**
   * Parameters follow the ids in alphabetical order; the subclass passes its views in this order.
   */
  public ImInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imInputCall, ImageView imInputCallLock, ImageView imInputEmoji,
      ImageView imInputGift, ImageView imInputGiftLock, ImageView imInputMedia,
      ImageView imInputMediaLock, ImInputBinding2 mainInput) {
    // _localFieldCount is the number of observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imInputCall = imInputCall;
    this.imInputCallLock = imInputCallLock;
    this.imInputEmoji = imInputEmoji;
    this.imInputGift = imInputGift;
    this.imInputGiftLock = imInputGiftLock;
    this.imInputMedia = imInputMedia;
    this.imInputMediaLock = imInputMediaLock;
    this.mainInput = mainInput;
  }

  @NonNull
  public static ImInputBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImInputBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ImInputBaseBinding>inflateInternal(inflater, R.layout.view_im_input, root, attachToRoot, component);
  }

  @NonNull
  public static ImInputBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImInputBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached; the caller adds the returned root to a parent.
    return ViewDataBinding.<ImInputBaseBinding>inflateInternal(inflater, R.layout.view_im_input, null, false, component);
  }

  public static ImInputBaseBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImInputBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_im_input; the result is cast to this base type.
    return (ImInputBaseBinding)bind(component, view, R.layout.view_im_input);
  }
}
