/*
 * Declares the dialog injection entry point: Hilt_IMFirstRechargeDialog casts its fragment
 * component to this interface and calls injectDialog to fill an IMFirstRechargeDialog's fields.
 */
package app.chat.message;

import com.welvidor.rongim.conversation.IMFirstRechargeDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = IMFirstRechargeDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface IMFirstRechargeDialogInjector {
  void injectDialog(IMFirstRechargeDialog dialog);
}
