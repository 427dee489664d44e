package app.chat.message;

import com.welvidor.rongim.conversation.ConversationFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ConversationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConversationFragmentInjector {
  /**
   * Called from Hilt_ConversationFragment.injectIfNecessary. The guard flag there limits it to one
   * call per fragment instance.
   */
  void injectFragment(ConversationFragment fragment);
}
