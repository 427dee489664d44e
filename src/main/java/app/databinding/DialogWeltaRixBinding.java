/*
 * Abstract data binding for the gift panel layout that holds ten view references and one bindable
 * WeltaRixViewModel. The static inflate and bind methods use the default DataBindingComponent and
 * return the binding the data-binding library creates for dialog_social_gift.
 * DialogWeltaRixBindingImpl supplies setViewModel, which stores the model and triggers the rebind
 * that fills the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.rongim.R;
import com.welvidor.rongim.gift.WeltaRixViewModel;

/**
 * Binding of dialog_social_gift, the conversation's gift panel (WeltaRixDialog).
 */
public abstract class DialogWeltaRixBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addCoin;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView balance;

    /**
     * The layout's root; the implementation passes slot 0 for it.
     */
    @NonNull
    public final carbon.widget.ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final carbon.widget.ConstraintLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final carbon.widget.TextView tvImGiftSend;

    @NonNull
    public final ViewPager2 viewpager2ImGift;

    /**
     * Assign this through setViewModel. Setting the field directly does not mark the binding
     * dirty, so the views keep their old values.
     */
    @Bindable
    public WeltaRixViewModel viewModel;

    /**
     * Views arrive in alphabetical order of their field names. _localFieldCount tells the base
     * class how many observables the subclass may register.
     */
    public DialogWeltaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addCoin, ImageView backIcon, TextView balance,
            carbon.widget.ConstraintLayout contentLayout, TabLayout indicator,
            carbon.widget.ConstraintLayout tabContainer, TabLayout tabLayout, TextView titleText,
            carbon.widget.TextView tvImGiftSend, ViewPager2 viewpager2ImGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCoin = addCoin;
        this.backIcon = backIcon;
        this.balance = balance;
        this.contentLayout = contentLayout;
        this.indicator = indicator;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.tvImGiftSend = tvImGiftSend;
        this.viewpager2ImGift = viewpager2ImGift;
    }

    @NonNull
    public static DialogWeltaRixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root, so root must then be
        // non-null.
        return ViewDataBinding.<DialogWeltaRixBinding>inflateInternal(inflater,
                R.layout.dialog_social_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWeltaRixBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_social_gift instead of inflating a new one.
        return (DialogWeltaRixBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.dialog_social_gift);
    }

    @Nullable
    public WeltaRixViewModel getViewModel() {
        // Null until a model has been set.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable WeltaRixViewModel viewModel);
}
