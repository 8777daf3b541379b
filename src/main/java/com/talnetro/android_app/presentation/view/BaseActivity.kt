/*
 * Hosts fragments that ask the system media picker for several images and hands the chosen URIs
 * back to them through a shared listener interface. Fragments start the pick with the activity's
 * launcher and get the result by implementing OnImageSelectedListener. The activity also wraps its
 * base context with a locale before attaching it.
 */
package com.talnetro.android_app.presentation.view

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.talnetro.android_app.TalneTroContextWrapper
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory
import dagger.Lazy
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {

    interface OnImageSelectedListener {
        fun onImagesSelected(images: List<Uri>)
    }

    @Inject
    lateinit var viewModelFactory: Lazy<InjectingSavedStateViewModelFactory>

    /**
     * The launcher is registered while the activity's fields are initialised, because result
     * launchers must be registered before the activity starts.
     */
    val launcher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        dispatchSelectedImages(uris)
    }

    private fun dispatchSelectedImages(images: List<Uri>?) {
        val fragments = supportFragmentManager.fragments
        // A null or empty result, such as a cancelled pick, reaches no fragment. Otherwise every
        // attached fragment that implements the listener gets the same list.
        if (!images.isNullOrEmpty()) {
            for (f in fragments) {
                if (f is OnImageSelectedListener) {
                    f.onImagesSelected(images)
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(TalneTroContextWrapper.wrapWithLocale(base))
    }
}

/**
 * Creates view models scoped to this activity's [androidx.lifecycle.ViewModelStore].
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
): kotlin.Lazy<VM> = ViewModelLazy(VM::class, { viewModelStore }, factoryProducer)
