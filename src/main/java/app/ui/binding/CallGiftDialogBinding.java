/*
 * Abstract data-binding class for the call gift dialog layout, exposing its coin, balance, tab,
 * send and pager views plus a bindable view model. The static inflate and bind methods without a
 * component argument fill in the default binding component and forward to the deprecated
 * overloads. Those overloads inflate or bind the dialog_call_gift layout through ViewDataBinding.
 * A concrete subclass must implement setViewModel, and getViewModel only returns what the field
 * holds, which is null until it is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.audio.gift.CallGiftViewModel;
import com.yiqizhumeng.wm.R;

public abstract class CallGiftDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addCoin;

    @NonNull
    public final TextView balance;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final ConstraintLayout clImGiftSend;

    @NonNull
    public final TabLayout indicator;

    /**
     * Declared with the carbon widget type, unlike clImGiftSend, which is the androidx
     * ConstraintLayout.
     */
    @NonNull
    public final carbon.widget.ConstraintLayout panelRoot;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final carbon.widget.TextView tvImGiftSend;

    @NonNull
    public final ViewPager2 viewpager2ImGift;

    @Bindable
    public CallGiftViewModel viewModel;

    /**
     * Subclasses must pass the views in this exact parameter order. indicator and tabLayout share
     * the TabLayout type, so swapping them would still compile but assign the wrong views.
     */
    public CallGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addCoin, TextView balance, LinearLayout balanceLayout,
            ConstraintLayout clImGiftSend, TabLayout indicator,
            carbon.widget.ConstraintLayout panelRoot, TabLayout tabLayout,
            carbon.widget.TextView tvImGiftSend, ViewPager2 viewpager2ImGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCoin = addCoin;
        this.balance = balance;
        this.balanceLayout = balanceLayout;
        this.clImGiftSend = clImGiftSend;
        this.indicator = indicator;
        this.panelRoot = panelRoot;
        this.tabLayout = tabLayout;
        this.tvImGiftSend = tvImGiftSend;
        this.viewpager2ImGift = viewpager2ImGift;
    }

    @NonNull
    public static CallGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CallGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CallGiftDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CallGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_call_gift with the given parent and attach flag; component may be null,
        // and the generic type argument fixes the result type.
        return ViewDataBinding
                .<CallGiftDialogBinding>inflateInternal(inflater, R.layout.dialog_call_gift, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CallGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<CallGiftDialogBinding>inflateInternal(inflater, R.layout.dialog_call_gift, null,
                        false, component);
    }

    @Deprecated
    public static CallGiftDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the dialog_call_gift layout id and casts the
        // result to this type.
        return (CallGiftDialogBinding) bind(component, view, R.layout.dialog_call_gift);
    }

    @Nullable
    public CallGiftViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left abstract; the concrete binding class supplies the body.
     */
    public abstract void setViewModel(@Nullable CallGiftViewModel viewModel);

}
