/*
 * Creates ViewModel instances in one of two ways, chosen by kind. Kind 0 treats source as a
 * Context, finds its Application, takes the component from the application's entry point and
 * returns a ViewModelImpl built around it. Any other kind treats source as a ViewModelBuilder. It
 * builds a per-model component with a SavedStateHandle from the extras, picks the provider
 * registered under the requested class's name, and attaches a cleanup hook to the new model's
 * closeable set.
 */
package com.garsato.mrepo;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;
import java.util.Collections;
import java.util.Map;

public final class ViewModelFactory implements ViewModelProviderFactory {
    /**
     * 0 selects the Context path; every other value selects the ViewModelBuilder path.
     */
    public final int kind;
    public final Object source;

    public ViewModelFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        switch (kind) {
            case 0:
                CreationOptions options = new CreationOptions(9, false);
                // The returned wrapper keeps the caller's extras inside these options.
                options.extras = extras;
                Context context = (Context) source;
                NullChecks.checkParameter("context", context);
                Application application;
                // The application context is used directly when it is an Application; otherwise
                // ContextWrapper base contexts are unwrapped until one is. An Application inside
                // two nested wrappers takes two unwraps, and reaching a non-wrapper, null
                // included, throws IllegalStateException.
                Context appCtx = context.getApplicationContext();
                if (appCtx instanceof Application) {
                    application = (Application) appCtx;
                } else {
                    Context c = appCtx;
                    do {
                        if (!(c instanceof ContextWrapper)) {
                            throw new IllegalStateException("Could not find an Application in the given context: " + appCtx);
                        }
                        c = ((ContextWrapper) c).getBaseContext();
                    } while (!(c instanceof Application));
                    application = (Application) c;
                }
                ComponentEntryPoint entryPoint = (ComponentEntryPoint) EntryPointLookup.get(
                        ComponentEntryPoint.class, application
                );
                ComponentHolder component = ((ComponentHolder) entryPoint).component;
                ViewModelComponentFactory factory = new ViewModelComponentFactory(component);
                return new ViewModelImpl(factory, options);
            default:
                CleanupHook cleanupHook = new CleanupHook();
                ViewModelBuilder builder = (ViewModelBuilder) source;
                // Each created model gets its own component, which holds a handle derived from
                // these extras.
                SavedStateHandle handle = ViewModelUtils.fromExtras(extras);
                Object componentHolder = builder.componentHolder;
                Object factory2 = builder.factory;
                ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl(
                        (ComponentHolder) componentHolder, (ViewModelComponentFactory) factory2, handle
                );
                ViewModelComponentImpl resolved = (ViewModelComponentImpl) (ViewModelEntryPoint) EntryPointLookup.get(
                        ViewModelEntryPoint.class, viewModelComponent
                );
                // Keys are fully qualified class names and are matched against
                // modelClass.getName(). Requesting the com.garsato.mrepo.SettingsViewModel class
                // yields resolved.k00Provider, and any class outside these six keys gets a null
                // provider.
                ProviderMapBuilder mapBuilder = new ProviderMapBuilder(1);
                int defaultSize = MapSizing.defaultSize;
                Map providers = mapBuilder.map;
                providers.put("com.garsato.mrepo.InstallViewModel", resolved.yxProvider);
                providers.put("com.garsato.mrepo.ModuleViewModel", resolved.moduleViewModelProvider);
                providers.put("com.garsato.mrepo.ModulesViewModel", resolved.aIProvider);
                providers.put("com.garsato.mrepo.RepoViewModel", resolved.wTProvider);
                providers.put("com.garsato.mrepo.RepositoriesViewModel", resolved.gUProvider);
                providers.put("com.garsato.mrepo.SettingsViewModel", resolved.k00Provider);
                Map providerMap = mapBuilder.map.isEmpty() ?
                        Collections.emptyMap() :
                        Collections.unmodifiableMap(mapBuilder.map);
                InstanceProvider instanceProvider = (InstanceProvider) providerMap.get(modelClass.getName());
                CreationCallback creationCallback = (CreationCallback) extras.get(CreationExtrasKey.CREATION_CALLBACK_KEY);
                ((ViewModelEntryPoint) EntryPointLookup.get(
                        ViewModelEntryPoint.class, viewModelComponent
                )).getClass();
                // Nothing is registered in this map, so the lookup below returns null for every
                // class.
                Map assistedFactoryMap = Collections.emptyMap();
                Object assistedFactory = assistedFactoryMap.get(modelClass);
                ViewModel instance;
                // Without an assisted factory, a creation callback in the extras is an error, and
                // so is a missing provider; only when neither applies does the provider build the
                // instance.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw new IllegalStateException(
                                "Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel."
                        );
                    }
                    if (instanceProvider == null) {
                        throw new IllegalStateException(
                                "Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        );
                    }
                    instance = (ViewModel) instanceProvider.get();
                } else {
                    if (instanceProvider != null) {
                        throw new AssertionError(
                                "Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        );
                    }
                    if (creationCallback == null) {
                        throw new IllegalStateException(
                                "Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras."
                        );
                    }
                    instance = (ViewModel) creationCallback.create(assistedFactory);
                }
                // A null closeable set skips the hook. A set that is already cleared closes the
                // hook at once; otherwise the hook is added under the set's lock, so concurrent
                // additions to the set are serialized.
                Closeable closeable = cleanupHook::close;
                CloseableSet closeableSet = instance.closeableSet;
                if (closeableSet != null) {
                    if (closeableSet.isCleared) {
                        CloseableSet.closeQuietly(closeable);
                    } else {
                        synchronized (closeableSet.lock) {
                            closeableSet.closeables.add(closeable);
                        }
                    }
                }
                return instance;
        }
    }
}
