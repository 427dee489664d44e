package androidx.databinding;

import android.view.View;

/**
 * Written by hand in place of the class the data-binding compiler generates for the app:
 * DataBindingUtil loads it by name and asks it for the binding class of each layout id.
 * Each data-binding layout of the app has one case below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // one line a data-binding layout: if (layoutId == R.layout.x) return new XBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_delete_account_protocol) return new app.ui.binding.DeleteAccountProtocolBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_call_fee_hint) return new app.databinding.DialogCallFeeHintBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.layout_recharge_input) return new app.binding.LayoutRechargeInputBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
