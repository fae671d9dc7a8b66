package com.garsato.mrepo

// The component code Hilt generates for the app: the singleton component over AppComponent, the
// activity-retained component's builder, and the view model component whose providers make each
// @HiltViewModel class with its repositories and saved state.

/** Entry point to the singleton component, read from the application. */
interface ComponentEntryPoint

/** Entry point to a view model component, read by ViewModelFactory. */
interface ViewModelEntryPoint

class ComponentHolder(@JvmField val appComponent: AppComponent) : ComponentEntryPoint {
    /**
     * The holder serves as its own component, so the entry point and the component are the same
     * object.
     */
    @JvmField val component: ComponentHolder = this

    companion object {
        @JvmStatic
        fun forApplication() = ComponentHolder(checkNotNull(AppComponent.instance) { "App.onCreate has not run" })
    }
}

class ViewModelComponentFactory(@JvmField val component: ComponentHolder) {
    /**
     * Returns the same holder on every call; nothing new is built per view model.
     */
    fun build(): ComponentHolder = component
}

/** The view model component's builder, as HiltViewModelFactory holds it. */
class ViewModelBuilder(@JvmField val componentHolder: ComponentHolder, @JvmField val factory: ViewModelComponentFactory)

class ViewModelComponentImpl(
    componentHolder: ComponentHolder,
    factory: ViewModelComponentFactory,
    handle: SavedStateHandle
) : ViewModelEntryPoint {
    /**
     * All view models made here share the application's repositories.
     */
    private val app = componentHolder.appComponent

    // Providers of view models that are not in the build yet stay null: asking for one fails with
    // the factory's own message.
    @JvmField val yxProvider: InstanceProvider? = null
    /**
     * Only ModuleViewModel receives this component's SavedStateHandle.
     */
    @JvmField val moduleViewModelProvider = InstanceProvider { ModuleViewModel(app.localRepository, app.userPreferencesRepository, handle) }
    @JvmField val aIProvider = InstanceProvider { ModulesViewModel(app.localRepository, app.modulesRepository, app.userPreferencesRepository) }
    @JvmField val wTProvider = InstanceProvider { RepoViewModel(app.localRepository, app.modulesRepository, app.userPreferencesRepository) }
    @JvmField val gUProvider = InstanceProvider { RepositoriesViewModel(app.localRepository, app.modulesRepository) }
    @JvmField val k00Provider = InstanceProvider { SettingsViewModel(app.userPreferencesRepository) }
}
