/*
 * Dagger factory building a ChatRoomInMemoryDatasource from a coroutine scope and a
 * ChatRoomManager. get resolves both providers and passes them to newInstance, which calls the
 * constructor with the scope first and the manager second; every get call yields a new datasource,
 * though the scope and manager it receives depend on how those are bound.
 */
package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatRoomInMemoryDatasourceFactory implements Factory<ChatRoomInMemoryDatasource> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomInMemoryDatasourceFactory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ChatRoomManager> chatRoomManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  @Override
  public ChatRoomInMemoryDatasource get() {
    return newInstance(coroutineScopeProvider.get(), chatRoomManagerProvider.get());
  }

  public static ChatRoomInMemoryDatasourceFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ChatRoomManager> chatRoomManagerProvider) {
    // Keeps the providers unresolved; nothing is built until get is called.
    return new ChatRoomInMemoryDatasourceFactory(coroutineScopeProvider, chatRoomManagerProvider);
  }

  public static ChatRoomInMemoryDatasource newInstance(CoroutineScope coroutineScope,
      ChatRoomManager chatRoomManager) {
    return new ChatRoomInMemoryDatasource(coroutineScope, chatRoomManager);
  }
}
