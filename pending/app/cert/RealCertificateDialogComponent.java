package app.cert;

import com.welvidor.natives.ivp.realperson.RealCertificateDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

/**
 * Entry point that BaseHiltFragment.inject() casts to, installed in c_2.
 */
@OriginatingElement(
    topLevelClass = RealCertificateDialog.class
)
@GeneratedEntryPoint
@InstallIn(c_2.class)
public interface RealCertificateDialogComponent {
  void injectRealCertificateDialog(RealCertificateDialog realCertificateDialog);
}
