package app.chat.message;

import com.welvidor.rongim.conversation.ConversationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

@OriginatingElement(
    topLevelClass = ConversationActivity.class
)
@InstallIn(a_2.class)
@GeneratedEntryPoint
public interface ConversationActivityInjector {
  /**
   * Called from Hilt_ConversationActivity.injectIfNecessary. The guard flag there limits it to one
   * call per activity instance.
   */
  void injectActivity(ConversationActivity activity);
}
