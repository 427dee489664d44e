package com.welvidor.natives.ivp.account;

import app.auth.ImConnectionManager;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final Provider<ImConnectionManager> imConnectManagerProvider;

  private final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public AccountManagerActivity_MembersInjector(
      Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    this.imConnectManagerProvider = imConnectManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(
      Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    return new AccountManagerActivity_MembersInjector(imConnectManagerProvider, chatRoomInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    injectImConnectManager(instance, imConnectManagerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.account.AccountManagerActivity.imConnectManager")
  public static void injectImConnectManager(AccountManagerActivity instance,
      ImConnectionManager imConnectManager) {
    instance.imConnectManager = imConnectManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.account.AccountManagerActivity.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(AccountManagerActivity instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }
}
