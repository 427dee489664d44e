/*
 * Dagger factory whose get builds a new MatchPriceViewModel on every call; getInstance returns the
 * one factory object kept in the nested SingletonHolder class.
 */
package app.auth;

import com.welvidor.natives.ivp.common.MatchPriceViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewModelFactory implements dagger.internal.Factory<MatchPriceViewModel> {
  @Override
  public MatchPriceViewModel get() {
    return newInstance();
  }

  public static ViewModelFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static MatchPriceViewModel newInstance() {
    return new MatchPriceViewModel();
  }

  public static final class SingletonHolder {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public static ViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
