package statedetail;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.statedetail.StateDetailViewModel;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Assisted factory delegate for StateDetailViewModel: the saved-state handle is given per call,
 * the user datasource comes from its provider. Used by StateDetailVmFactoryImpl.
 */
@DaggerGenerated
public final class StateDetailViewModel_Factory {
  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public StateDetailViewModel_Factory(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  /**
   * Returns a new view model on each call; the handle comes first, as in the constructor.
   */
  public StateDetailViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, userInMemoryDatasourceProvider.get());
  }

  public static StateDetailViewModel_Factory create(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new StateDetailViewModel_Factory(userInMemoryDatasourceProvider);
  }

  public static StateDetailViewModel newInstance(SavedStateHandle stateHandle,
      UserInMemoryDatasource userInMemoryDatasource) {
    return new StateDetailViewModel(stateHandle, userInMemoryDatasource);
  }
}
