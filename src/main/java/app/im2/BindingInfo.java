/*
 * An empty class whose only content is the data binding BindingBuildInfo annotation.
 */
package app.im2;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {
  public BindingInfo() {
  }
}
