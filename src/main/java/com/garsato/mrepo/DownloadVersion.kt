package com.garsato.mrepo

import android.content.Context
import com.garsato.mrepo.model.online.VersionItem
import java.io.File

class DownloadVersion(
    val viewModel: ModuleViewModel,
    val item: VersionItem,
    val androidContext: Context,
    val callback: (Any?) -> Any?,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        DownloadVersion(viewModel, item, androidContext, callback, completion)

    override suspend fun invokeSuspend(value: Any?) =
        downloadVersion(viewModel.userPreferencesRepository, viewModel.getModule().name, item, androidContext, callback)
}

/**
 * Downloads item, a version of the module named name, into the download path of the preferences;
 * callback gets the zip. The module view (DownloadVersion) and the Modules screen's update row start it.
 */
suspend fun downloadVersion(preferencesRepository: UserPreferencesRepository, name: String, item: VersionItem, androidContext: Context, callback: (Any?) -> Any?) {
    // The download folder comes from the first emitted preferences value, so it is read before
    // the task and listener are built.
    val preferences = FlowUtils.awaitFirst(preferencesRepository.getData(), null) as UserPreferences
    val sdPath: File = preferences.downloadPath
    // The same zip name goes to both the task and the listener, so the written file and the
    // reported file match.
    val zipName = SharedUtils.zipFileName(
        item.versionCode,
        name,
        item.version
    )
    val task = DownloadTask(
        item.toString(),
        item.zipUrl,
        zipName,
        name,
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
