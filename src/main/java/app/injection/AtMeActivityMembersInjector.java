/*
 * Dagger members injector that fills the adapter field of an AtMeActivity: injectMembers asks the
 * provider for a ChatRoomAdapter and hands it to the static injectAdapter, which does the field
 * write.
 */
package app.injection;

import com.welvidor.rongim.chatroom.AtMeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AtMeActivityMembersInjector implements dagger.MembersInjector<AtMeActivity> {
  public final Provider<ChatRoomAdapter> adapterProvider;

  public AtMeActivityMembersInjector(Provider<ChatRoomAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<AtMeActivity> create(Provider<ChatRoomAdapter> adapterProvider) {
    return new AtMeActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AtMeActivity instance) {
    // The provider is asked again on every call, so whether activities share an adapter depends on
    // how the provider is bound.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.AtMeActivity.adapter")
  public static void injectAdapter(AtMeActivity instance, ChatRoomAdapter adapter) {
    instance.adapter = adapter;
  }
}
