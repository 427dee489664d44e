/*
 * Entry point that QuickMatchEntryViewBase casts its view component to, so that it can inject
 * QuickMatchEntryView's fields.
 */
package quickmatch;

import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

/**
 * OriginatingElement names QuickMatchEntryView. QuickMatchEntryViewBase casts its component to
 * this interface.
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = QuickMatchEntryView.class
)
public interface QuickMatchEntryViewEntryPoint {
  /**
   * Called once per view from injectIfNecessary, whose injected flag keeps it from running twice.
   */
  void injectQuickMatchEntryView(QuickMatchEntryView quickMatchEntryView);
}
