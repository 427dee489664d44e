package app.im2;

import app.mainpage.d0_2;

import app.chat.message.d2_2;
import app.chat.message.p1_2;

import app.call.audio.e0_2;

import app.conversationlist.j0_2;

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

import app.inject.i1_2;
import app.inject.l1_2;
import app.inject.m0_2;
import app.inject.q_2;
import app.inject.r1_2;
import app.inject.u0_2;
import app.inject.x0_2;

import app.mine.j1_2;
import app.mine.n1_2;

import ralsania.w_2;

import gq.v_2;

import app.login.injection.y_2;

import app.audiocall.t_2;

import app.crop.r_2;

import javax.inject.Singleton;

import kp.b0_2;

import app.login.inject.v0_2;

import app.videocall.inject.i0_2;

import recharge.a0_2;
import recharge.a2_2;
import recharge.h1_2;
import recharge.k0_2;
import recharge.u1_2;
import recharge.w0_2;

import nl.x_2;

import ol.p_2;

import app.dialog.s_2;

import profile.c4_2;
import profile.j2_2;
import profile.p2_2;

import zaltatra.u_2;

/**
 * Component tree: SingletonC is the root and builds ServiceC and ActivityRetainedC.
 * ActivityRetainedC builds ActivityC and ViewModelC. ActivityC builds FragmentC and ViewC, and
 * FragmentC builds ViewWithFragmentC. Each link comes only from a builder module listed in the
 * parent's modules.
 */
public final class HiltComponents {
  /**
   * Built from FragmentC, so its bindings can reach fragment-scoped ones. ViewC, built from
   * ActivityC, cannot.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentC implements every fragment entry point. Its scope ties scoped bindings to a single
   * fragment instance.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements y_2, il.n_2, x_2, p_2, xl.k_2, u_2, bm.p_2, e0_2, q_2, m0_2, u0_2, x0_2,
      i1_2, l1_2, em.h_2, hm.f_2, t_2, jm.o_2, i0_2, k0_2, u1_2, pn.j_2, wn.q_2, j1_2, jo.u_2, ko.k_2, lo.f_2,
      vo.l_2, w_2, fp.x0_2, ip.f_2, kp.d_2, b0_2, lp.d_2, mp.g_2, np.c_2, op.m_2, pp.f_2, xp.e0_2, p1_2, d2_2,
      bq.t_2, j0_2, fq.q_2, v_2, tq.e_2, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements dm.l_2, r1_2, a0_2, w0_2, s_2, up.a_2, uq.v_2, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  /**
   * ViewModelC installs one half (a_2 or BindsModule) of each view-model module pair, and
   * ActivityRetainedC installs the other half (b_2 or KeyModule). A view model added to only one
   * list will not resolve.
   */
  @Subcomponent(
      modules = {hl.a0_2.a_2.class, vp.b_2.a_2.class, gl.p_2.a_2.class, bo.m_2.a_2.class, xp.e1_2.a_2.class,
          so.i_2.a_2.class, cm.l_2.a_2.class, mn.n_2.a_2.class, fm.i_2.a_2.class, gq.f_2.a_2.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ao.y_2.a_2.class, d0_2.a_2.class, um.j_2.a_2.class,
          jo.x_2.a_2.class, MessageWallViewModel_HiltModules.BindsModule.class, go.j_2.a_2.class, mn.d0_2.a_2.class,
          dp.g_2.a_2.class, p2_2.a_2.class, r_2.a_2.class, ll.r_2.a_2.class, vp.n_2.a_2.class, cp.d_2.a_2.class,
          op.p_2.a_2.class, a2_2.a_2.class, ml.w_2.a_2.class, il.r_2.a_2.class}
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityC must implement every activity entry point, including the splash and setting ones
   * their base classes cast p() to. Dropping one turns that cast into a ClassCastException at
   * runtime.
   */
  @Subcomponent(
      modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class,
          ViewCBuilderModule.class}
  )
  @ActivityScoped
  public abstract static class ActivityC implements hl.j_2, ll.k_2, ll.b0_2, v0_2, ml.q_2, nl.o_2, ol.j_2,
      IvpSettingActivityEntryPoint, SplashActivityEntryPoint, wl.c_2, bm.b_2, cm.j_2, hm.h_2, jm.a0_2, lm.c_2,
      mn.k_2, mn.j0_2, h1_2, qn.y_2, ao.s_2, bo.k_2, n1_2, ho.p_2, jo.k_2, mo.e_2, j2_2, c4_2, ro.d_2, so.f_2,
      dp.e_2, fp.e1_2, ip.p_2, pp.n_2, xp.b_2, xp.d_2, aq.b_2, hq.n_2, qq.i_2, dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  /**
   * These modules pair one-to-one with the ViewModelC list above. Keep both lists in step when
   * adding or removing a view model.
   */
  @Subcomponent(
      modules = {hl.a0_2.b_2.class, vp.b_2.b_3.class, gl.p_2.b_2.class, bo.m_2.b_2.class, xp.e1_2.b_2.class,
          so.i_2.b_2.class, cm.l_2.b_2.class, mn.n_2.b_2.class, fm.i_2.b_2.class, gq.f_2.b_2.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class, ViewModelCBuilderModule.class, ao.y_2.b_2.class, d0_2.b_2.class,
          um.j_2.b_2.class, jo.x_2.b_2.class, MessageWallViewModel_HiltModules.KeyModule.class, go.j_2.b_2.class,
          mn.d0_2.b_2.class, dp.g_2.b_2.class, p2_2.b_2.class, r_2.b_2.class, ll.r_2.b_2.class, vp.n_2.b_2.class,
          cp.d_2.b_2.class, op.p_2.b_2.class, a2_2.b_2.class, ml.w_2.b_2.class, il.r_2.b_2.class}
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.a_3, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  /**
   * Implementing ApplicationEntryPoint is required for BaseApplication's cast before injection.
   */
  @Component(
      modules = {sn.a_2.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, ym.a_2.class, ym.f_2.class, ym.i_2.class,
          ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, bn.a_2.class}
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.a_2, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
  }

  /**
   * Each builder module declares its subcomponent and binds that Builder to the gu interface its
   * parent exposes.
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
