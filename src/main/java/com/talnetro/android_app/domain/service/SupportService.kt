/*
 * Uploads a registration as one multipart request. Each document URI in the bundle is read fully
 * into memory and wrapped as a "file" form part. The bundle itself is converted and serialized to
 * JSON as a single "data" part. Both streams are zipped so the data part joins the file list
 * before the repository call, and merge flattens that call's Flowable into the returned stream.
 */
package com.talnetro.android_app.domain.service

import android.content.Context
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.registration.TRegistrationResult
import com.talnetro.android_app.data.network.model.registration.TRegistrationSemiBundle
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository
import com.talnetro.android_app.presentation.model.registration.toBundle
import com.talnetro.android_app.presentation.view.utils.FileUtils
import com.google.gson.Gson
import io.reactivex.Flowable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SupportService(
    private val remoteRepository: SupportRemoteRepository,
    private val gson: Gson,
    private val context: Context,
    private val schedulers: RxSchedulers
) {

    fun sendRegistration(bundle: TRegistrationSemiBundle,
                         langId: Int
    ): Flowable<TRegistrationResult> {
        // toList waits for every document part, in bundle.docs order, and emits one list, so the
        // zip below fires only once.
        val files = Flowable.fromIterable(bundle.docs)
            .observeOn(schedulers.computationThread())
            .observeOn(schedulers.ioThread())
            .map<MultipartBody.Part> { uriDoc ->
                context.contentResolver.openInputStream(uriDoc)?.let {

                    // The whole document is held in memory as a byte array, so memory use grows
                    // with file size.
                    val bytes = it.readBytes()
                    val requestFile = bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part.createFormData("file", FileUtils.run { context.getFileName(uriDoc) }
                        ?: "?", requestFile)
                }
            }
            .toList()

        val data = Flowable.just(bundle)
            .map { item -> item.toBundle() }
            .map { item ->
                val json = gson.toJson(item)
                json.toRequestBody("application/json".toMediaTypeOrNull())
            }
            .map { body ->
                MultipartBody.Part.createFormData("data", "data", body)
            }

        // Zipping the single data emission with the single file list gives one registerUser call.
        // For example, two documents give [file, file, data].
        return Flowable.merge(data.zipWith(files.toFlowable()) { dataPart, listFiles ->
            listFiles.add(dataPart)
            // The data part is always appended last, after all file parts.
            remoteRepository.registerUser(listFiles, langId)
        })
    }

}
