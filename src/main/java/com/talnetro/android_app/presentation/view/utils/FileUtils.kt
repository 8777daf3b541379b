/*
 * Resolves a display file name from a Uri and decides by extension whether the file is accepted. A
 * file Uri takes its name from the path, while a content Uri asks the ContentResolver for the
 * display-name column. isAllowedFile builds on getFileName, and supportedMimeTypes lists the MIME
 * patterns that go with these extensions.
 */
package com.talnetro.android_app.presentation.view.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * Reads the display name from the first row of the query. A null cursor, an empty result or
     * any thrown exception gives null.
     */
    private fun queryDisplayName(context: Context, uri: Uri): String? =
        try {
            context
                .contentResolver
                .query(uri, null, null, null, null)?.let {
                    val fileName =
                        if (it.moveToFirst())
                            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        else
                            null
                    it.close()
                    fileName
                }
        } catch (e: Exception) {
            null
        }

    fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
        // Takes the last path segment. A null path gives an empty name, not null.
        ContentResolver.SCHEME_FILE -> File(uri.path ?: "").name
        ContentResolver.SCHEME_CONTENT -> queryDisplayName(
            this,
            uri
        )
        else -> null
    }

    /**
     * The getter builds a new array on every access, so callers may change the result without
     * affecting later reads.
     */
    val supportedMimeTypes: Array<String> get() = arrayOf(
        "image/*",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "text/plain",
        "text/*",
        "application/pdf"
    )

    /**
     * Matches the extension after the last dot and ignores case. An unknown name is treated as
     * empty and is rejected.
     */
    fun Context.isAllowedFile(uri: Uri): Boolean {
        val fileName = getFileName(uri) ?: ""
        val extension = fileName.substringAfterLast('.', "").lowercase()
        // Only the text after the last dot counts. "photo.JPG" gives "jpg" and is accepted,
        // "archive.tar.gz" gives "gz" and is rejected, and a name without a dot gives "" and is
        // rejected.
        return extension == "jpg" ||
                extension == "png" ||
                extension == "jpeg" ||
                extension == "image" ||
                extension == "txt" ||
                extension == "text" ||
                extension == "pdf" ||
                extension == "doc" ||
                extension == "docx" ||
                extension == "rtf" ||
                extension == "xls" ||
                extension == "xlsx"

    }
}
