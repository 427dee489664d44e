/*
 * Fragment offering two conch exchange buttons. onCreateView inflates the binding, and initUi
 * fills each amount label with a span. initEvent wires each button to exchangeConch with its own
 * package ID. exchangeConch sends the request and reports the outcome as an ExchangeConchEvent on
 * the default EventBus.
 */
package recharge;

import network.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ProtocolApi;
import app.binding.ExchangeConchBinding;
import app.request.ApiRequests;
import app.util.ToastUtils;

import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent;
import com.welvidor.ivp.core.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import observer.ApiObserver;

import org.json.JSONObject;

import ui.base.BaseFragment;

public class ExchangeConchFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; initUi and initEvent dereference it, so
     * they must run while the view exists.
     */
    public ExchangeConchBinding binding;

    @Override
    public void initUi() {
        super.initUi();
        this.binding.amount5Text.setText(this.buildAmountSpan(5).create());
        this.binding.amount100Text.setText(this.buildAmountSpan(100).create());
    }

    public void exchangeConch(int packageId) {
        // bindUntilEvent(DESTROY_VIEW) ends the request stream when the view is destroyed, so
        // onNext does not run for a response that arrives afterwards.
        ApiClient.getInstance().send(ProtocolApi.requestRetry(ApiRequests.buildPackageIdRequest(packageId), 2376).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))).subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject data) {
                int result = data.optInt("result");
                ExchangeConchEvent event = new ExchangeConchEvent();
                // Only result 2 counts as a failed exchange; any other value takes the success
                // branch, including the 0 that optInt returns when the field is missing.
                if (result == 2) {
                    event.setExchangeSuccess(false);
                    EventBus.getDefault().post(event);
                } else {
                    // Missing amount fields read as 0 through optLong, and the event still reports
                    // success.
                    long quantity = data.optLong("conchAmount");
                    long amount = data.optLong("amount");
                    String message = data.optString("message");
                    ToastUtils.show(message);
                    event.setExchangeSuccess(true);
                    event.setConchAmount(quantity);
                    event.setGoldAmount(amount);
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    public final SpanUtils buildAmountSpan(int amount) {
        // For amount 5 the span holds the fixed text, the conch drawable, then "5万"; callers call
        // create() to get the finished text.
        return (new SpanUtils()).append("购买赠送").image(R.drawable.ic_recharge_conch).append(amount + "万");
    }

    @Override
    public void initEvent() {
        this.binding.exchange5Button.setOnClickListener((view) -> {
            this.exchangeConch(8003);
        });
        this.binding.exchange100Button.setOnClickListener((view) -> {
            this.exchangeConch(8004);
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = ExchangeConchBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment, which can outlive its view, holds no reference to the destroyed
        // views.
        this.binding = null;
    }

}
