/*
 * Wraps the single command id that a processed claim edit yields.
 */
package com.talnetro.android_app.data.network.model.documents

data class TProcessedClaimEditingResult(
        val commandId: Long
)
