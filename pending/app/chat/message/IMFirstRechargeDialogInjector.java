package app.chat.message;

import com.welvidor.rongim.conversation.IMFirstRechargeDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

@OriginatingElement(
    topLevelClass = IMFirstRechargeDialog.class
)
@InstallIn(c_2.class)
@GeneratedEntryPoint
public interface IMFirstRechargeDialogInjector {
  /**
   * Called from Hilt_IMFirstRechargeDialog.injectIfNecessary. The guard flag there limits it to
   * one call per dialog instance.
   */
  void injectDialog(IMFirstRechargeDialog dialog);
}
