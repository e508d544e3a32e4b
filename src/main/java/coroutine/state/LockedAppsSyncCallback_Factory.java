package coroutine.state;

import app.time.UsageStatsSource;
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository;
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao;
import dagger.internal.Provider;

/**
 * Every get() builds a new LockedAppsSyncCallback; the component decides whether it is shared.
 */
public final class LockedAppsSyncCallback_Factory implements Provider {
  private final Provider daoProvider;
  private final Provider usageStatsRepositoryProvider;
  private final Provider usageStatsSourceProvider;

  private LockedAppsSyncCallback_Factory(Provider daoProvider, Provider usageStatsRepositoryProvider,
      Provider usageStatsSourceProvider) {
    this.daoProvider = daoProvider;
    this.usageStatsRepositoryProvider = usageStatsRepositoryProvider;
    this.usageStatsSourceProvider = usageStatsSourceProvider;
  }

  @Override
  public LockedAppsSyncCallback get() {
    return newInstance((LockedAppDao) daoProvider.get(),
        (UsageStatsRepository) usageStatsRepositoryProvider.get(),
        (UsageStatsSource) usageStatsSourceProvider.get());
  }

  public static LockedAppsSyncCallback_Factory create(Provider daoProvider,
      Provider usageStatsRepositoryProvider, Provider usageStatsSourceProvider) {
    return new LockedAppsSyncCallback_Factory(daoProvider, usageStatsRepositoryProvider,
        usageStatsSourceProvider);
  }

  public static LockedAppsSyncCallback newInstance(LockedAppDao dao,
      UsageStatsRepository usageStatsRepository, UsageStatsSource usageStatsSource) {
    return new LockedAppsSyncCallback(dao, usageStatsRepository, usageStatsSource);
  }
}
