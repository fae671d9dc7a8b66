package com.garsato.mrepo;

public final class ModulesViewModel extends ViewModel {
   public final LocalRepository localRepository;
   public final ModulesRepository modulesRepository;
   public final UserPreferencesRepository userPreferencesRepository;
   public final MutableStateHolder isSearch;
   public final ListenerStateAtomic query;
   public final ListenerStateAtomic cacheFlow;
   public final ListenerStateAtomic localFlow;
   public final MutableStateHolder isLoading;
   public final StateMap operations;
   public final StateList progress;
   public final BinderUtils observer;

   public ModulesViewModel(LocalRepository localRepository, ModulesRepository modulesRepository, UserPreferencesRepository userPreferencesRepository) {
      super();
      Intrinsics.checkNotNullParameter("localRepository", localRepository);
      Intrinsics.checkNotNullParameter("modulesRepository", modulesRepository);
      Intrinsics.checkNotNullParameter("userPreferencesRepository", userPreferencesRepository);
      this.localRepository = localRepository;
      this.modulesRepository = modulesRepository;
      this.userPreferencesRepository = userPreferencesRepository;
      Boolean initialSearch = Boolean.FALSE;
      ModalHelper policy = ModalHelper.STRUCTURAL_EQUALITY_POLICY;
      this.isSearch = ComposeUtils.mutableStateOf(initialSearch, policy);
      this.query = CommonUtils.stateFlowOf("");
      Theme empty = Theme.EMPTY;
      this.cacheFlow = CommonUtils.stateFlowOf(empty);
      this.localFlow = CommonUtils.stateFlowOf(empty);
      this.isLoading = ComposeUtils.mutableStateOf(Boolean.TRUE, policy);
      this.operations = new StateMap();
      this.progress = new StateList();
      this.observer = new BinderUtils(this);
      Logger.tree.debug("ModulesViewModel init");
      ComposeRuntime.launchIn(new FlowTransform(new FlowWrapper(GlobalFlows.state), new ProviderCollector(this, null), 3), SwitchItem.getViewModelScope(this));
      LocalDao localDao = localRepository.localDao;
      RoomQuery sqlQuery = RoomQuery.acquire(0,
            "SELECT `localModules`.`id` AS `id`, `localModules`.`name` AS `name`, `localModules`.`version` AS `version`, `localModules`.`versionCode` AS `versionCode`, `localModules`.`author` AS `author`, `localModules`.`description` AS `description`, `localModules`.`state` AS `state`, `localModules`.`updateJson` AS `updateJson`, `localModules`.`lastUpdated` AS `lastUpdated` FROM localModules");
      String[] tableNames = {"localModules"};
      LocalQueryCallable callable = new LocalQueryCallable(localDao, sqlQuery, 0);
      RoomFlowBlock flowBlock = new RoomFlowBlock(false, localDao.db, tableNames, callable, null);
      ComposeRuntime.launchIn(new ValueBundle(new MappedFlow(new SafeFlow(8, flowBlock), 2), new MappedFlow(userPreferencesRepository.getData(), 3), new ModulesCombiner(this, null, 0), 4), SwitchItem.getViewModelScope(this));
      ComposeRuntime.launchIn(new ValueBundle(this.query, this.cacheFlow, new ModulesCombiner(this, null, 1), 4), SwitchItem.getViewModelScope(this));
   }
}
