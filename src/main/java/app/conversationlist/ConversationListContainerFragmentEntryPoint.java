/*
 * Exposes an inject method for ConversationListContainerFragment on the fragment-level Hilt
 * component; HiltConversationListContainerFragment casts its component to this interface and calls
 * it on first attach.
 */
package app.conversationlist;

import com.welvidor.rongim.conversationlist.ConversationListContainerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConversationListContainerFragment.class
)
@GeneratedEntryPoint
public interface ConversationListContainerFragmentEntryPoint {
  void inject(ConversationListContainerFragment conversationListContainerFragment);
}
