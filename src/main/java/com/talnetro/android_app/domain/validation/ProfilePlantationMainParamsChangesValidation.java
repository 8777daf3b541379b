/*
 * Wraps a TMainParamsChangesPlantation in a Validator with one check, which records code 1 when
 * the changes are flagged empty. validate defers this work until subscription and emits the single
 * resulting Validator.
 */
package com.talnetro.android_app.domain.validation;

import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesPlantation;

import io.reactivex.Flowable;

public class ProfilePlantationMainParamsChangesValidation {

    public Flowable<Validator<TMainParamsChangesPlantation>> validate(TMainParamsChangesPlantation mainParamsPlantation) {
        return Flowable.fromCallable(() -> buildValidator(mainParamsPlantation));
    }

    private static Validator buildValidator(TMainParamsChangesPlantation existingPlantation) {
        return Validator.of(existingPlantation)
                .check(ProfilePlantationMainParamsChangesValidation::isNotEmpty, 1);
    }

    private static boolean isNotEmpty(TMainParamsChangesPlantation existingPlantation) {
        return !existingPlantation.isEmpty;
    }
}
