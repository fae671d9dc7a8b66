package com.garsato.mrepo

/**
 * Names that the download of a module version shows and writes.
 */
object SharedUtils {
    /** The zip's file name: module name, version and version code, with no path separator or space. */
    @JvmStatic
    fun zipFileName(versionCode: Int, name: String, version: String): String =
        "${name}_${version}_${versionCode}.zip".replace(Regex("[\\s/\\\\]+"), "_")

    /** A version as the notification's subtitle shows it. */
    @JvmStatic
    fun versionLabel(versionCode: Int, version: String): String = "$version ($versionCode)"
}
