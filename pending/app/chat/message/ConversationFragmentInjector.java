package app.chat.message;

import com.welvidor.rongim.conversation.ConversationFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

@OriginatingElement(
    topLevelClass = ConversationFragment.class
)
@InstallIn(c_2.class)
@GeneratedEntryPoint
public interface ConversationFragmentInjector {
  /**
   * Called from Hilt_ConversationFragment.injectIfNecessary. The guard flag there limits it to one
   * call per fragment instance.
   */
  void injectFragment(ConversationFragment fragment);
}
