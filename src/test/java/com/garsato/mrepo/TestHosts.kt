package com.garsato.mrepo

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment

// The working mode's root provider: binds the root service as the host would.
object StandInProvider : RootServiceController {
    override fun getName() = "stand-in"

    override fun isSupported() = true

    override fun bind(connection: UserServiceConnection) {
        ServiceBase.bindService(Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), BinderService::class.java)), connection)
    }

    override fun unbind(connection: UserServiceConnection) {}

    override suspend fun awaitResult(): Any = true
}

// The view models as the screens get them: through the generated factory, with the App's repositories.
fun createViewModel(modelClass: Class<*>, args: Bundle = Bundle()) =
    ViewModelFactory(1, ViewModelBuilder(ComponentHolder.forApplication(), ViewModelComponentFactory(ComponentHolder.forApplication())))
        .create(modelClass, ViewModelExtras().apply { set(CreationExtrasKey.DEFAULT_ARGS_KEY, args) })
