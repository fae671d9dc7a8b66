package com.garsato.mrepo

import android.content.Context
import com.garsato.mrepo.model.online.VersionItem
import java.io.File

class DownloadVersion(
    val viewModel: ModuleViewModel,
    val item: VersionItem,
    val androidContext: Context,
    val callback: ValueCallback,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        DownloadVersion(viewModel, item, androidContext, callback, completion)

    override suspend fun invokeSuspend(value: Any?) {
        // The download folder comes from the first emitted preferences value, so it is read before
        // the task and listener are built.
        val preferences = FlowUtils.awaitFirst(viewModel.userPreferencesRepository.getData(), this) as UserPreferences
        val sdPath: File = preferences.downloadPath
        // The same zip name goes to both the task and the listener, so the written file and the
        // reported file match.
        val zipName = SharedUtils.zipFileName(
            item.versionCode,
            viewModel.getModule().name,
            item.version
        )
        val task = DownloadTask(
            item.toString(),
            item.zipUrl,
            zipName,
            viewModel.getModule().name,
            SharedUtils.versionLabel(
                item.versionCode,
                item.version
            )
        )
        val listener = FileDownloadCallback(
            callback,
            sdPath,
            zipName,
            0
        )
        DownloadStarter.start(androidContext, task, listener)
    }
}
