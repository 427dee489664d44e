/*
 * Hilt entry point installed in the activity component; the generated component implements it, and
 * calling injectChatRoomActivity fills the injected fields of a ChatRoomActivity.
 */
package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = ChatRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChatRoomActivityGeneratedInjector {
  void injectChatRoomActivity(ChatRoomActivity chatRoomActivity);
}
