/*
 * Hilt entry point installed in the fragment component; the fragment base class casts its
 * generated component to this interface to inject a ChatRoomFragment.
 */
package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatRoomFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ChatRoomFragmentGeneratedInjector {
  void injectChatRoomFragment(ChatRoomFragment chatRoomFragment);
}
