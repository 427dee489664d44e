/*
 * Abstract data-binding class for the fragment_user_matching layout. It holds six avatar images,
 * the user's own avatar, a pulsator layout, matching and fee text views, a stop control and the
 * root. It mixes carbon widgets with platform widgets of the same simple names, so each field's
 * type must be read from its declaration. The component-free inflate and bind methods fetch the
 * default binding component and forward to the deprecated overloads, which do the work through
 * ViewDataBinding against the fragment_user_matching layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.yiqizhumeng.wm.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public abstract class UserMatchingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar01;

    @NonNull
    public final ImageView avatar02;

    @NonNull
    public final ImageView avatar03;

    @NonNull
    public final ImageView avatar04;

    @NonNull
    public final ImageView avatar05;

    @NonNull
    public final ImageView avatar06;

    @NonNull
    public final ConstraintLayout avatarGroup;

    @NonNull
    public final TextView matchFeeHintBottom;

    @NonNull
    public final TextView matchFeeHintTop;

    /**
     * From here, the three matching text views and mineAvatar use the platform TextView and
     * ImageView, while the avatars, fee hints and stopMatch use carbon's.
     */
    @NonNull
    public final android.widget.TextView matching;

    @NonNull
    public final android.widget.TextView matchingCountdown;

    @NonNull
    public final android.widget.TextView matchingHint;

    @NonNull
    public final android.widget.ImageView mineAvatar;

    @NonNull
    public final PulsatorLayout pulsator;

    @NonNull
    public final TextView stopMatch;

    @NonNull
    public final ConstraintLayout userMatchingRoot;

    /**
     * Concrete subclasses must pass the sixteen views in this order. Many neighbouring parameters
     * share a type, such as avatar01 to avatar06 or the three platform text views, so a misordered
     * call still compiles but binds the wrong views.
     */
    public UserMatchingFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar01, ImageView avatar02, ImageView avatar03,
            ImageView avatar04, ImageView avatar05, ImageView avatar06,
            ConstraintLayout avatarGroup, TextView matchFeeHintBottom, TextView matchFeeHintTop,
            android.widget.TextView matching, android.widget.TextView matchingCountdown,
            android.widget.TextView matchingHint, android.widget.ImageView mineAvatar,
            PulsatorLayout pulsator, TextView stopMatch, ConstraintLayout userMatchingRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar01 = avatar01;
        this.avatar02 = avatar02;
        this.avatar03 = avatar03;
        this.avatar04 = avatar04;
        this.avatar05 = avatar05;
        this.avatar06 = avatar06;
        this.avatarGroup = avatarGroup;
        this.matchFeeHintBottom = matchFeeHintBottom;
        this.matchFeeHintTop = matchFeeHintTop;
        this.matching = matching;
        this.matchingCountdown = matchingCountdown;
        this.matchingHint = matchingHint;
        this.mineAvatar = mineAvatar;
        this.pulsator = pulsator;
        this.stopMatch = stopMatch;
        this.userMatchingRoot = userMatchingRoot;
    }

    @NonNull
    public static UserMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserMatchingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<UserMatchingFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_matching, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<UserMatchingFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_matching, null,
                        false, component);
    }

    @Deprecated
    public static UserMatchingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_user_matching and casts the result to this
        // class.
        return (UserMatchingFragmentBinding) bind(component, view, R.layout.fragment_user_matching);
    }
}
