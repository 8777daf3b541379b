/*
 * Turns network failures into TApiError values by reading a Retrofit HttpException's error body as
 * JSON with Gson, and pulls typed payloads out of a TApiError's additionalData. The OrDefault
 * variants always return an error, falling back to UnknownError with subtype ApiErrorIsInvalid.
 * The OrNull variants return null when there is no HTTP error body to read. getGadgetErrorOrNull
 * reads a GadgetResultResponse body instead and keeps only its first error. The payload extractors
 * parse additionalData only when type and subtype match the pair they expect.
 */
package com.talnetro.android_app.data.network.model.general

import com.talnetro.android_app.data.network.model.auth.GadgetResultResponse
import com.talnetro.android_app.data.network.model.web.GadgetError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import timber.log.Timber

/**
 * The fallback carries the throwable's localized message and is returned as is for non-HTTP errors
 * or a missing error body.
 */
fun getTApiErrorOrDefault(error: Throwable): TApiError {
    var result = TApiError(
        TApiErrorType.UnknownError.type,
        TApiErrorSubtype.ApiErrorIsInvalid.subtype,
        error.localizedMessage
    )

    if (error is HttpException) {
        error.response()?.errorBody()?.let {
            try {
                // string() reads and consumes the body, so it cannot be read a second time; an
                // IOException from it is not caught and reaches the caller.
                val resultString = it.string()
                // Gson yields null for an empty body, and the elvis operator then keeps the
                // fallback.
                result = Gson().fromJson(resultString, TApiError::class.java) ?: result
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex, "Error while parsing json to TApiError")
                // Malformed JSON returns a fresh fallback identical to the starting one instead of
                // the partly parsed value.
                return TApiError(
                    TApiErrorType.UnknownError.type,
                    TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                    error.localizedMessage
                )
            }
        }
    }

    return result
}

/**
 * Same flow as the one-argument version, but the fallback description is the caller's default,
 * which may be null.
 */
fun getTApiErrorOrDefault(error: Throwable, default: String?): TApiError {
    var result = TApiError(
        TApiErrorType.UnknownError.type,
        TApiErrorSubtype.ApiErrorIsInvalid.subtype,
        default
    )

    if (error is HttpException) {
        error.response()?.errorBody()?.let {
            try {
                val resultString = it.string()
                result = Gson().fromJson(resultString, TApiError::class.java) ?: result
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex, "Error while parsing json to TApiError")
                return TApiError(
                    TApiErrorType.UnknownError.type,
                    TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                    default
                )
            }
        }
    }

    return result
}

fun getTApiErrorOrNull(error: Throwable): TApiError? {
    if (error is HttpException) {
        error.response()?.errorBody()?.let {
            try {
                val resultString = it.string()
                // Unlike the OrDefault variants, an empty body gives null here, because Gson's
                // null result is returned unchanged.
                return Gson().fromJson(resultString, TApiError::class.java)
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex, "Error while parsing json to TApiError")
                // Malformed JSON still yields a non-null UnknownError with a fixed message, so
                // null means that no body was parsed.
                return TApiError(
                    TApiErrorType.UnknownError.type,
                    TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                    "Error while parsing json to TApiError"
                )
            }
        }
    }
    return null
}

/**
 * Same as the previous function but uses the caller's Gson instance with whatever adapters it was
 * built with.
 */
fun getTApiErrorOrNull(error: Throwable, gson: Gson): TApiError? {
    if (error is HttpException) {
        error.response()?.errorBody()?.let {
            try {
                val resultString = it.string()
                return gson.fromJson(resultString, TApiError::class.java)
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex, "Error while parsing json to TApiError")
                return TApiError(
                    TApiErrorType.UnknownError.type,
                    TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                    "Error while parsing json to TApiError"
                )
            }
        }
    }
    return null
}

/**
 * Builds a new TApiError that copies every other field of the receiver and replaces only
 * additionalInfo, leaving the receiver unchanged.
 */
fun TApiError.changeAdditionalInfo(additionalInfo: String): TApiError {
    return TApiError(
        id,
        type,
        subtype,
        description,
        additionalData,
        additionalInfo
    )
}

fun getApiError(
    error: GadgetError?
): TApiError = TApiError(error)

/**
 * Returns null when the error is not HTTP, the body is missing, the errors list is null or empty,
 * or the JSON is malformed; the last case is also logged.
 */
fun getGadgetErrorOrNull(error: Throwable): GadgetError? {
    if (error is HttpException) {
        error.response()?.errorBody()?.let {
            try {
                return Gson().fromJson(it.string(), GadgetResultResponse::class.java)?.errors?.firstOrNull()
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex, "Error while parsing json to TApiError")
            }
        }
    }

    return null
}

/**
 * см. [TClaimEditingData]
 * */
fun TApiError.getTClaimEditingDataOrNull(): TClaimEditingData? {
    // Only LogicError with TimestampNotRecent qualifies; for example, a ValidationError with that
    // same subtype returns null.
    return if (type == TApiErrorType.LogicError.type &&
        subtype == TApiErrorSubtype.TimestampNotRecent.subtype
    ) {
        // Null additionalData or unparsable JSON both give null, so callers cannot tell the two
        // cases apart.
        additionalData?.let {
            try {
                Gson().fromJson(it, TClaimEditingData::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "error while parsing TClaimEditingData")
                null
            }
        }
    } else {
        null
    }
}

/**
 * Mirrors the previous function for ValidationError with PriceIsTooLow, parsing with the injected
 * Gson.
 */
fun TApiError.getTPriceIsTooLowDataOrNull(gson: Gson): TPriceIsTooLowData? {
    return if (type == TApiErrorType.ValidationError.type &&
        subtype == TApiErrorSubtype.PriceIsTooLow.subtype
    ) {
        additionalData?.let {
            try {
                gson.fromJson(it, TPriceIsTooLowData::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "error while parsing TPriceIsTooLowData")
                null
            }
        }
    } else {
        null
    }
}
