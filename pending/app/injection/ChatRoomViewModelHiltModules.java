package app.injection;

import b6.a0_2;

import com.welvidor.rongim.chatroom.ChatRoomViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import eu.b_2;
import eu.f_2;

@OriginatingElement(
    topLevelClass = ChatRoomViewModel.class
)
public final class ChatRoomViewModelHiltModules {
  @Module
  @InstallIn(b_2.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey below character for character; the key set and the binding map
      // are matched by this same name.
      return "com.welvidor.rongim.chatroom.ChatRoomViewModel";
    }
  }

  @Module
  @InstallIn({f_2.class})
  public abstract static class ViewModelBindsModule {
    // Binds ChatRoomViewModel into the view model map under its class name, so Hilt's view model
    // factory can build it with its injected dependencies.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.chatroom.ChatRoomViewModel")
    public abstract a0_2 bindViewModel(ChatRoomViewModel vm);
  }
}
