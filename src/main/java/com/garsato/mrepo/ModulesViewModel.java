/*
 * The view model for the modules list, holding search state, module lists, a loading flag and the
 * ids that have an operation in progress. Its constructor starts four flows in the view-model
 * scope. These are a collector of GlobalFlows.state, a Room flow over localModules combined with
 * user preferences through ModulesCombiner kind 0, the search query combined with cacheFlow
 * through kind 1, and a collector of cacheFlow into versions. search, openSearch and closeSearch
 * only write state that those flows read. ModuleOps sends enable, disable and remove to the module
 * manager and tracks each running id in progress.
 */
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
   /**
    * Holds the ids of modules with an operation started; ModuleOps.run adds an id and refuses any
    * new operation while that id is present.
    */
   public final StateList progress;
   /**
    * run casts this object to both ModulesOpsObserver and IModuleOpsCallback, so it must remain an
    * instance of both.
    */
   public final BinderUtils observer;
   // The newest online version of each stored module, by id (ModulesListAction's kind 0).
   public final StateMap versions = new StateMap();

   public ModulesViewModel(LocalRepository localRepository, ModulesRepository modulesRepository, UserPreferencesRepository userPreferencesRepository) {
      super();
      Intrinsics.checkNotNullParameter("localRepository", localRepository);
      Intrinsics.checkNotNullParameter("modulesRepository", modulesRepository);
      Intrinsics.checkNotNullParameter("userPreferencesRepository", userPreferencesRepository);
      this.localRepository = localRepository;
      this.modulesRepository = modulesRepository;
      this.userPreferencesRepository = userPreferencesRepository;
      Boolean initialSearch = Boolean.FALSE;
      SharingPolicy policy = SharingPolicy.DEFAULT;
      this.isSearch = ComposeUtils.mutableStateOf(initialSearch, policy);
      this.query = CommonUtils.stateFlowOf("");
      java.util.List empty = Theme.EMPTY;
      this.cacheFlow = CommonUtils.stateFlowOf(empty);
      this.localFlow = CommonUtils.stateFlowOf(empty);
      this.isLoading = ComposeUtils.mutableStateOf(Boolean.TRUE, policy);
      this.operations = new StateMap();
      this.progress = new StateList();
      this.observer = new ModulesOpsObserver(this);
      Logger.tree.debug("ModulesViewModel init");
      ComposeRuntime.launchIn(new FlowTransform(new FlowWrapper(GlobalFlows.state), new ProviderCollector(this, null), 3), SwitchItem.getViewModelScope(this));
      LocalDao localDao = localRepository.localDao;
      // The query reads the nine listed columns of every localModules row, with no WHERE clause,
      // so nothing is filtered here.
      RoomQuery sqlQuery = RoomQuery.acquire(0,
            "SELECT `localModules`.`id` AS `id`, `localModules`.`name` AS `name`, `localModules`.`version` AS `version`, `localModules`.`versionCode` AS `versionCode`, `localModules`.`author` AS `author`, `localModules`.`description` AS `description`, `localModules`.`state` AS `state`, `localModules`.`updateJson` AS `updateJson`, `localModules`.`lastUpdated` AS `lastUpdated` FROM localModules");
      String[] tableNames = {"localModules"};
      LocalQueryCallable callable = new LocalQueryCallable(localDao, sqlQuery, 0);
      // Names localModules as the table this flow depends on, with the callable above producing
      // each result.
      RoomFlowBlock flowBlock = new RoomFlowBlock(false, localDao.db, tableNames, callable, null);
      ComposeRuntime.launchIn(new ValueBundle(new MappedFlow(new SafeFlow(8, flowBlock), 2), new MappedFlow(userPreferencesRepository.getData(), 3), new ModulesCombiner(this, null, 0), 4), SwitchItem.getViewModelScope(this));
      // Each change of the search text reaches the kind-1 combiner together with the current cache
      // list.
      ComposeRuntime.launchIn(new ValueBundle(this.query, this.cacheFlow, new ModulesCombiner(this, null, 1), 4), SwitchItem.getViewModelScope(this));
      ComposeRuntime.launchIn(new FlowTransform(this.cacheFlow, new VersionsCollector(this), 3), SwitchItem.getViewModelScope(this));
   }

   public final void search(String text) {
      this.query.setValue(text);
   }

   public final void openSearch() {
      this.isSearch.setValue(Boolean.TRUE);
   }

   public final void closeSearch() {
      this.isSearch.setValue(Boolean.FALSE);
      // Clearing the query as well means that reopening search starts from an empty filter.
      this.query.setValue("");
   }

   public final void setModulesMenu(ModulesMenu menu) {
      // The write is launched as a coroutine, so this method returns before the menu is stored.
      Coroutines.launch(SwitchItem.getViewModelScope(this), null, null, new MenuSaver(this.userPreferencesRepository, menu), 3);
   }

   public final ModuleOps createModuleOps(LocalModule module) {
      Intrinsics.checkNotNullParameter("module", module);
      // Only the id is kept, so the handle acts on whichever module has that id when an action
      // runs.
      return new ModuleOps(this, module.id);
   }

   /** The enable, disable and remove actions of one module's row; each runs through the root service. */
   public static final class ModuleOps {
      public final ModulesViewModel model;
      public final String id;

      public ModuleOps(ModulesViewModel model, String id) {
         this.model = model;
         this.id = id;
      }

      // The action of the module's buttons row (ModuleItemContent): removes the module.
      public final kotlin.jvm.functions.Function0 action = () -> {
         remove();
         return kotlin.Unit.INSTANCE;
      };

      public boolean isOpsRunning() {
         return this.model.progress.contains(this.id);
      }

      public void enable() {
         run(ModuleState.ENABLE);
      }

      public void disable() {
         run(ModuleState.DISABLE);
      }

      public void remove() {
         run(ModuleState.REMOVE);
      }

      private void run(ModuleState target) {
         IModuleManager manager = Environment.getModuleManager();
         // Does nothing when no module manager is available or the id already has an operation
         // running, so a module never gets two operations at once through this path.
         if (manager == null || isOpsRunning()) {
            return;
         }
         ((ModulesOpsObserver) this.model.observer).requested.put(this.id, target);
         // The target is recorded in the observer by id, and the id is marked running, before the
         // manager is called. As a result, repeat requests made in between are rejected.
         this.model.progress.add(this.id);
         IModuleOpsCallback callback = (IModuleOpsCallback) this.model.observer;
         if (target == ModuleState.ENABLE) {
            manager.enable(this.id, callback);
         } else if (target == ModuleState.DISABLE) {
            manager.disable(this.id, callback);
         } else {
            manager.uninstall(this.id, callback);
         }
      }
   }
}
