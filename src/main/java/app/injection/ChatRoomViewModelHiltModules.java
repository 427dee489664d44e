/*
 * Registers ChatRoomViewModel with Hilt's view model support in two parts: KeyModule adds its
 * class-name key to a key set in the activity-retained component, and ViewModelBindsModule maps
 * the same key to the view model in the view model component. Both string literals must stay
 * identical, since the key set and the map are matched by that string.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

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

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ChatRoomViewModel.class
)
public final class ChatRoomViewModelHiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.welvidor.rongim.chatroom.ChatRoomViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class ViewModelBindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.chatroom.ChatRoomViewModel")
    public abstract ViewModel bindViewModel(ChatRoomViewModel vm);
  }
}
