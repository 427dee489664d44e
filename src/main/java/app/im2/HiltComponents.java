/*
 * Declares the Hilt component tree as nested Dagger component types plus one binding module per
 * child component. SingletonC is the root Component, and its ActivityRetainedCBuilderModule and
 * ServiceCBuilderModule make ActivityRetainedC and ServiceC its children. ActivityRetainedC in
 * turn owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and FragmentC owns
 * ViewWithFragmentC. Parent links come only from the builder modules listed in each annotation's
 * modules. Each component also implements the entry-point and injector interfaces that classes
 * elsewhere cast it to, such as ApplicationEntryPoint on SingletonC and SplashActivityEntryPoint
 * on ActivityC.
 */
package app.im2;





import com.welvidor.rongim.msgwall.MessageWallViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.migration.DisableInstallInCheck;








import javax.inject.Singleton;










public final class HiltComponents {
  /**
   * Leaf component under FragmentC, reached through ViewWithFragmentCBuilderModule. It implements
   * only the Hilt base interfaces, so no type is field-injected through it. It shares ViewScoped
   * with ViewC, but each component instance keeps its own scoped bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. FragmentScoped bindings are reused only within one fragment's component.
   * The long interface list holds every fragment and dialog injector, and a fragment whose
   * injector is absent here cannot cast this component to it. Implementing
   * ViewWithFragmentComponentBuilderEntryPoint is how ViewComponentManager reaches the child
   * builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements app.alvoro.MatchingFragmentInjector, app.audiocall.HostReceiveMatchFragmentEntryPoint, app.audiocall.InviteCallFragmentEntryPoint,
      app.call.audio.AudioHostCallingFragmentEntryPoint, app.call.audio.AudioUserCallingFragmentEntryPoint, app.cert.RealCertificateDialogComponent,
      app.chat.message.ConversationFragmentInjector, com.welvidor.natives.ivp.member.MemberDialogFragment_GeneratedInjector, app.chat.message.IMFirstRechargeDialogInjector, app.injection.ChatRoomFragmentGeneratedInjector, app.conversationlist.ConversationListContainerFragmentEntryPoint,
      app.conversationlist.ConversationListFragmentEntryPoint, app.inject.HomeFragmentEntryPoint, app.inject.SocialContainerFragmentEntryPoint,
      app.inject.SocialListFragmentEntryPoint, app.inject.SocialNearbyFragmentEntryPoint, app.inject.SocialRecommendFragmentEntryPoint, app.inject.StateFragmentEntryPoint,
      app.login.injection.AccountLoginFragmentEntryPoint, com.welvidor.ivp.login.phone.PhoneLoginFragment_GeneratedInjector, app.mine.MineFragmentEntryPoint, app.signin.SignInDialogFragmentEntryPoint, task.DailyTaskDialogFragmentEntryPoint,
      app.videocall.inject.VideoCallFragmentInjector, com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragmentEntryPoint, ralsania.RalsaNiaFragmentEntryPoint,
      ralsania.StateContainerFragmentEntryPoint, recharge.PayScreenGeneratedInjector, recharge.SocialRechargeDialogFragmentEntryPoint, com.welvidor.natives.ivp.member.buy.MemberPayDialog_GeneratedInjector,
      com.welvidor.natives.ivp.task.limit.FirstRechargeTaskDialogFragment_GeneratedInjector, com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment_GeneratedInjector, com.welvidor.natives.ivp.activity.zaltatra.ZaltatraPrizeDialogFragment_GeneratedInjector,
      dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule. It carries the injectors for custom views such
   * as the pay-way group, the recharge view and the IM input view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements app.inject.SocialBannerViewEntryPoint, app.inject.UserBannerViewEntryPoint, com.welvidor.natives.ivp.widget.EnvironmentSwitcherEntryPoint,
      quickmatch.QuickMatchEntryViewEntryPoint, recharge.PayWayGroup_GeneratedInjector, recharge.RechargeViewEntryPoint, com.welvidor.rongim.widget.input.IMInputView_GeneratedInjector,
      dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC rather than ActivityC, so view models share the retained
   * component's lifetime. MessageWallViewModel's BindsModule is installed here, while its
   * KeyModule is installed in ActivityRetainedC, so that pair is split across the two components.
   */
  @Subcomponent(
      modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MessageWallViewModel_HiltModules.BindsModule.class}
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, ActivityScoped. It implements SplashActivityEntryPoint and
   * IvpSettingActivityEntryPoint, which the two base activities cast to. It also implements the
   * fragment and view builder entry points that let their component managers create FragmentC and
   * ViewC.
   */
  @Subcomponent(
      modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class}
  )
  @ActivityScoped
  public abstract static class ActivityC implements app.alvoro.UserMatchingActivityInjector, teenager.TeenagerPwdActivityEntryPoint, gardavio.hilt.GardaVioInjector, app.audiocall.InviteCallActivityEntryPoint, app.call.audio.AudioCallingActivityEntryPoint,
      app.chat.message.ConversationActivityInjector, app.greeting.GreetingActivityEntryPoint, app.im2.SplashActivityEntryPoint,
      app.injection.AtMeActivityGeneratedInjector, app.injection.ChatRoomActivityGeneratedInjector, app.login.ThirdPartLoginSupportActivity_GeneratedInjector,
      app.im2.IvpSettingActivityEntryPoint, com.welvidor.natives.ivp.account.AccountManagerActivity_GeneratedInjector, com.welvidor.natives.ivp.member.MemberActivity_GeneratedInjector,
      app.login.inject.SexSettingActivityInjector, app.login.inject.RequiredInfoActivityInjector, app.login.inject.SocialBasicInfoActivityInjector, profile.ProfileDetailActivityEntryPoint, app.login.injection.AccountLoginActivityEntryPoint, app.mainpage.MainActivityEntryPoint,
      app.mine.WxGiftActivityEntryPoint, app.remark.RemarkEntryPoint, app.videocall.inject.VideoCallActivityInjector,
      com.welvidor.ivp.login.password.RetrievePasswordActivity_GeneratedInjector, com.welvidor.ivp.login.phone.PhoneLoginActivity_GeneratedInjector, profile.SocialProfileActivityEntryPoint, com.welvidor.natives.ivp.member.visit.VisitorActivity_GeneratedInjector,
      ralsania.UserStateListActivityEntryPoint, com.welvidor.natives.ivp.statedetail.StateDetailActivity_GeneratedInjector, com.welvidor.natives.ivp.profile.tag.ChooseTagActivity_GeneratedInjector, com.welvidor.natives.ivp.mainpage.realname.RealNameActivity_GeneratedInjector, recharge.FirstRechargePrizeActivity_GeneratedInjector, recharge.RechargeActivity_GeneratedInjector,
      recharge.SocialRechargeActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  /**
   * Implements ActivityComponentBuilderEntryPoint, through which the activity component manager
   * obtains the builder for ActivityC. The lifecycle module and entry point give retained-scope
   * code access to this component's lifecycle.
   */
  @Subcomponent(
      modules = {dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, MessageWallViewModel_HiltModules.KeyModule.class}
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Sibling of ActivityRetainedC under SingletonC. It has no modules and no injectors.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  /**
   * Root component. Its modules are the app's di and network modules plus
   * ApplicationContextModule, which BaseApplication fills with the application instance when it
   * builds the component. Singleton bindings live as long as this one component.
   */
  @Component(
      modules = {di.AppModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, di.CoroutinesDispatchersModule.class,
          di.CoroutinesScopesModule.class, di.DatabaseModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, network.NetworkModule.class}
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
  }

  /**
   * Each builder module follows the same pattern. The subcomponents entry registers the child with
   * whichever component lists the module, and the Binds method exposes the child's Builder as
   * Hilt's generic builder type. DisableInstallInCheck is present because these modules are named
   * directly in modules= instead of carrying InstallIn.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * For example, FragmentComponentBuilderEntryPoint, which ActivityC implements, returns a
     * FragmentComponentBuilder, and this binding supplies it with FragmentC.Builder.
     */
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Listed only in SingletonC, so this is the sole path from the root to the retained component.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
