/*
 * Declares the activity-level injection entry point: Hilt_ConversationActivity casts its activity
 * component to this interface and calls injectActivity to fill a ConversationActivity's fields.
 */
package app.chat.message;

import com.welvidor.rongim.conversation.ConversationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = ConversationActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ConversationActivityInjector {
  void injectActivity(ConversationActivity activity);
}
