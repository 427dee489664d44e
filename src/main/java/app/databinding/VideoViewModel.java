/*
 * Abstract data-binding type for R.layout.activity_red_packet, holding twenty views: a toolbar,
 * two radio groups with three buttons each, a wishes editor, action texts and background views.
 * The concrete subclass passes all views to the constructor, which only stores them. The static
 * bind and inflate overloads resolve to ViewDataBinding.bind or inflateInternal with that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(); the ones that take one
 * are deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

/**
 * Abstract: the binding logic lives in a subclass made by bind or inflateInternal.
 */
public abstract class VideoViewModel extends ViewDataBinding {

    @NonNull public final TextView benefitHint;
    @NonNull public final View contentBg;
    @NonNull public final TextView feeHint;
    /**
     * gold10000, gold100000 and gold50000 are the three buttons of goldAmountGroup.
     */
    @NonNull public final RadioButton gold10000;
    @NonNull public final RadioButton gold100000;
    @NonNull public final RadioButton gold50000;
    @NonNull public final RadioGroup goldAmountGroup;
    @NonNull public final TextView goldAmountTitle;
    @NonNull public final TextView goldNum;
    /**
     * packetAmount12, packetAmount20 and packetAmount8 belong to packetAmountGroup.
     */
    @NonNull public final RadioButton packetAmount12;
    @NonNull public final RadioButton packetAmount20;
    @NonNull public final RadioButton packetAmount8;
    @NonNull public final RadioGroup packetAmountGroup;
    @NonNull public final TextView packetAmountTitle;
    /**
     * recharge and sendRedPacket are carbon TextViews; the other TextView fields are
     * android.widget.TextView.
     */
    @NonNull public final carbon.widget.TextView recharge;
    @NonNull public final Toolbar redPacketToolbar;
    @NonNull public final carbon.widget.TextView sendRedPacket;
    /**
     * The imported ImageView is the carbon widget.
     */
    @NonNull public final ImageView wishesBg;
    /**
     * The text input for wishes, plain android.widget.EditText.
     */
    @NonNull public final EditText wishesEditor;
    @NonNull public final TextView wishesTitle;

    /**
     * Views must come in this exact parameter order, after the component, the root and the local
     * field count.
     */
    public VideoViewModel(Object bindingComponent, View root, int localFieldCount, TextView benefitHint, View contentBg, TextView feeHint, RadioButton gold10000, RadioButton gold100000, RadioButton gold50000, RadioGroup goldAmountGroup, TextView goldAmountTitle, TextView goldNum, RadioButton packetAmount12, RadioButton packetAmount20, RadioButton packetAmount8, RadioGroup packetAmountGroup, TextView packetAmountTitle, carbon.widget.TextView recharge, Toolbar redPacketToolbar, carbon.widget.TextView sendRedPacket, ImageView wishesBg, EditText wishesEditor, TextView wishesTitle) {
        // The superclass is built first; nothing is looked up, every field is assigned only.
        super(bindingComponent, root, localFieldCount);
        this.benefitHint = benefitHint;
        this.contentBg = contentBg;
        this.feeHint = feeHint;
        this.gold10000 = gold10000;
        this.gold100000 = gold100000;
        this.gold50000 = gold50000;
        this.goldAmountGroup = goldAmountGroup;
        this.goldAmountTitle = goldAmountTitle;
        this.goldNum = goldNum;
        this.packetAmount12 = packetAmount12;
        this.packetAmount20 = packetAmount20;
        this.packetAmount8 = packetAmount8;
        this.packetAmountGroup = packetAmountGroup;
        this.packetAmountTitle = packetAmountTitle;
        this.recharge = recharge;
        this.redPacketToolbar = redPacketToolbar;
        this.sendRedPacket = sendRedPacket;
        this.wishesBg = wishesBg;
        this.wishesEditor = wishesEditor;
        this.wishesTitle = wishesTitle;
    }

    public static VideoViewModel bind(@NonNull View view) {
        // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
        return VideoViewModel.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind is cast, so the view must be the root of
     * activity_red_packet.
     */
    @Deprecated  public static VideoViewModel bind(@NonNull View view, @Nullable Object object) {
        return (VideoViewModel)ViewDataBinding.bind(object, view, R.layout.activity_red_packet);
    }

    /**
     * No parent and no attachment; the default component is used.
     */
    @NonNull  public static VideoViewModel inflate(@NonNull LayoutInflater layoutInflater) {
        return VideoViewModel.inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the caller's parent and attach choice with the default component.
     */
    @NonNull  public static VideoViewModel inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return VideoViewModel.inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or at the next method, with the layout id fixed.
     */
    @Deprecated  @NonNull public static VideoViewModel inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        return (VideoViewModel)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_red_packet, viewGroup, attachToRoot, object);
    }

    @Deprecated  @NonNull public static VideoViewModel inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Always inflates with a null parent and unattached; the caller must add the root to a
        // container.
        return (VideoViewModel)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_red_packet, null, false, object);
    }

}
