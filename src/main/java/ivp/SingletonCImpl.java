/*
 * Builds the app's object graph as a tree of Hilt components. The singleton component sits at the
 * root, an activity-retained component sits under it, and activity, fragment, view,
 * view-with-fragment, service and view model components sit below, each holding references to its
 * parents. Singleton bindings are created lazily by SwitchingProvider and cached by DoubleCheck,
 * so each is built on its first get() and then shared by every lower component. Lower components
 * build their own objects on each request and reach the cached singletons through the shared
 * singletonCImpl reference. The view model component maps class-name keys to providers that build
 * a new view model on each call.
 */
package ivp;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;



import di.AppModule;
import app.AppModule_ProvideApplicationScopeFactory;
import app.AppModule_ProvideCallManagerFactory;
import app.AppModule_ProvideIvpApplicationFactory;
import app.AppModule_ProvideSharedPreferencesFactory;


import app.call.audio.AudioCallingActivity_MembersInjector;
import app.call.audio.AudioHostCallingFragment_MembersInjector;
import app.call.audio.AudioUserCallingFragment_MembersInjector;

import com.welvidor.natives.ivp.mainpage.charge.ChargeViewModel_HiltModules_KeyModule_ProvideFactory;

import app.injection.ChatRoomManager;
import app.injection.ChatRoomViewModelFactory;
import app.injection.ChatRoomViewModelMembersInjector;

import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoViewModel_HiltModules_KeyModule_ProvideFactory;

import com.welvidor.ivp.login.code.VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.core.data.dao.AVOrderDao;
import com.welvidor.ivp.core.data.dao.AliasGreetDao;
import com.welvidor.ivp.core.data.dao.AppDatabase;
import com.welvidor.ivp.core.data.dao.RemarkDao;
import com.welvidor.ivp.core.data.dao.WeltaRixDao;
import com.welvidor.ivp.login.BaseLoginViewModel;
import com.welvidor.ivp.login.account.AccountLoginActivity;
import com.welvidor.ivp.login.account.AccountLoginFragment;
import com.welvidor.ivp.login.phone.PhoneLoginFragment;
import com.welvidor.ivp.login.account.AccountLoginViewModel;
import com.welvidor.ivp.login.code.VerificationCodeViewModel;
import com.welvidor.ivp.login.info.RequiredInfoViewModel;
import com.welvidor.ivp.login.info.SexSettingActivity;
import com.welvidor.ivp.login.info.RequiredInfoActivity;
import com.welvidor.ivp.login.info.SocialBasicInfoActivity;
import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity;
import com.welvidor.ivp.login.login.ThirdPartyViewModel;
import com.welvidor.ivp.login.password.RetrievePasswordActivity;
import com.welvidor.ivp.login.phone.PhoneLoginActivity;
import com.welvidor.natives.ivp.IvpApplication;
import com.welvidor.natives.ivp.IvpSplashActivity;
import com.welvidor.natives.ivp.OneTimeTaskManager;
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment;
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraPrizeDialogFragment;
import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity;
import com.welvidor.natives.ivp.audio.calling.AudioHostCallingFragment;
import com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment;
import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoCallActivity;
import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoViewModel;
import com.welvidor.natives.ivp.audio.entry.SocialBannerView;
import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment;
import com.welvidor.natives.ivp.audio.entry.SocialListFragment;
import com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment;
import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment;
import com.welvidor.natives.ivp.audio.entry.StateFragment;
import com.welvidor.natives.ivp.audio.entry.UserBannerView;
import com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragment;
import com.welvidor.natives.ivp.audio.gift.CallGiftViewModel;
import com.welvidor.natives.ivp.audio.greet.GreetingViewModel;
import com.welvidor.natives.ivp.audio.invite.HostReceiveMatchFragment;
import com.welvidor.natives.ivp.audio.invite.InviteCallActivity;
import com.welvidor.natives.ivp.audio.invite.InviteCallFragment;
import com.welvidor.natives.ivp.audio.matching.MatchingFragment;
import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity;
import com.welvidor.natives.ivp.audio.video.VideoCallActivity;
import com.welvidor.natives.ivp.audio.video.VideoCallFragment;
import com.welvidor.natives.ivp.common.MatchPriceViewModel;
import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity;
import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel;
import com.welvidor.natives.ivp.common.pay.PayWayGroup;
import com.welvidor.natives.ivp.common.pay.PayWayViewModel;
import com.welvidor.natives.ivp.common.pay.RechargeActivity;
import com.welvidor.natives.ivp.common.pay.RechargeView;
import com.welvidor.natives.ivp.common.pay.SocialRechargeActivity;
import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment;
import com.welvidor.natives.ivp.common.pay.SocialRechargeRepository;
import com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel;
import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView;
import com.welvidor.natives.ivp.customgreeting.CustomGreetingActivity;
import com.welvidor.natives.ivp.account.AccountManagerActivity;
import com.welvidor.natives.ivp.account.AccountManagerActivity_MembersInjector;
import com.welvidor.natives.ivp.member.MemberActivity;
import com.welvidor.natives.ivp.member.MemberActivity_MembersInjector;
import com.welvidor.natives.ivp.member.MemberDialogFragment;
import com.welvidor.natives.ivp.IvpSettingActivity;
import app.im2.IvpSettingActivity_MembersInjector;
import com.welvidor.natives.ivp.mainpage.MainActivity;
import com.welvidor.natives.ivp.mainpage.MainDialogViewModel;
import com.welvidor.natives.ivp.mainpage.MainViewModel;
import com.welvidor.natives.ivp.mainpage.charge.ChargeSettingActivity;
import com.welvidor.natives.ivp.mainpage.charge.ChargeViewModel;
import com.welvidor.natives.ivp.mainpage.mine.MineFragment;
import com.welvidor.natives.ivp.mainpage.mine.WxGiftActivity;
import com.welvidor.natives.ivp.mainpage.newusergreet.NewUserGreetingViewModel;
import com.welvidor.natives.ivp.mainpage.realname.RealNameActivity;
import com.welvidor.natives.ivp.mainpage.realname.RealNameViewModel;
import com.welvidor.natives.ivp.member.MemberViewModel;
import com.welvidor.natives.ivp.member.buy.MemberPayDialog;
import com.welvidor.natives.ivp.member.visit.VisitorActivity;
import com.welvidor.natives.ivp.profile.ProfileDetailViewModel;
import com.welvidor.natives.ivp.profile.SocialProfileActivity;
import com.welvidor.natives.ivp.profile.ProfileDetailActivity;
import profile.ProfileDetailMembersInjector;
import com.welvidor.natives.ivp.profile.remark.RemarkActivity;
import com.welvidor.natives.ivp.profile.remark.RemarkActivity_MembersInjector;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.profile.remark.RemarkViewModel;
import com.welvidor.natives.ivp.profile.tag.ChooseTagActivity;
import com.welvidor.natives.ivp.profile.tag.ChooseTagViewModel;
import com.welvidor.natives.ivp.realperson.RealCertificateDialog;
import com.welvidor.natives.ivp.setting.SettingViewModel;
import com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity;
import com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel;
import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment;
import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment_MembersInjector;
import com.welvidor.natives.ivp.ralsania.RalsaNiaViewModel;
import com.welvidor.natives.ivp.ralsania.StateContainerFragment;
import com.welvidor.natives.ivp.ralsania.UserStateListActivity;
import com.welvidor.natives.ivp.statedetail.StateCommentFragment;
import com.welvidor.natives.ivp.statedetail.StateDetailActivity;
import com.welvidor.natives.ivp.statedetail.StateDetailActivity_MembersInjector;
import com.welvidor.natives.ivp.statedetail.StateDetailViewModel;
import com.welvidor.natives.ivp.task.DailyTaskDialogFragment;
import com.welvidor.natives.ivp.task.TaskPointDatasource;
import com.welvidor.natives.ivp.task.TaskPrizeFragment;
import com.welvidor.natives.ivp.task.limit.FirstRechargeTaskDialogFragment;
import com.welvidor.natives.ivp.task.recharge.GiftPrizeDialogFragment;
import com.welvidor.natives.ivp.task.signin.SignInDialogFragment;
import com.welvidor.natives.ivp.task.signin.SignInViewModel;
import com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;
import com.welvidor.natives.ivp.user.ReportUseCase;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer;
import com.welvidor.natives.ivp.widget.EnvironmentSwitcher;
import com.welvidor.rongim.AudioViewModel;
import com.welvidor.rongim.RongIMViewModel;
import com.welvidor.rongim.chatroom.AtMeActivity;
import com.welvidor.rongim.chatroom.ChatRoomActivity;
import com.welvidor.rongim.chatroom.ChatRoomFragment;
import app.injection.ChatRoomFragmentMembersInjector;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;
import com.welvidor.rongim.chatroom.ChatRoomViewModel;
import com.welvidor.rongim.config.RongIMGlobalManager;
import com.welvidor.rongim.conversation.ConversationActivity;
import com.welvidor.rongim.conversation.ConversationFragment;
import com.welvidor.rongim.conversation.ConversationFragment_MembersInjector;
import com.welvidor.rongim.conversation.ConversationViewModel;
import com.welvidor.rongim.conversation.IMFirstRechargeDialog;
import com.welvidor.rongim.conversationlist.ConversationListContainerFragment;
import com.welvidor.rongim.conversationlist.ConversationListFragment;
import com.welvidor.rongim.conversationlist.ConversationListFragment_MembersInjector;
import com.welvidor.rongim.conversationlist.ConversationListViewModel;
import com.welvidor.rongim.gift.WeltaRixRepository;
import com.welvidor.rongim.gift.WeltaRixViewModel;
import com.welvidor.rongim.greeting.AliasSendGreetUseCase;
import com.welvidor.rongim.greeting.UserGreetingDialogFragment;
import com.welvidor.rongim.greeting.group.GroupGreetDetailActivity;
import com.welvidor.rongim.message.LocalSystemMessage;
import com.welvidor.rongim.msgwall.MessageWallViewModel;
import com.welvidor.rongim.msgwall.MessageWallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvidor.rongim.redpacket.send.RedPacketActivity;
import com.welvidor.rongim.widget.input.IMInputView;

import common.MatchPriceViewModel_HiltModules_KeyModule_ProvideFactory;

import app.chat.message.ConversationViewModel_Factory;
import app.chat.message.ConversationViewModel_MembersInjector;



import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import di.CoroutinesDispatchersModule;
import di.CoroutinesDispatchersModule_ProvideDispatcherFactory;
import di.CoroutinesScopesModule;
import di.CoroutinesScopesModule_ProvideCoroutineScopeFactory;
import di.DatabaseModule;
import di.DatabaseModule_ProvideAVOrderDaoFactory;
import di.DatabaseModule_ProvideAliasGreetDaoFactory;
import di.DatabaseModule_ProvideAppDatabaseFactory;
import di.DatabaseModule_ProvideRemarkDaoFactory;
import di.DatabaseModule_ProvideWeltaRixDaoFactory;

import app.inject.SocialListFragment_MembersInjector;
import app.inject.StateFragment_MembersInjector;


import com.welvidor.natives.ivp.task.recharge.GiftPrizeDialogFragment_MembersInjector;



import com.welvidor.rongim.widget.input.IMInputView_MembersInjector;


import java.util.Map;
import java.util.Set;

import app.im2.HiltComponents;
import app.auth.ImConnectionManager;
import app.auth.NetworkState;
import app.mainpage.LoginStateHolder;
import app.cert.RealCertManager;
import datasource.RemoteUserDatasource;
import app.injection.ChatRoomAdapter;
import app.hilt.rongim.InviteViewModelFactory;
import notification2.ForegroundNotificationController;
import javax.inject.Provider;
import app.alvoro.MatchingFragmentMembersInjector;
import app.alvoro.UserMatchingActivityMembersInjector;
import app.audiocall.HostReceiveMatchFragmentMembersInjector;
import app.conversationlist.ConversationListContainerFragmentMembersInjector;
import app.im2.ApplicationInjector;
import app.im2.SplashActivityInjector;
import app.inject.SocialContainerFragmentMembersInjector;
import app.inject.SocialNearbyFragmentMembersInjector;
import app.inject.SocialRecommendFragment_MembersInjector;
import app.inject.UserBannerViewMembersInjector;
import app.injection.AtMeActivityMembersInjector;
import app.mainpage.MainActivityMembersInjector;
import app.mine.MineFragmentMembersInjector;
import app.videocall.inject.VideoCallActivityMembersInjector;
import app.videocall.inject.VideoCallFragmentMembersInjector;
import com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragmentMembersInjector;
import com.welvidor.natives.ivp.member.visit.VisitorActivity_MembersInjector;
import profile.SocialProfileMembersInjector;

import kotlinx.coroutines.CoroutineScope;






import com.welvidor.natives.ivp.member.MemberViewModel_HiltModules_KeyModule_ProvideFactory;


import network.NetworkModule;

import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment_MembersInjector;
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraPrizeDialogFragment_MembersInjector;

import com.welvidor.natives.ivp.mainpage.newusergreet.NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory;

import recharge.PayWayGroup_MembersInjector;




import quickmatch.QuickMatchEntryView_MembersInjector;

import com.welvidor.natives.ivp.mainpage.realname.RealNameViewModel_HiltModules_KeyModule_ProvideFactory;

import app.cert.RealCertificateDialog_MembersInjector;


import app.hilt.rongim.AudioViewModel_Factory;
import app.hilt.rongim.AudioViewModel_MembersInjector;
import app.hilt.rongim.RongIMViewModel_Factory;
import app.hilt.rongim.RongIMViewModel_MembersInjector;

import com.welvidor.natives.ivp.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;


import ralsania.StateContainerFragment_MembersInjector;
import ralsania.UserStateListActivity_MembersInjector;


import com.welvidor.natives.ivp.profile.tag.ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory;

import com.welvidor.natives.ivp.task.DailyTaskDialogFragment_MembersInjector;

import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity_MembersInjector;


import com.welvidor.natives.ivp.util.PrivacySdkInitializer_Factory;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer_MembersInjector;


import com.welvidor.natives.ivp.widget.EnvironmentSwitcher_MembersInjector;

/**
 * Implements the abstract methods of HiltComponents.SingletonC: injectApplication,
 * serviceComponentBuilder and retainedComponentBuilder. Instances can only be made through
 * Builder.build(), because the constructor is private.
 */
@DaggerGenerated
public final class SingletonCImpl extends HiltComponents.SingletonC {

    /**
     * Kept so that SwitchingProvider cases 0 and 9, getApplicationScope and newIvpApplication can
     * pass it to the AppModule factory methods. The Builder supplies a new AppModule when the
     * caller set none.
     */
    private final AppModule appModule;

    /**
     * The one module the Builder refuses to default. Every Context and Application handed out in
     * this file is read from it through the ApplicationContextModule factory methods.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to the static nested builders, components and providers. Because they
     * are static, they have no implicit link to an enclosing instance and must be given this one
     * explicitly.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached SharedPreferences, built by case 0. RealCertManager, every WeltaRixRepository, the
     * application and several screens and view models read this same instance. Whichever of them
     * is first can trigger its creation.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Cached CoroutineScope, built by case 3 from the dispatcher module. In this file only
     * ChatRoomInMemoryDatasource receives it. It is a separate path from getApplicationScope,
     * which goes through AppModule instead.
     */
    private Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Cached ChatRoomManager, built by case 4. It is shared by ChatRoomInMemoryDatasource and by
     * the member injectors of ChatRoomViewModel and RongIMViewModel, so all of them see one
     * manager.
     */
    private Provider<ChatRoomManager> chatRoomManagerProvider;

    /**
     * Cached ChatRoomInMemoryDatasource, built by case 2. Building it also creates the scope of
     * case 3 and the manager of case 4 if they do not exist yet.
     */
    private Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

    /**
     * Cached RongIMGlobalManager, built by case 1. It is read when a PrivacySdkInitializer or an
     * EnvironmentSwitcher is injected.
     */
    private Provider<RongIMGlobalManager> rongIMGlobalManagerProvider;

    /**
     * Holds the ImConnectionManager singleton of case 5. The field name does not follow the type,
     * so search by type when tracing who shares this object.
     */
    private Provider<ImConnectionManager> sharedStateManagerProvider;

    /**
     * Holds the NetworkState singleton of case 7, whatever the field name suggests. Several
     * members named authController receive this object, and LoginStateHolder and
     * SocialRechargeRepository are built on top of it.
     */
    private Provider<NetworkState> remoteDatasourceProvider;

    /**
     * Holds the LoginStateHolder singleton of case 6, which is built from NetworkState. Some
     * members named authController receive this object rather than NetworkState, so check the
     * provider used at each injection site.
     */
    private Provider<LoginStateHolder> mainRepositoryProvider;

    /**
     * Holds the ForegroundNotificationController singleton of case 8. MainActivity and
     * AudioCallingActivity receive the same instance.
     */
    private Provider<ForegroundNotificationController> systemHelperProvider;

    /**
     * Holds the InviteViewModelFactory singleton of case 9, supplied by AppModule. MainActivity,
     * VideoCallFragment and both audio calling fragments receive it as heartbeatViewModelFactory.
     */
    private Provider<InviteViewModelFactory> callManagerProvider;

    /**
     * Cached AppDatabase, built by case 10. Every DAO getter below reads it, so the first DAO
     * request anywhere is what builds the database through DatabaseModule.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Holds the RealCertManager singleton of case 11, which is constructed from the
     * SharedPreferences singleton.
     */
    private Provider<RealCertManager> realPersonManagerProvider;

    /**
     * Cached OneTimeTaskManager, built by case 12 from the application Context and the scope that
     * getApplicationScope returns at that moment.
     */
    private Provider<OneTimeTaskManager> oneTimeTaskManagerProvider;

    /**
     * Cached TaskPointDatasource, built by case 13. MainActivity, SocialNearbyFragment,
     * ConversationFragment and DailyTaskDialogFragment all receive this one object.
     */
    private Provider<TaskPointDatasource> taskPointDatasourceProvider;

    /**
     * Cached UserInMemoryDatasource, built by case 14 with no dependencies. Many screens and view
     * models read it, so state written through it is visible to all of them.
     */
    private Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

    /**
     * Cached SocialRechargeRepository, built by case 15. Each SocialRechargeViewModel receives
     * this same repository.
     */
    private Provider<SocialRechargeRepository> socialRechargeRepositoryProvider;

    /**
     * Set in the constructor together with appModule. newAppDatabase and the four DAO getters pass
     * it to every DatabaseModule factory call.
     */
    private final DatabaseModule databaseModule;

    /**
     * Private, so a component can only come from Builder.build(), which makes sure all three
     * modules are non-null. The module fields are set first; initialize then only creates
     * providers and builds nothing, so no module is read until a later get().
     */
    private SingletonCImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
            DatabaseModule databaseModuleParam) {

        this.appModule = appModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        this.databaseModule = databaseModuleParam;
        initialize(appModuleParam, applicationContextModuleParam, databaseModuleParam);

    }

    /**
     * Entry point for callers: set modules on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates one lazy provider per singleton binding. The number given to each SwitchingProvider
     * selects its case in get(), so it must name the case that builds that type. Because the cast
     * in get() is unchecked, a wrong id surfaces only later, as a ClassCastException where the
     * value is used. Assignment order need not follow id order, since nothing is built until a
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
            final ApplicationContextModule applicationContextModuleParam, final DatabaseModule databaseModuleParam) {
        // DoubleCheck runs the wrapped provider once and then returns the same object. It locks on
        // the first call, so two threads calling at the same time still receive one instance.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
        this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 3));
        this.chatRoomManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatRoomManager>(singletonCImpl, 4));
        // Assigned after the providers for cases 3 and 4, but the order does not matter. Case 2
        // reads those fields only when get() is called, and by then initialize has finished.
        this.chatRoomInMemoryDatasourceProvider =
                DoubleCheck.provider(new SwitchingProvider<ChatRoomInMemoryDatasource>(singletonCImpl, 2));
        this.rongIMGlobalManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<RongIMGlobalManager>(singletonCImpl, 1));
        this.sharedStateManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<ImConnectionManager>(singletonCImpl, 5));
        this.remoteDatasourceProvider =
                DoubleCheck.provider(new SwitchingProvider<NetworkState>(singletonCImpl, 7));
        // Case 6 reads remoteDatasourceProvider. Like every field here, that provider only needs
        // to be assigned before the first get(), not before this line.
        this.mainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginStateHolder>(singletonCImpl, 6));
        this.systemHelperProvider = DoubleCheck.provider(new SwitchingProvider<ForegroundNotificationController>(singletonCImpl, 8));
        this.callManagerProvider = DoubleCheck.provider(new SwitchingProvider<InviteViewModelFactory>(singletonCImpl, 9));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 10));
        this.realPersonManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<RealCertManager>(singletonCImpl, 11));
        this.oneTimeTaskManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<OneTimeTaskManager>(singletonCImpl, 12));
        this.taskPointDatasourceProvider =
                DoubleCheck.provider(new SwitchingProvider<TaskPointDatasource>(singletonCImpl, 13));
        this.userInMemoryDatasourceProvider =
                DoubleCheck.provider(new SwitchingProvider<UserInMemoryDatasource>(singletonCImpl, 14));
        this.socialRechargeRepositoryProvider =
                DoubleCheck.provider(new SwitchingProvider<SocialRechargeRepository>(singletonCImpl, 15));
    }

    /**
     * Fills the application's members. It receives the SharedPreferences singleton and a newly
     * built PrivacySdkInitializer, and building that initializer pulls in the RongIMGlobalManager
     * chain.
     */
    @Override
    public void injectApplication(IvpApplication arg0) {
        injectIvpApplication2(arg0);
    }

    /**
     * Returns a new builder bound to this singleton component on each call. The caller must set a
     * Service before build(), or build() throws.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds a separate retained component on each call. Two retained components share only the
     * singletons held here; each gets its own lifecycle object.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Collects modules before build(). Only ApplicationContextModule is required; AppModule and
     * DatabaseModule fall back to new instances when left unset.
     */
    public static final class Builder {

        private AppModule appModule;

        private ApplicationContextModule applicationContextModule;

        private DatabaseModule databaseModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null argument fails here at once, through Preconditions.checkNotNull, instead of
            // later at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        @Deprecated
        public Builder coroutinesDispatchersModule(CoroutinesDispatchersModule coroutinesDispatchersModule) {
            // The argument is null-checked and then discarded, because the component never stores
            // this module. CoroutinesDispatchersModule is reached only through a static factory
            // method in SwitchingProvider case 3.
            Preconditions.checkNotNull(coroutinesDispatchersModule);
            return this;
        }

        @Deprecated
        public Builder coroutinesScopesModule(CoroutinesScopesModule coroutinesScopesModule) {
            // Null-checked and dropped like the dispatcher module. The scope in case 3 comes from
            // a static factory method that takes only the dispatcher.
            Preconditions.checkNotNull(coroutinesScopesModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            // Null-checked and dropped; the component keeps no reference to a NetworkModule.
            Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Fills in defaults and enforces the one required module. For example,
         * builder().applicationContextModule(m).build() gets a new AppModule and a new
         * DatabaseModule, while builder().build() with nothing set fails at
         * checkBuilderRequirement.
         */
        public HiltComponents.SingletonC build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Throws IllegalStateException when applicationContextModule was never set. Unlike the
            // other two modules, no default is created for it here.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            return new SingletonCImpl(appModule, applicationContextModule, databaseModule);
        }
    }

    // Creates each singleton binding from its numeric id.
    private static final class SwitchingProvider<T> implements Provider<T> {

        /**
         * The component whose fields each case reads. Cases reach sibling singletons through its
         * DoubleCheck providers, so shared dependencies are reused rather than built again.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Fixed at construction and chosen in initialize; get() switches on it.
         */
        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        /**
         * Builds a fresh object on each call. All caching comes from the DoubleCheck wrapper added
         * in initialize, so calling an unwrapped SwitchingProvider twice would give two instances.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // SharedPreferences come from AppModule, given the application Context from
                    // ApplicationContextModule.
                    return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.appModule,
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Building RongIMGlobalManager first resolves id 2, which resolves ids 3 and 4.
                // The first get() here can therefore create up to four singletons in one call. The
                // RemoteUserDatasource is a new object held only by this manager, separate from the
                // RemoteUserDatasource instances injected into activities and fragments.
                case 1: // RongIMGlobalManager
                    return (T) new RongIMGlobalManager(singletonCImpl.chatRoomInMemoryDatasourceProvider.get(), new RemoteUserDatasource());

                case 2: // ChatRoomInMemoryDatasource
                    // Resolving these two arguments is what creates the scope of case 3 and the
                    // ChatRoomManager of case 4 on first use. Java evaluates arguments left to
                    // right, so the scope is built before the manager.
                    return (T) new ChatRoomInMemoryDatasource(singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.chatRoomManagerProvider.get());

                case 3: // CoroutineScope
                    // The dispatcher is fetched from a static factory method and wrapped into a
                    // scope. Thanks to DoubleCheck this case runs once per component.
                    return (T) CoroutinesScopesModule_ProvideCoroutineScopeFactory.provideCoroutineScope(
                            CoroutinesDispatchersModule_ProvideDispatcherFactory.provideDispatcher());

                case 4: // ChatRoomManager
                    return (T) new ChatRoomManager();

                case 5: // ImConnectionManager
                    // Has no dependencies. The same ImConnectionManager goes to
                    // IvpSettingActivity, MainActivity, AccountManagerActivity,
                    // ConversationViewModel and AudioViewModel.
                    return (T) new ImConnectionManager();

                case 6: // LoginStateHolder
                    // Asks for NetworkState first, so the first request for LoginStateHolder also
                    // creates NetworkState if it does not exist yet.
                    return (T) new LoginStateHolder(singletonCImpl.remoteDatasourceProvider.get());

                case 7: // NetworkState
                    return (T) new NetworkState();

                case 8: // ForegroundNotificationController
                    return (T) new ForegroundNotificationController();

                case 9: // InviteViewModelFactory
                    // Only AppModule is passed in; whatever the module returns is cached and
                    // shared as the InviteViewModelFactory.
                    return (T) AppModule_ProvideCallManagerFactory.provideCallManager(singletonCImpl.appModule);

                case 10: // AppDatabase
                    // Delegates to newAppDatabase, and DoubleCheck makes sure this case, and so
                    // the database build, runs once per component.
                    return (T) singletonCImpl.newAppDatabase();

                case 11: // RealCertManager
                    // Reading SharedPreferences here creates the object of case 0 as a side effect
                    // when RealCertManager is its first consumer.
                    return (T) new RealCertManager(singletonCImpl.sharedPreferencesProvider.get());

                case 12: // OneTimeTaskManager
                    // Whatever scope getApplicationScope returns at this moment is the one passed
                    // in. It is not asked again for this singleton, even if later calls would
                    // return a different value.
                    return (T) new OneTimeTaskManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getApplicationScope());

                case 13: // TaskPointDatasource
                    // Takes an application scope fetched once, at its first get(), just like case
                    // 12.
                    return (T) new TaskPointDatasource(singletonCImpl.getApplicationScope());

                case 14: // UserInMemoryDatasource
                    return (T) new UserInMemoryDatasource();

                case 15: // SocialRechargeRepository
                    // Takes an application scope and the NetworkState singleton, so the first
                    // SocialRechargeViewModel can trigger creation of both this repository and
                    // NetworkState.
                    return (T) new SocialRechargeRepository(singletonCImpl.getApplicationScope(), singletonCImpl.remoteDatasourceProvider.get());

                default:
                    // Reached only if a provider was made with an id that has no case; the
                    // AssertionError carries that id. The ids 0 to 15 used in initialize all have
                    // cases.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Not cached here: every call runs newIvpApplication and then AppModule's
     * provideApplicationScope again. Whether repeated calls return the same scope depends on
     * AppModule. Singletons keep what they got when created, while view model factories ask again
     * on each create().
     */
    private CoroutineScope getApplicationScope() {
        return AppModule_ProvideApplicationScopeFactory.provideApplicationScope(appModule, newIvpApplication());
    }

    /**
     * Turns the Application held by ApplicationContextModule into an IvpApplication through
     * AppModule. Every getApplicationScope call runs this again.
     */
    private IvpApplication newIvpApplication() {
        return AppModule_ProvideIvpApplicationFactory.provideIvpApplication(appModule,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Sets the application's members in this order: SharedPreferences, then the initializer. Both
     * read the cached SharedPreferences, so the application and its initializer share one
     * instance.
     */
    private IvpApplication injectIvpApplication2(IvpApplication instance) {
        ApplicationInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        // getPrivacySdkInitializer builds a new object on each call, so this initializer is a
        // different object from the one IvpSplashActivity receives.
        ApplicationInjector.injectSdkInitializer(instance, getPrivacySdkInitializer());
        return instance;
    }

    /**
     * Creates the initializer through its factory with the application Context and
     * SharedPreferences, then sets RongIMGlobalManager by member injection. The constructor
     * therefore runs before the manager field is set.
     */
    private PrivacySdkInitializer getPrivacySdkInitializer() {
        return injectPrivacySdkInitializer(PrivacySdkInitializer_Factory.newInstance(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                sharedPreferencesProvider.get()));
    }

    private PrivacySdkInitializer injectPrivacySdkInitializer(PrivacySdkInitializer instance) {
        // The first call anywhere to rongIMGlobalManagerProvider.get() builds the whole
        // RongIMGlobalManager chain from SwitchingProvider case 1.
        PrivacySdkInitializer_MembersInjector.injectRongIMGlobalManager(instance, rongIMGlobalManagerProvider.get());
        return instance;
    }

    /**
     * Called from SwitchingProvider case 10. Any other caller would run provideAppDatabase again
     * outside the DoubleCheck cache.
     */
    private AppDatabase newAppDatabase() {
        return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(databaseModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The DAO getters are not cached: each call asks DatabaseModule again, passing the one cached
     * AppDatabase. This DAO goes only to the GreetingViewModel built by newGreetingViewModel.
     */
    private AliasGreetDao getAliasGreetDao() {
        return DatabaseModule_ProvideAliasGreetDaoFactory.provideAliasGreetDao(databaseModule, appDatabaseProvider.get());
    }

    /**
     * Feeds both newRemarkRepository methods, one in ActivityCImpl and one in ViewModelCImpl, with
     * a fresh request per repository.
     */
    private RemarkDao getRemarkDao() {
        return DatabaseModule_ProvideRemarkDaoFactory.provideRemarkDao(databaseModule, appDatabaseProvider.get());
    }

    /**
     * Handed to the call fragments, the prize dialogs and every WeltaRixRepository. Each of these
     * requests goes through DatabaseModule again.
     */
    private WeltaRixDao getWeltaRixDao() {
        return DatabaseModule_ProvideWeltaRixDaoFactory.provideWeltaRixDao(databaseModule, appDatabaseProvider.get());
    }

    /**
     * Requested by MainActivity and QuickMatchEntryView each time they are injected; both sit over
     * the single cached AppDatabase.
     */
    private AVOrderDao getAVOrderDao() {
        return DatabaseModule_ProvideAVOrderDaoFactory.provideAVOrderDao(databaseModule, appDatabaseProvider.get());
    }

    /**
     * Collects the one required Service. A builder whose service() was never called fails at
     * checkBuilderRequirement.
     */
    private static final class ServiceCBuilder implements HiltComponents.ServiceC.Builder {

        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected here rather than at build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.Builder {

        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * Service-level component; it keeps only its link to the singleton component.
     */
    private static final class ServiceCImpl extends HiltComponents.ServiceC {

        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

    /**
     * Sits between the singleton component and the activity components. Its only binding is the
     * ActivityRetainedLifecycle, and the activity and view model builders it leads to carry a
     * reference to it.
     */
    private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Cached, so every getActivityRetainedLifecycle call on this component returns the
            // same lifecycle object; another retained component gets its own.
            this.activityRetainedLifecycleProvider =
                    DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call. Every activity component built from it shares
            // this retained component.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Only 0 is handled; any other value throws AssertionError in get().
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // Creates a new lifecycle object per call; the DoubleCheck wrapper limits
                        // this to one per retained component.
                        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires an Activity. The singleton and retained components were fixed when
     * ActivityRetainedCImpl created the builder.
     */
    private static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivityC build() {
            // Throws IllegalStateException if activity() was never called on this builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Created by an ActivityCImpl, so each view component links to the activity component that
     * made the builder. build() requires a View.
     */
    private static final class ViewCBuilder implements HiltComponents.ViewC.Builder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Created by an ActivityCImpl, so every fragment component links to its activity's component
     * and through it to the retained and singleton components.
     */
    private static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Carries all four parent components, so a view inside a fragment keeps links to both its
     * fragment component and its activity component.
     */
    private static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.Builder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    fragmentCImpl, view);
        }
    }

    /**
     * Holds the SavedStateHandle for one view model. build() throws without it, and each build()
     * makes a new ViewModelCImpl with its own providers.
     */
    private static final class ViewModelCBuilder implements HiltComponents.ViewModelC.Builder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * Injects members into custom views. Values are shared singletons or fresh DAO handles, so a
     * view shares state with the rest of the app only through those singletons.
     */
    private static final class ViewCImpl extends HiltComponents.ViewC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public void inject(PayWayGroup payWayGroup) {
            injectPayWayGroup2(payWayGroup);
        }

        @Override
        public void injectEnvironmentSwitcher(EnvironmentSwitcher environmentSwitcher) {
            injectEnvironmentSwitcher2(environmentSwitcher);
        }

        @Override
        public void injectIMInputView(IMInputView iMInputView) {
            injectIMInputView2(iMInputView);
        }

        @Override
        public void inject(UserBannerView userBannerView) {
            injectUserBannerView2(userBannerView);
        }

        @Override
        public void injectQuickMatchEntryView(QuickMatchEntryView quickMatchEntryView) {
            injectQuickMatchEntryView2(quickMatchEntryView);
        }

        @Override
        public void injectRechargeView(RechargeView rechargeView) {

        }

        @Override
        public void inject(SocialBannerView socialBannerView) {

        }

        private EnvironmentSwitcher injectEnvironmentSwitcher2(EnvironmentSwitcher instance) {
            // The first EnvironmentSwitcher injected before anything else asks for
            // RongIMGlobalManager builds the manager and its chain here.
            EnvironmentSwitcher_MembersInjector.injectRongIMGlobalManager(instance, singletonCImpl.rongIMGlobalManagerProvider.get());
            return instance;
        }

        private IMInputView injectIMInputView2(IMInputView instance) {
            // NetworkState is set as authController first, then the shared UserInMemoryDatasource.
            IMInputView_MembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            IMInputView_MembersInjector.injectUserData(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        private PayWayGroup injectPayWayGroup2(PayWayGroup instance) {
            // Receives the NetworkState singleton under the member name authController.
            PayWayGroup_MembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            return instance;
        }

        private QuickMatchEntryView injectQuickMatchEntryView2(QuickMatchEntryView instance) {
            // Requests a DAO handle per view injection; the AppDatabase behind it is the cached
            // one.
            QuickMatchEntryView_MembersInjector.injectAVOrderDao(instance, singletonCImpl.getAVOrderDao());
            return instance;
        }

        private UserBannerView injectUserBannerView2(UserBannerView instance) {
            // The banner reads the same UserInMemoryDatasource that the profile screens and
            // fragments use.
            UserBannerViewMembersInjector.injectUserDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }
    }

    /**
     * One instance per Activity. It fills activity members and hands out fragment, view and view
     * model builders linked to itself. Its fragment components also call its newRemarkRepository.
     */
    private static final class ActivityCImpl extends HiltComponents.ActivityC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        
        public void injectRedPacketActivity(RedPacketActivity redPacketActivity) {

        }

        @Override
        public void injectRealNameActivity(RealNameActivity realNameActivity) {

        }

        @Override
        public void injectPhoneLoginActivity(PhoneLoginActivity arg0) {

        }

        @Override
        public void injectCustomGreetingActivity(CustomGreetingActivity customGreetingActivity) {

        }

        
        public void injectGroupGreetDetailActivity(GroupGreetDetailActivity groupGreetDetailActivity) {

        }

        @Override
        public void inject(ThirdPartLoginSupportActivity arg0) {

        }

        @Override
        public void inject(SexSettingActivity arg0) {

        }

        @Override
        public void inject(RequiredInfoActivity arg0) {

        }

        @Override
        public void inject(SocialBasicInfoActivity arg0) {

        }

        @Override
        public void inject(ProfileDetailActivity profileDetailActivity) {
            injectProfileDetailActivity2(profileDetailActivity);
        }

        @Override
        public void injectAtMeActivity(AtMeActivity atMeActivity) {
            injectAtMeActivity2(atMeActivity);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory bundle on each call from the Application, the keys from
            // getViewModelKeys and a fresh ViewModelCBuilder. The builder is tied to the retained
            // component, so view models made for this activity link to the retained component, not
            // to this activity component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectChatRoomActivity(ChatRoomActivity chatRoomActivity) {

        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Returns a new builder on each call; every fragment component made from it links back
            // to this activity component.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectActivity(GardaVioActivity gardaVioActivity) {

        }

        @Override
        public void inject(InviteCallActivity inviteCallActivity) {

        }

        @Override
        public void injectRetrievePasswordActivity(RetrievePasswordActivity arg0) {

        }

        @Override
        public void inject(WxGiftActivity wxGiftActivity) {

        }

        @Override
        public void inject(AccountLoginActivity arg0) {

        }

        @Override
        public void injectSplashActivity(IvpSplashActivity ivpSplashActivity) {
            injectIvpSplashActivity2(ivpSplashActivity);
        }

        @Override
        public void injectChooseTagActivity(ChooseTagActivity chooseTagActivity) {

        }

        @Override
        public void inject(FirstRechargePrizeActivity firstRechargePrizeActivity) {

        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a fresh ViewModelCBuilder bound to the retained component rather than to
            // this activity component.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public void injectUserStateListActivity(UserStateListActivity userStateListActivity) {
            injectUserStateListActivity2(userStateListActivity);
        }

        @Override
        public void injectStateDetailActivity(StateDetailActivity stateDetailActivity) {
            injectStateDetailActivity2(stateDetailActivity);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void inject(IvpSettingActivity ivpSettingActivity) {
            injectIvpSettingActivity2(ivpSettingActivity);
        }

        @Override
        public void injectAccountManagerActivity(AccountManagerActivity accountManagerActivity) {
            injectAccountManagerActivity2(accountManagerActivity);
        }

        @Override
        public void injectMemberActivity(MemberActivity memberActivity) {
            injectMemberActivity2(memberActivity);
        }

        @Override
        public void inject(AudioCallingActivity audioCallingActivity) {
            injectAudioCallingActivity2(audioCallingActivity);
        }

        @Override
        public void injectVisitorActivity(VisitorActivity visitorActivity) {
            injectVisitorActivity2(visitorActivity);
        }

        @Override
        public void injectActivity(UserMatchingActivity userMatchingActivity) {
            injectUserMatchingActivity2(userMatchingActivity);
        }

        @Override
        public void injectTeenagerPwdActivity(TeenagerPwdActivity teenagerPwdActivity) {
            injectTeenagerPwdActivity2(teenagerPwdActivity);
        }

        @Override
        public void inject(RechargeActivity rechargeActivity) {

        }

        @Override
        public void inject(RemarkActivity remarkActivity) {
            injectRemarkActivity2(remarkActivity);
        }

        @Override
        public void inject(SocialRechargeActivity socialRechargeActivity) {

        }

        
        public void injectChargeSettingActivity(ChargeSettingActivity chargeSettingActivity) {

        }

        
        @Override
        public void inject(VideoCallActivity videoCallActivity) {
            injectVideoCallActivity2(videoCallActivity);
        }

        @Override
        public void inject(SocialProfileActivity socialProfileActivity) {
            injectSocialProfileActivity2(socialProfileActivity);
        }

        
        public void injectChooseVideoCallActivity(ChooseVideoCallActivity chooseVideoCallActivity) {

        }

        @Override
        public void injectActivity(ConversationActivity conversationActivity) {

        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Returns a new builder on each call; views injected through it reach singletons via
            // this activity component's parents.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Builds a new set on each call, sized for 27 keys. That equals the number of add
            // calls below and the number of entries in ViewModelCImpl.getHiltViewModelMap. Each
            // key comes from its own key factory, and there are two keys for the two
            // GreetingViewModel classes. A class listed here with no map entry would have no
            // provider to create it.
            return SetBuilder.<String>newSetBuilder(27)
                    .add(app.login.injection.AccountLoginViewModelKeyFactory.keyValue())
                    .add(app.hilt.rongim.AudioViewModelModule.AudioViewModelKeySetModule.provide())
                    .add(login.BaseLoginViewModelKeyFactory.provideKeyString())
                    .add(ChargeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(app.injection.ChatRoomViewModelHiltModules.KeyModule.provideViewModelKey())
                    .add(ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(ChooseVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(recharge.FirstRechargePrizeViewModelKey_Factory.newInstance())
                    .add(torlaza.GreetingViewModelKeyFactory.provideKey())
                    .add(com.welvidor.rongim.greeting.GreetingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(app.mainpage.MainDialogViewModelKeyFactory.provideKey())
                    .add(app.mainpage.MainViewModelKeyFactory.provideKey())
                    .add(MatchPriceViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(MemberViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(MessageWallViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(recharge.PayWayViewModelKey_Factory.newInstance())
                    .add(gardavio.hilt.GardaVioViewModelKeyProvider.provideKey())
                    .add(profile.ProfileDetailViewModelKeyProvider.provideKey())
                    .add(RealNameViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(app.login.inject.RequiredInfoViewModelKeyProvider.provideKey())
                    .add(app.hilt.rongim.RongIMKey_Factory.provideKey())
                    .add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(app.signin.SignInViewModelKeyFactory.provideViewModelKeyName())
                    .add(recharge.SocialRechargeViewModelKey_Factory.newInstance())
                    .add(app.login.ThirdPartyViewModelKey_Factory.newInstance())
                    .add(VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .build();
        }

        /**
         * Returns a factory and builds nothing yet. Each create() takes the caller's
         * SavedStateHandle, asks again for the application scope and builds a new
         * RemarkRepository, so two RemarkViewModels never share a repository.
         */
        private RemarkViewModel.RemarkViewModelFactory newRemarkViewModelFactory() {
            return new RemarkViewModel.RemarkViewModelFactory() {
                @Override
                public RemarkViewModel create(SavedStateHandle arg0) {
                    return new RemarkViewModel(arg0, singletonCImpl.getApplicationScope(), newRemarkRepository());
                }
            };
        }

        /**
         * Each create() pairs the caller's SavedStateHandle with the shared
         * UserInMemoryDatasource, with the handle passed first.
         */
        private StateDetailViewModel.Factory newStateDetailViewModelFactory() {
            return new StateDetailViewModel.Factory() {
                @Override
                public StateDetailViewModel create(SavedStateHandle arg0) {
                    return new StateDetailViewModel(arg0, singletonCImpl.userInMemoryDatasourceProvider.get());
                }
            };
        }

        /**
         * Returns a new repository over a fresh RemarkDao request on each call. FragmentCImpl uses
         * this method through activityCImpl, while ViewModelCImpl has its own method with the same
         * body.
         */
        private RemarkRepository newRemarkRepository() {
            return new RemarkRepository(singletonCImpl.getRemarkDao());
        }

        private AtMeActivity injectAtMeActivity2(AtMeActivity instance) {
            // ChatRoomAdapter is created new for each injection, so no two activities or fragments
            // share one.
            AtMeActivityMembersInjector.injectAdapter(instance, new ChatRoomAdapter());
            return instance;
        }

        /**
         * Receives the same RealCertManager and UserInMemoryDatasource objects as every other
         * consumer, because both come from DoubleCheck providers.
         */
        private ProfileDetailActivity injectProfileDetailActivity2(ProfileDetailActivity instance) {
            ProfileDetailMembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            ProfileDetailMembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        private SocialProfileActivity injectSocialProfileActivity2(SocialProfileActivity instance) {
            // Receives the NetworkState singleton under the member name authController.
            SocialProfileMembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            return instance;
        }

        private VideoCallActivity injectVideoCallActivity2(VideoCallActivity instance) {
            // Receives the NetworkState singleton as authController, unlike MainActivity, whose
            // authController is LoginStateHolder.
            VideoCallActivityMembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            return instance;
        }

        private VisitorActivity injectVisitorActivity2(VisitorActivity instance) {
            // The user datasource is the shared singleton; the remote datasource is set after it.
            VisitorActivity_MembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            // RemoteUserDatasource is not a singleton. Each injected activity gets its own, separate from
            // the one held by RongIMGlobalManager.
            VisitorActivity_MembersInjector.injectRemoteUserDatasource(instance, new RemoteUserDatasource());
            return instance;
        }

        /**
         * Sets nine members. Each singleton provider builds its value on its first get(), so
         * injecting MainActivity may be where InviteViewModelFactory, the AppDatabase, OneTimeTaskManager,
         * TaskPointDatasource and others are first created.
         */
        private AccountManagerActivity injectAccountManagerActivity2(AccountManagerActivity instance) {
            // Receives the ImConnectionManager and ChatRoomInMemoryDatasource singletons, the same
            // pair IvpSettingActivity and MainActivity get. On a first request the datasource's
            // scope and ChatRoomManager are built too.
            AccountManagerActivity_MembersInjector.injectImConnectManager(instance, singletonCImpl.sharedStateManagerProvider.get());
            AccountManagerActivity_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            return instance;
        }

        private MemberActivity injectMemberActivity2(MemberActivity instance) {
            // Only the shared UserInMemoryDatasource is set.
            MemberActivity_MembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        private IvpSettingActivity injectIvpSettingActivity2(IvpSettingActivity instance) {
            IvpSettingActivity_MembersInjector.injectImConnectManager(instance, singletonCImpl.sharedStateManagerProvider.get());
            IvpSettingActivity_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            // Besides the pair it shares with AccountManagerActivity, it receives LoginStateHolder
            // as authController; building that for the first time also creates NetworkState.
            IvpSettingActivity_MembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            return instance;
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityMembersInjector.injectHeartbeatViewModelFactory(instance, singletonCImpl.callManagerProvider.get());
            // getAVOrderDao is not cached, so each MainActivity injection makes its own DAO
            // request over the single AppDatabase.
            MainActivityMembersInjector.injectOrderDao(instance, singletonCImpl.getAVOrderDao());
            MainActivityMembersInjector.injectImConnectManager(instance, singletonCImpl.sharedStateManagerProvider.get());
            MainActivityMembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            MainActivityMembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            // authController here is LoginStateHolder, not NetworkState.
            MainActivityMembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            MainActivityMembersInjector.injectForegroundNotificationServiceManager(instance, singletonCImpl.systemHelperProvider.get());
            // OneTimeTaskManager and TaskPointDatasource each keep the application scope from
            // their first creation. A later MainActivity receives those same objects, not ones
            // built on a new scope.
            MainActivityMembersInjector.injectOneTimeTaskManager(instance, singletonCImpl.oneTimeTaskManagerProvider.get());
            MainActivityMembersInjector.injectTaskPointDatasource(instance, singletonCImpl.taskPointDatasourceProvider.get());
            return instance;
        }

        private IvpSplashActivity injectIvpSplashActivity2(IvpSplashActivity instance) {
            // Builds a new initializer per splash injection, separate from the application's,
            // though both carry the same cached RongIMGlobalManager.
            SplashActivityInjector.injectSdkInitializer(instance, singletonCImpl.getPrivacySdkInitializer());
            return instance;
        }

        private StateDetailActivity injectStateDetailActivity2(StateDetailActivity instance) {
            // Sets a new factory object per injection; the view model is built only when the
            // activity calls create().
            StateDetailActivity_MembersInjector.injectVmFactory(instance, newStateDetailViewModelFactory());
            return instance;
        }

        private AudioCallingActivity injectAudioCallingActivity2(AudioCallingActivity instance) {
            // Receives the same ForegroundNotificationController that MainActivity gets.
            AudioCallingActivity_MembersInjector.injectForegroundNotificationServiceManager(instance, singletonCImpl.systemHelperProvider.get());
            return instance;
        }

        private UserMatchingActivity injectUserMatchingActivity2(UserMatchingActivity instance) {
            // Gets the SharedPreferences singleton through the member named sp.
            UserMatchingActivityMembersInjector.injectSp(instance, singletonCImpl.sharedPreferencesProvider.get());
            return instance;
        }

        private TeenagerPwdActivity injectTeenagerPwdActivity2(TeenagerPwdActivity instance) {
            // Gets the same SharedPreferences singleton as UserMatchingActivity and
            // MatchingFragment.
            TeenagerPwdActivity_MembersInjector.injectSp(instance, singletonCImpl.sharedPreferencesProvider.get());
            return instance;
        }

        private UserStateListActivity injectUserStateListActivity2(UserStateListActivity instance) {
            // Receives the shared RealCertManager, so certification state matches what
            // MainActivity and the fragments see.
            UserStateListActivity_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            return instance;
        }

        private RemarkActivity injectRemarkActivity2(RemarkActivity instance) {
            // A new factory per injection; each create() then builds its own RemarkRepository.
            RemarkActivity_MembersInjector.injectRemarkVMFactory(instance, newRemarkViewModelFactory());
            return instance;
        }
    }

    /**
     * One per fragment. It fills fragment members from singletons, from per-injection helpers and
     * from view model factories, and it borrows ActivityCImpl's view model factory and
     * newRemarkRepository.
     */
    private static final class FragmentCImpl extends HiltComponents.FragmentC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public void inject(app.inject.SocialTabFragment socialTabFragment) {
        }

        @Override
        public void inject(com.welvidor.natives.ivp.common.pay.PayScreen payScreen) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment and its activity use the same key
            // set and a builder on the same retained component; a new factory bundle is still
            // built on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Returns a new builder on each call; views inside this fragment link to both this
            // fragment component and its activity component.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    fragmentCImpl);
        }

        
        public void injectGiftPrizeDialogFragment(GiftPrizeDialogFragment giftPrizeDialogFragment) {
            injectGiftPrizeDialogFragment2(giftPrizeDialogFragment);
        }

        
        @Override
        public void inject(AccountLoginFragment arg0) {

        }

        @Override
        public void injectPhoneLoginFragment(PhoneLoginFragment arg0) {

        }

        @Override
        public void inject(StateFragment stateFragment) {
            injectStateFragment2(stateFragment);
        }

        @Override
        public void injectMemberPayDialog(MemberPayDialog memberPayDialog) {

        }

        @Override
        public void injectMemberDialogFragment(MemberDialogFragment memberDialogFragment) {

        }

        
        @Override
        public void injectSocialRechargeDialogFragment(SocialRechargeDialogFragment socialRechargeDialogFragment) {

        }

        @Override
        public void injectMineFragment(MineFragment mineFragment) {
            injectMineFragment2(mineFragment);
        }

        @Override
        public void injectChatRoomFragment(ChatRoomFragment chatRoomFragment) {
            injectChatRoomFragment2(chatRoomFragment);
        }

        
        @Override
        public void injectZaltatraActivityDialogFragment(ZaltatraActivityDialogFragment zaltatraActivityDialogFragment) {
            injectZaltatraActivityDialogFragment2(zaltatraActivityDialogFragment);
        }

        @Override
        public void injectZaltatraPrizeDialogFragment(ZaltatraPrizeDialogFragment zaltatraPrizeDialogFragment) {
            injectZaltatraPrizeDialogFragment2(zaltatraPrizeDialogFragment);
        }

        
        
        @Override
        public void injectStateContainerFragment(StateContainerFragment stateContainerFragment) {
            injectStateContainerFragment2(stateContainerFragment);
        }

        @Override
        public void inject(SocialNearbyFragment socialNearbyFragment) {
            injectSocialNearbyFragment2(socialNearbyFragment);
        }

        @Override
        public void inject(SocialRecommendFragment socialRecommendFragment) {
            injectSocialRecommendFragment2(socialRecommendFragment);
        }

        @Override
        public void injectSignInDialogFragment(SignInDialogFragment signInDialogFragment) {

        }

        @Override
        public void injectRalsaNiaFragment(RalsaNiaFragment ralsaNiaFragment) {
            injectRalsaNiaFragment2(ralsaNiaFragment);
        }

        @Override
        public void injectFragment(ConversationFragment conversationFragment) {
            injectConversationFragment2(conversationFragment);
        }

        
        @Override
        public void inject(AudioHostCallingFragment audioHostCallingFragment) {
            injectAudioHostCallingFragment2(audioHostCallingFragment);
        }

        @Override
        public void inject(InviteCallFragment inviteCallFragment) {

        }

        
        @Override
        public void injectRealCertificateDialog(RealCertificateDialog realCertificateDialog) {
            injectRealCertificateDialog2(realCertificateDialog);
        }

        @Override
        public void inject(SocialListFragment socialListFragment) {
            injectSocialListFragment2(socialListFragment);
        }

        
        
        public void injectStateCommentFragment(StateCommentFragment stateCommentFragment) {

        }

        
        public void injectTaskPrizeFragment(TaskPrizeFragment taskPrizeFragment) {

        }

        
        @Override
        public void inject(SocialContainerFragment socialContainerFragment) {
            injectSocialContainerFragment2(socialContainerFragment);
        }

        @Override
        public void injectCallGiftDialogFragment(CallGiftDialogFragment callGiftDialogFragment) {
            injectCallGiftDialogFragment2(callGiftDialogFragment);
        }

        
        public void injectUserGreetingDialogFragment(UserGreetingDialogFragment userGreetingDialogFragment) {

        }

        @Override
        public void inject(ConversationListFragment conversationListFragment) {
            injectConversationListFragment2(conversationListFragment);
        }

        @Override
        public void injectFirstRechargeTaskDialogFragment(FirstRechargeTaskDialogFragment firstRechargeTaskDialogFragment) {

        }

        
        @Override
        public void injectDialog(IMFirstRechargeDialog iMFirstRechargeDialog) {

        }

        @Override
        public void inject(VideoCallFragment videoCallFragment) {
            injectVideoCallFragment2(videoCallFragment);
        }

        
        @Override
        public void inject(AudioUserCallingFragment audioUserCallingFragment) {
            injectAudioUserCallingFragment2(audioUserCallingFragment);
        }

        @Override
        public void inject(ConversationListContainerFragment conversationListContainerFragment) {
            injectConversationListContainerFragment2(conversationListContainerFragment);
        }

        @Override
        public void injectFragment(MatchingFragment matchingFragment) {
            injectMatchingFragment2(matchingFragment);
        }

        @Override
        public void injectDailyTaskDialogFragment(DailyTaskDialogFragment dailyTaskDialogFragment) {
            injectDailyTaskDialogFragment2(dailyTaskDialogFragment);
        }

        
        
        public void injectTeenagerHintDialogFragment(TeenagerHintDialogFragment teenagerHintDialogFragment) {

        }

        @Override
        public void inject(HostReceiveMatchFragment hostReceiveMatchFragment) {
            injectHostReceiveMatchFragment2(hostReceiveMatchFragment);
        }

        /**
         * Returns a new LocalSystemMessage on each call. ConversationFragment and each
         * ConversationViewModel its factory makes get separate objects.
         */
        private LocalSystemMessage newLocalSystemMessage() {
            return new LocalSystemMessage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        }

        /**
         * Same body as the ViewModelCImpl method of this name: each call builds a new repository
         * over a fresh WeltaRixDao request and the SharedPreferences singleton.
         */
        private WeltaRixRepository newWeltaRixRepository() {
            return new WeltaRixRepository(singletonCImpl.getWeltaRixDao(), singletonCImpl.sharedPreferencesProvider.get());
        }

        /**
         * Argument order follows the WeltaRixViewModel constructor, with the SavedStateHandle
         * last. RemarkViewModel and StateDetailViewModel take it first, so the position cannot be
         * copied between factories.
         */
        private WeltaRixViewModel.WeltaRixViewModelFactory newWeltaRixViewModelFactory() {
            return new WeltaRixViewModel.WeltaRixViewModelFactory() {
                @Override
                public WeltaRixViewModel create(SavedStateHandle arg0) {
                    return new WeltaRixViewModel(singletonCImpl.getApplicationScope(), singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), newWeltaRixRepository(), arg0);
                }
            };
        }

        private RalsaNiaViewModel.Factory newRalsaNiaViewModelFactory() {
            return new RalsaNiaViewModel.Factory() {
                @Override
                public RalsaNiaViewModel create(SavedStateHandle arg0) {
                    // ReportUseCase is new for each view model; LoginStateHolder is the shared
                    // singleton.
                    return new RalsaNiaViewModel(arg0, new ReportUseCase(), singletonCImpl.mainRepositoryProvider.get());
                }
            };
        }

        /**
         * Same arguments and order as the WeltaRixViewModel factory. Each create() gets its own
         * WeltaRixRepository and asks again for the application scope.
         */
        private CallGiftViewModel.Factory newCallGiftViewModelFactory() {
            return new CallGiftViewModel.Factory() {
                @Override
                public CallGiftViewModel create(SavedStateHandle arg0) {
                    return new CallGiftViewModel(singletonCImpl.getApplicationScope(), singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), newWeltaRixRepository(), arg0);
                }
            };
        }

        /**
         * Calls activityCImpl.newRemarkRepository, so each created view model gets its own
         * repository over a fresh RemarkDao request.
         */
        private ConversationListViewModel.ViewModelFactory newConversationListViewModelFactory() {
            return new ConversationListViewModel.ViewModelFactory() {
                @Override
                public ConversationListViewModel create(SavedStateHandle arg0) {
                    return new ConversationListViewModel(arg0, activityCImpl.newRemarkRepository());
                }
            };
        }

        /**
         * The caller supplies both the SavedStateHandle and the Resources at create() time.
         * LocalSystemMessage and ImConnectionManager are set by injectConversationViewModel only
         * after the constructor returns, so the constructor cannot see them.
         */
        private ConversationViewModel.ConversationViewModelFactory newConversationViewModelFactory() {
            return new ConversationViewModel.ConversationViewModelFactory() {
                @Override
                public ConversationViewModel create(SavedStateHandle arg0, Resources resources) {
                    // The RemarkRepository, ReportUseCase and AliasSendGreetUseCase are new on
                    // each create(), while UserInMemoryDatasource and SharedPreferences are the
                    // shared singletons.
                    return injectConversationViewModel(ConversationViewModel_Factory.newInstance(arg0, resources, activityCImpl.newRemarkRepository(), new ReportUseCase(), new AliasSendGreetUseCase(), singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.sharedPreferencesProvider.get()));
                }
            };
        }

        /**
         * Receives LoginStateHolder as authController, unlike the conversation fragments further
         * down, which receive NetworkState under the same member name.
         */
        private SocialContainerFragment injectSocialContainerFragment2(SocialContainerFragment instance) {
            SocialContainerFragmentMembersInjector.injectChatRoomDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            SocialContainerFragmentMembersInjector.injectCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            SocialContainerFragmentMembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            SocialContainerFragmentMembersInjector.injectUserDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        /**
         * Five shared singletons are set in order, starting with SharedPreferences.
         * LoginStateHolder goes in as authController.
         */
        private SocialNearbyFragment injectSocialNearbyFragment2(SocialNearbyFragment instance) {
            SocialNearbyFragmentMembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            SocialNearbyFragmentMembersInjector.injectCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            SocialNearbyFragmentMembersInjector.injectChatRoomDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            SocialNearbyFragmentMembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            SocialNearbyFragmentMembersInjector.injectTaskPointDatasource(instance, singletonCImpl.taskPointDatasourceProvider.get());
            return instance;
        }

        /**
         * Same three singletons as StateContainerFragment: ChatRoomInMemoryDatasource,
         * RealCertManager and LoginStateHolder.
         */
        private SocialRecommendFragment injectSocialRecommendFragment2(SocialRecommendFragment instance) {
            SocialRecommendFragment_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            SocialRecommendFragment_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            SocialRecommendFragment_MembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            return instance;
        }

        private RalsaNiaFragment injectRalsaNiaFragment2(RalsaNiaFragment instance) {
            // The fragment gets a factory and a new RemoteUserDatasource. RalsaNiaViewModel is built only
            // when the fragment calls create().
            RalsaNiaFragment_MembersInjector.injectVmFactory(instance, newRalsaNiaViewModelFactory());
            RalsaNiaFragment_MembersInjector.injectRemoteUserDatasource(instance, new RemoteUserDatasource());
            return instance;
        }

        /**
         * Receives LoginStateHolder as authController, like MineFragment and the social fragments.
         */
        private StateContainerFragment injectStateContainerFragment2(StateContainerFragment instance) {
            StateContainerFragment_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            StateContainerFragment_MembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            StateContainerFragment_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            return instance;
        }

        private VideoCallFragment injectVideoCallFragment2(VideoCallFragment instance) {
            VideoCallFragmentMembersInjector.injectHeartbeatViewModelFactory(instance, singletonCImpl.callManagerProvider.get());
            VideoCallFragmentMembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            VideoCallFragmentMembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            // Calls getApplicationScope at injection time, so the scope is whatever AppModule
            // returns now. The giftDao on the next line is a fresh request.
            VideoCallFragmentMembersInjector.injectAppScope(instance, singletonCImpl.getApplicationScope());
            VideoCallFragmentMembersInjector.injectGiftDao(instance, singletonCImpl.getWeltaRixDao());
            return instance;
        }

        private AudioHostCallingFragment injectAudioHostCallingFragment2(AudioHostCallingFragment instance) {
            // The host and user calling fragments receive the same kinds of values: the shared
            // InviteViewModelFactory and a WeltaRixDao requested per injection.
            AudioHostCallingFragment_MembersInjector.injectHeartbeatViewModelFactory(instance, singletonCImpl.callManagerProvider.get());
            AudioHostCallingFragment_MembersInjector.injectGiftDao(instance, singletonCImpl.getWeltaRixDao());
            return instance;
        }

        private AudioUserCallingFragment injectAudioUserCallingFragment2(AudioUserCallingFragment instance) {
            AudioUserCallingFragment_MembersInjector.injectHeartbeatViewModelFactory(instance, singletonCImpl.callManagerProvider.get());
            AudioUserCallingFragment_MembersInjector.injectGiftDao(instance, singletonCImpl.getWeltaRixDao());
            return instance;
        }

        private ConversationFragment injectConversationFragment2(ConversationFragment instance) {
            // Both view model factories are new per injection and build nothing until create().
            // The LocalSystemMessage set on the next line is a separate object from the one each
            // ConversationViewModel gets.
            ConversationFragment_MembersInjector.injectGiftVMFactory(instance, newWeltaRixViewModelFactory());
            ConversationFragment_MembersInjector.injectSystemMessage(instance, newLocalSystemMessage());
            ConversationFragment_MembersInjector.injectConversationVMFactory(instance, newConversationViewModelFactory());
            ConversationFragment_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            // authController here is NetworkState; the same holds in the two conversation list
            // fragments below.
            ConversationFragment_MembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            ConversationFragment_MembersInjector.injectTaskPointDatasource(instance, singletonCImpl.taskPointDatasourceProvider.get());
            return instance;
        }

        private ConversationListContainerFragment injectConversationListContainerFragment2(ConversationListContainerFragment instance) {
            // Receives the shared ChatRoomInMemoryDatasource, NetworkState as authController and
            // the shared UserInMemoryDatasource.
            ConversationListContainerFragmentMembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            ConversationListContainerFragmentMembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            ConversationListContainerFragmentMembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        private ConversationListFragment injectConversationListFragment2(ConversationListFragment instance) {
            // The factory is new per injection; each view model it creates gets its own
            // RemarkRepository.
            ConversationListFragment_MembersInjector.injectConversationListVMFactory(instance, newConversationListViewModelFactory());
            ConversationListFragment_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            ConversationListFragment_MembersInjector.injectAuthController(instance, singletonCImpl.remoteDatasourceProvider.get());
            ConversationListFragment_MembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        /**
         * Runs after the ConversationViewModel constructor has returned. It sets a new
         * LocalSystemMessage first, then the ImConnectionManager singleton.
         */
        private ConversationViewModel injectConversationViewModel(ConversationViewModel instance) {
            ConversationViewModel_MembersInjector.injectSystemMessage(instance, newLocalSystemMessage());
            ConversationViewModel_MembersInjector.injectImConnectManager(instance, singletonCImpl.sharedStateManagerProvider.get());
            return instance;
        }

        private ZaltatraActivityDialogFragment injectZaltatraActivityDialogFragment2(
                ZaltatraActivityDialogFragment instance) {
            // Only the shared UserInMemoryDatasource is set.
            ZaltatraActivityDialogFragment_MembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            return instance;
        }

        private ZaltatraPrizeDialogFragment injectZaltatraPrizeDialogFragment2(
                ZaltatraPrizeDialogFragment instance) {
            // Gets its own WeltaRixDao request, like GiftPrizeDialogFragment and the call
            // fragments.
            ZaltatraPrizeDialogFragment_MembersInjector.injectGiftDao(instance, singletonCImpl.getWeltaRixDao());
            return instance;
        }

        private ChatRoomFragment injectChatRoomFragment2(ChatRoomFragment instance) {
            // The in-memory datasource is the one ChatRoomViewModel and RongIMViewModel also use;
            // the adapter on the next line is new for this fragment.
            ChatRoomFragmentMembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            ChatRoomFragmentMembersInjector.injectAdapter(instance, new ChatRoomAdapter());
            ChatRoomFragmentMembersInjector.injectUserInMemoryDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            ChatRoomFragmentMembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            return instance;
        }

        private MineFragment injectMineFragment2(MineFragment instance) {
            // Receives LoginStateHolder as authController together with the shared RealCertManager
            // and UserInMemoryDatasource.
            MineFragmentMembersInjector.injectCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            MineFragmentMembersInjector.injectUserDatasource(instance, singletonCImpl.userInMemoryDatasourceProvider.get());
            MineFragmentMembersInjector.injectAuthController(instance, singletonCImpl.mainRepositoryProvider.get());
            return instance;
        }

        private SocialListFragment injectSocialListFragment2(SocialListFragment instance) {
            // Only a new RemoteUserDatasource is set. It is not the one RongIMGlobalManager holds,
            // nor one any other screen holds.
            SocialListFragment_MembersInjector.injectRemoteUserDatasource(instance, new RemoteUserDatasource());
            return instance;
        }

        private CallGiftDialogFragment injectCallGiftDialogFragment2(CallGiftDialogFragment instance) {
            // The factory is new per injection. Each CallGiftViewModel it creates gets its own
            // WeltaRixRepository.
            CallGiftDialogFragmentMembersInjector.injectGiftVMFactory(instance, newCallGiftViewModelFactory());
            return instance;
        }

        private GiftPrizeDialogFragment injectGiftPrizeDialogFragment2(
                GiftPrizeDialogFragment instance) {
            // A fresh DAO request over the shared AppDatabase.
            GiftPrizeDialogFragment_MembersInjector.injectGiftDao(instance, singletonCImpl.getWeltaRixDao());
            return instance;
        }

        private DailyTaskDialogFragment injectDailyTaskDialogFragment2(DailyTaskDialogFragment instance) {
            // Receives the same TaskPointDatasource as MainActivity, so task points read here
            // match those updated elsewhere.
            DailyTaskDialogFragment_MembersInjector.injectTaskPointDatasource(instance, singletonCImpl.taskPointDatasourceProvider.get());
            return instance;
        }

        private HostReceiveMatchFragment injectHostReceiveMatchFragment2(HostReceiveMatchFragment instance) {
            // Only the shared RealCertManager is set.
            HostReceiveMatchFragmentMembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            return instance;
        }

        private MatchingFragment injectMatchingFragment2(MatchingFragment instance) {
            // Gets the SharedPreferences singleton through the member named sp, as
            // UserMatchingActivity does.
            MatchingFragmentMembersInjector.injectSp(instance, singletonCImpl.sharedPreferencesProvider.get());
            return instance;
        }

        private RealCertificateDialog injectRealCertificateDialog2(RealCertificateDialog instance) {
            // The dialog receives the same RealCertManager as every screen that shows
            // certification state.
            RealCertificateDialog_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            return instance;
        }

        private StateFragment injectStateFragment2(StateFragment instance) {
            // Shares the ChatRoomInMemoryDatasource and RealCertManager with the other social and
            // state fragments.
            StateFragment_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            StateFragment_MembersInjector.injectRealCertStatusManager(instance, singletonCImpl.realPersonManagerProvider.get());
            return instance;
        }
    }

    /**
     * Holds references to its four parent components: singleton, retained, activity and fragment.
     */
    private static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Created once per SavedStateHandle by ViewModelCBuilder. Its providers are plain
     * SwitchingProviders without DoubleCheck, so each get() builds a new view model; the
     * singletons passed in still come from singletonCImpl.
     */
    private static final class ViewModelCImpl extends HiltComponents.ViewModelC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private Provider<AccountLoginViewModel> accountLoginViewModelProvider;

        private Provider<AudioViewModel> audioViewModelProvider;

        private Provider<BaseLoginViewModel> baseLoginViewModelProvider;

        private Provider<ChargeViewModel> chargeViewModelProvider;

        private Provider<ChatRoomViewModel> chatRoomViewModelProvider;

        private Provider<ChooseTagViewModel> chooseTagViewModelProvider;

        private Provider<ChooseVideoViewModel> chooseVideoViewModelProvider;

        private Provider<FirstRechargePrizeViewModel> firstRechargePrizeViewModelProvider;

        private Provider<GreetingViewModel> greetingViewModelProvider;

        /**
         * Second provider, for the GreetingViewModel in the greeting package; the suffix 2 only
         * keeps the two field names apart, since both classes share a simple name.
         */
        private Provider<com.welvidor.rongim.greeting.GreetingViewModel> greetingViewModelProvider2;

        private Provider<MainDialogViewModel> mainDialogViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<MatchPriceViewModel> matchPriceViewModelProvider;

        private Provider<MemberViewModel> memberViewModelProvider;

        private Provider<MessageWallViewModel> messageWallViewModelProvider;

        private Provider<NewUserGreetingViewModel> newUserGreetingViewModelProvider;

        private Provider<PayWayViewModel> payWayViewModelProvider;

        private Provider<GardaVioViewModel> gardaVioViewModelProvider;

        private Provider<ProfileDetailViewModel> profileDetailViewModelProvider;

        private Provider<RealNameViewModel> realNameViewModelProvider;

        private Provider<RequiredInfoViewModel> requiredInfoViewModelProvider;

        private Provider<RongIMViewModel> rongIMViewModelProvider;

        private Provider<SettingViewModel> settingViewModelProvider;

        private Provider<SignInViewModel> signInViewModelProvider;

        private Provider<SocialRechargeViewModel> socialRechargeViewModelProvider;

        private Provider<ThirdPartyViewModel> thirdPartyViewModelProvider;

        private Provider<VerificationCodeViewModel> verificationCodeViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


            initialize(savedStateHandleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // Ids 0 to 26 follow the order of the entries in getHiltViewModelMap and must match
            // the cases in SwitchingProvider.get(). No wrapper is applied, so there is no caching.
            this.accountLoginViewModelProvider = new SwitchingProvider<AccountLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.audioViewModelProvider = new SwitchingProvider<AudioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.baseLoginViewModelProvider = new SwitchingProvider<BaseLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.chargeViewModelProvider = new SwitchingProvider<ChargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.chatRoomViewModelProvider = new SwitchingProvider<ChatRoomViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.chooseTagViewModelProvider = new SwitchingProvider<ChooseTagViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.chooseVideoViewModelProvider = new SwitchingProvider<ChooseVideoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.firstRechargePrizeViewModelProvider = new SwitchingProvider<FirstRechargePrizeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.greetingViewModelProvider = new SwitchingProvider<GreetingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.greetingViewModelProvider2 = new SwitchingProvider<com.welvidor.rongim.greeting.GreetingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.mainDialogViewModelProvider = new SwitchingProvider<MainDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.matchPriceViewModelProvider = new SwitchingProvider<MatchPriceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.memberViewModelProvider = new SwitchingProvider<MemberViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.messageWallViewModelProvider = new SwitchingProvider<MessageWallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.newUserGreetingViewModelProvider = new SwitchingProvider<NewUserGreetingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.payWayViewModelProvider = new SwitchingProvider<PayWayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.gardaVioViewModelProvider = new SwitchingProvider<GardaVioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.profileDetailViewModelProvider = new SwitchingProvider<ProfileDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.realNameViewModelProvider = new SwitchingProvider<RealNameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.requiredInfoViewModelProvider = new SwitchingProvider<RequiredInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.rongIMViewModelProvider = new SwitchingProvider<RongIMViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.signInViewModelProvider = new SwitchingProvider<SignInViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.socialRechargeViewModelProvider = new SwitchingProvider<SocialRechargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.thirdPartyViewModelProvider = new SwitchingProvider<ThirdPartyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.verificationCodeViewModelProvider = new SwitchingProvider<VerificationCodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Sized for 27 entries, keyed by view model class name. The raw Provider cast is
            // needed because Java generics do not treat Provider<AccountLoginViewModel> as a
            // Provider<ViewModel>. The cast is unchecked, so a provider filed under the wrong key
            // fails only when its result is used.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(27)
                    .put("com.welvidor.ivp.login.account.AccountLoginViewModel", (Provider) accountLoginViewModelProvider)
                    .put("com.welvidor.rongim.AudioViewModel", (Provider) audioViewModelProvider)
                    .put("com.welvidor.ivp.login.BaseLoginViewModel", (Provider) baseLoginViewModelProvider)
                    .put("com.welvidor.natives.ivp.mainpage.charge.ChargeViewModel", (Provider) chargeViewModelProvider)
                    .put("com.welvidor.rongim.chatroom.ChatRoomViewModel", (Provider) chatRoomViewModelProvider)
                    .put("com.welvidor.natives.ivp.profile.tag.ChooseTagViewModel", (Provider) chooseTagViewModelProvider)
                    .put("com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoViewModel", (Provider) chooseVideoViewModelProvider)
                    .put("com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel", (Provider) firstRechargePrizeViewModelProvider)
                    .put("com.welvidor.natives.ivp.audio.greet.GreetingViewModel", (Provider) greetingViewModelProvider)
                    .put("com.welvidor.rongim.greeting.GreetingViewModel", (Provider) greetingViewModelProvider2)
                    .put("com.welvidor.natives.ivp.mainpage.MainDialogViewModel", (Provider) mainDialogViewModelProvider)
                    .put("com.welvidor.natives.ivp.mainpage.MainViewModel", (Provider) mainViewModelProvider)
                    .put("com.welvidor.natives.ivp.common.MatchPriceViewModel", (Provider) matchPriceViewModelProvider)
                    .put("com.welvidor.natives.ivp.member.MemberViewModel", (Provider) memberViewModelProvider)
                    .put("com.welvidor.rongim.msgwall.MessageWallViewModel", (Provider) messageWallViewModelProvider)
                    .put("com.welvidor.natives.ivp.mainpage.newusergreet.NewUserGreetingViewModel", (Provider) newUserGreetingViewModelProvider)
                    .put("com.welvidor.natives.ivp.common.pay.PayWayViewModel", (Provider) payWayViewModelProvider)
                    .put("com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel", (Provider) gardaVioViewModelProvider)
                    .put("com.welvidor.natives.ivp.profile.ProfileDetailViewModel", (Provider) profileDetailViewModelProvider)
                    .put("com.welvidor.natives.ivp.mainpage.realname.RealNameViewModel", (Provider) realNameViewModelProvider)
                    .put("com.welvidor.ivp.login.info.RequiredInfoViewModel", (Provider) requiredInfoViewModelProvider)
                    .put("com.welvidor.rongim.RongIMViewModel", (Provider) rongIMViewModelProvider)
                    .put("com.welvidor.natives.ivp.setting.SettingViewModel", (Provider) settingViewModelProvider)
                    .put("com.welvidor.natives.ivp.task.signin.SignInViewModel", (Provider) signInViewModelProvider)
                    .put("com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel", (Provider) socialRechargeViewModelProvider)
                    .put("com.welvidor.ivp.login.login.ThirdPartyViewModel", (Provider) thirdPartyViewModelProvider)
                    .put("com.welvidor.ivp.login.code.VerificationCodeViewModel", (Provider) verificationCodeViewModelProvider)
                    .build();
        }

        private AccountLoginViewModel newAccountLoginViewModel() {
            // Takes UserInMemoryDatasource then NetworkState, the same pair in the same order as
            // BaseLoginViewModel, RequiredInfoViewModel, ThirdPartyViewModel and
            // VerificationCodeViewModel.
            return new AccountLoginViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.remoteDatasourceProvider.get());
        }

        /**
         * The no-argument factory runs first. SharedPreferences and ImConnectionManager are set
         * afterwards in injectAudioViewModel, so code that runs during construction cannot see
         * them.
         */
        private AudioViewModel newAudioViewModel() {
            return injectAudioViewModel(AudioViewModel_Factory.newInstance());
        }

        private BaseLoginViewModel newBaseLoginViewModel() {
            return new BaseLoginViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.remoteDatasourceProvider.get());
        }

        private ChatRoomViewModel newChatRoomViewModel() {
            // Constructed with the shared ChatRoomInMemoryDatasource, then given the
            // ChatRoomManager singleton by member injection. That is the same manager the
            // datasource was built with.
            return injectChatRoomViewModel(ChatRoomViewModelFactory.newInstance(singletonCImpl.chatRoomInMemoryDatasourceProvider.get()));
        }

        private ChooseTagViewModel newChooseTagViewModel() {
            // Takes the scope that getApplicationScope returns at creation time.
            return new ChooseTagViewModel(singletonCImpl.getApplicationScope());
        }

        private GreetingViewModel newGreetingViewModel() {
            // Gets a new AliasSendGreetUseCase and a fresh AliasGreetDao request for each view
            // model.
            return new GreetingViewModel(new AliasSendGreetUseCase(), singletonCImpl.getAliasGreetDao());
        }

        private MainDialogViewModel newMainDialogViewModel() {
            // Takes SharedPreferences first, then the LoginStateHolder singleton.
            return new MainDialogViewModel(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.mainRepositoryProvider.get());
        }

        /**
         * The WeltaRixRepository here is built just for this view model, while SharedPreferences
         * is the shared singleton.
         */
        private MainViewModel newMainViewModel() {
            return new MainViewModel(singletonCImpl.getApplicationScope(), newWeltaRixRepository(), singletonCImpl.sharedPreferencesProvider.get());
        }

        private MemberViewModel newMemberViewModel() {
            // Only the shared UserInMemoryDatasource is passed.
            return new MemberViewModel(singletonCImpl.userInMemoryDatasourceProvider.get());
        }

        private PayWayViewModel newPayWayViewModel() {
            // Only the NetworkState singleton is passed.
            return new PayWayViewModel(singletonCImpl.remoteDatasourceProvider.get());
        }

        private GardaVioViewModel newGardaVioViewModel() {
            return new GardaVioViewModel(singletonCImpl.sharedPreferencesProvider.get());
        }

        private ProfileDetailViewModel newProfileDetailViewModel() {
            // Takes five values: the UserInMemoryDatasource and SharedPreferences singletons, a
            // new RemarkRepository, a new ReportUseCase, and whatever getApplicationScope returns
            // now. The arguments must follow the constructor's order.
            return new ProfileDetailViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), newRemarkRepository(), new ReportUseCase(), singletonCImpl.getApplicationScope(), singletonCImpl.sharedPreferencesProvider.get());
        }

        private RealNameViewModel newRealNameViewModel() {
            return new RealNameViewModel(singletonCImpl.userInMemoryDatasourceProvider.get());
        }

        private RequiredInfoViewModel newRequiredInfoViewModel() {
            return new RequiredInfoViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.remoteDatasourceProvider.get());
        }

        private RongIMViewModel newRongIMViewModel() {
            // The no-argument factory runs first. ChatRoomManager and ChatRoomInMemoryDatasource
            // are set only afterwards, so construction-time code cannot see them.
            return injectRongIMViewModel(RongIMViewModel_Factory.newInstance());
        }

        private SettingViewModel newSettingViewModel() {
            return new SettingViewModel(singletonCImpl.sharedPreferencesProvider.get());
        }

        private SocialRechargeViewModel newSocialRechargeViewModel() {
            // The repository is a singleton, so every SocialRechargeViewModel shares it. The first
            // one may also trigger creation of NetworkState and an application scope.
            return new SocialRechargeViewModel(singletonCImpl.socialRechargeRepositoryProvider.get());
        }

        private ThirdPartyViewModel newThirdPartyViewModel() {
            return new ThirdPartyViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.remoteDatasourceProvider.get());
        }

        private VerificationCodeViewModel newVerificationCodeViewModel() {
            return new VerificationCodeViewModel(singletonCImpl.userInMemoryDatasourceProvider.get(), singletonCImpl.remoteDatasourceProvider.get());
        }

        private AudioViewModel injectAudioViewModel(AudioViewModel instance) {
            // SharedPreferences are set before ImConnectionManager.
            AudioViewModel_MembersInjector.injectSp(instance, singletonCImpl.sharedPreferencesProvider.get());
            AudioViewModel_MembersInjector.injectImConnectManager(instance, singletonCImpl.sharedStateManagerProvider.get());
            return instance;
        }

        private ChatRoomViewModel injectChatRoomViewModel(ChatRoomViewModel instance) {
            ChatRoomViewModelMembersInjector.injectChatRoomManager(instance, singletonCImpl.chatRoomManagerProvider.get());
            return instance;
        }

        private RemarkRepository newRemarkRepository() {
            return new RemarkRepository(singletonCImpl.getRemarkDao());
        }

        /**
         * Sets ChatRoomManager before the datasource. The datasource's own first build also asks
         * for the manager, so the manager exists after the first line either way.
         */
        private RongIMViewModel injectRongIMViewModel(RongIMViewModel instance) {
            RongIMViewModel_MembersInjector.injectChatRoomManager(instance, singletonCImpl.chatRoomManagerProvider.get());
            RongIMViewModel_MembersInjector.injectChatRoomInMemoryDatasource(instance, singletonCImpl.chatRoomInMemoryDatasourceProvider.get());
            return instance;
        }

        /**
         * Used by newMainViewModel. Each call builds a new repository over a fresh WeltaRixDao
         * request and the SharedPreferences singleton.
         */
        private WeltaRixRepository newWeltaRixRepository() {
            return new WeltaRixRepository(singletonCImpl.getWeltaRixDao(), singletonCImpl.sharedPreferencesProvider.get());
        }

        // Creates each view model from its numeric id.
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            /**
             * Ranges over 0 to 26 as set in initialize; any other value throws AssertionError.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a new object. Cases 3, 6, 7, 9, 12, 14, 15 and 23 call
                // no-argument constructors, and the rest go through a newX helper on
                // viewModelCImpl.
                switch (id) {
                    case 0:
                        return (T) viewModelCImpl.newAccountLoginViewModel();

                    case 1:
                        return (T) viewModelCImpl.newAudioViewModel();

                    case 2:
                        return (T) viewModelCImpl.newBaseLoginViewModel();

                    case 3:
                        return (T) new ChargeViewModel();

                    case 4:
                        return (T) viewModelCImpl.newChatRoomViewModel();

                    case 5:
                        return (T) viewModelCImpl.newChooseTagViewModel();

                    case 6:
                        return (T) new ChooseVideoViewModel();

                    case 7:
                        return (T) new FirstRechargePrizeViewModel();

                    case 8:
                        return (T) viewModelCImpl.newGreetingViewModel();

                    case 9:
                        // Written with its full name because the GreetingViewModel imported under
                        // the simple name is the audio greet one, which case 8 builds.
                        return (T) new com.welvidor.rongim.greeting.GreetingViewModel();

                    case 10:
                        return (T) viewModelCImpl.newMainDialogViewModel();

                    case 11:
                        return (T) viewModelCImpl.newMainViewModel();

                    case 12:
                        return (T) new MatchPriceViewModel();

                    case 13:
                        return (T) viewModelCImpl.newMemberViewModel();

                    case 14:
                        return (T) new MessageWallViewModel();

                    case 15:
                        return (T) new NewUserGreetingViewModel();

                    case 16:
                        return (T) viewModelCImpl.newPayWayViewModel();

                    case 17:
                        return (T) viewModelCImpl.newGardaVioViewModel();

                    case 18:
                        return (T) viewModelCImpl.newProfileDetailViewModel();

                    case 19:
                        return (T) viewModelCImpl.newRealNameViewModel();

                    case 20:
                        return (T) viewModelCImpl.newRequiredInfoViewModel();

                    case 21:
                        return (T) viewModelCImpl.newRongIMViewModel();

                    case 22:
                        return (T) viewModelCImpl.newSettingViewModel();

                    case 23:
                        return (T) new SignInViewModel();

                    case 24:
                        return (T) viewModelCImpl.newSocialRechargeViewModel();

                    case 25:
                        return (T) viewModelCImpl.newThirdPartyViewModel();

                    case 26:
                        return (T) viewModelCImpl.newVerificationCodeViewModel();

                    default:
                        // Reached only with an id outside 0 to 26; the AssertionError carries the
                        // id.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
