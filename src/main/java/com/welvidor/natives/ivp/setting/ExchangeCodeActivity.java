/*
 * Screen where the user types a redeem code and sends it to the server. Tapping OK checks the
 * input and sends a retried request tied to the activity's lifetime. On success it shows a toast,
 * sets RESULT_OK and closes, and two known error codes get their own toasts. Tapping the main
 * layout closes the screen with RESULT_OK without sending anything.
 */
package com.welvidor.natives.ivp.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import app.api.ProtocolApi;

import ui.base.BaseActivity2;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.http.ApiException;
import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;

import network.ApiClient;

import observer.ApiObserver;

import org.json.JSONObject;

import app.request.ApiRequests;

/**
 * 输入兑换码界面
 */
public class ExchangeCodeActivity extends BaseActivity2 implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id must exist in the layout given by getLayoutId; otherwise findViewById returns
        // null and setOnClickListener throws.
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_exchangecode;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_exchange_main) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            ClearEditText ed = (ClearEditText) findViewById(R.id.ed_exchangecode);//兑换码输入框
            Editable text = ed.getText();

            if (null == text) {
                showToast(R.string.imi_exchangecode_tip);
                return;
            }
            // Because of trimming, input made only of spaces such as "   " becomes empty and gets
            // the same tip as no input, and only the trimmed code is sent.
            String str = text.toString().trim();

            if (str.isEmpty()) {
                showToast(R.string.imi_exchangecode_tip);
                return;
            }

            // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no toast
            // or finish runs on a screen that is gone. The request is built from the current uid
            // and the trimmed code.
            ApiClient.create()
                    .execute(ProtocolApi.requestRetry(
                            ApiRequests.buildCodeRequest(getUid(), str),
                            2135
                    ).compose(bindUntilEvent(ActivityEvent.DESTROY)))
                    .subscribe(new ApiObserver<JSONObject>() {
                        @Override
                        public void onResultError(ApiException ex) {
                            switch (ex.getCode()) {
                                case 501:
                                    // 该兑换码已使用
                                    showToast(R.string.imi_exchangecode_exchanged);
                                    break;
                                case 502:
                                    // 兑换失败
                                    showToast(R.string.imi_exchangecode_failed);
                                    break;
                                // Any other code falls back to ApiObserver's default error
                                // handling.
                                default:
                                    super.onResultError(ex);
                                    break;
                            }
                        }

                        @Override
                        public void onNext(JSONObject json) {
                            // 成功
                            showToast(R.string.imi_exchangecode_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

}
