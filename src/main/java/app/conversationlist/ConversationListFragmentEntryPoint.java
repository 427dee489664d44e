/*
 * Exposes an inject method for ConversationListFragment on the fragment-level Hilt component;
 * HiltConversationListFragment casts its component to this interface and calls it once when
 * attached.
 */
package app.conversationlist;

import com.welvidor.rongim.conversationlist.ConversationListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConversationListFragment.class
)
@GeneratedEntryPoint
public interface ConversationListFragmentEntryPoint {
  void inject(ConversationListFragment conversationListFragment);
}
