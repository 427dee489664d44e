package app.injection;

import com.welvidor.rongim.chatroom.AtMeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;

@DaggerGenerated
public final class AtMeActivityMembersInjector implements bu.b_2<AtMeActivity> {
  public final a_2<ChatRoomAdapter> adapterProvider;

  public AtMeActivityMembersInjector(a_2<ChatRoomAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static bu.b_2<AtMeActivity> create(a_2<ChatRoomAdapter> adapterProvider) {
    return new AtMeActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AtMeActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.AtMeActivity.adapter")
  public static void injectAdapter(AtMeActivity instance, ChatRoomAdapter adapter) {
    // A direct write from another package, so the field must stay public, and its name must match
    // the InjectedFieldSignature string.
    instance.adapter = adapter;
  }
}
