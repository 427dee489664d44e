/*
 * Declares the Hilt entry point, tied to RealCertificateDialog by OriginatingElement.
 */
package app.cert;

import com.welvidor.natives.ivp.realperson.RealCertificateDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that BaseHiltFragment.inject() casts to, installed in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = RealCertificateDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RealCertificateDialogComponent {
  /**
   * Fills the dialog's injected fields; BaseHiltFragment's injected flag limits this to one call
   * per instance.
   */
  void injectRealCertificateDialog(RealCertificateDialog realCertificateDialog);
}
