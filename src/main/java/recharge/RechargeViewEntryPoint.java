/*
 * Hilt entry point, installed in ViewComponent, that BaseRechargeView uses to inject RechargeView.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

@OriginatingElement(
        topLevelClass = RechargeView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RechargeViewEntryPoint {
  /**
   * BaseRechargeView calls this after casting its component to this interface.
   */
  void injectRechargeView(RechargeView rechargeView);
}
