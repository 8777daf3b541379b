/*
 * Dagger module for EmployeeDetailsPresenter that fixes an employee id, an employee object and a
 * parameters object at construction, since the graph does not supply them. It combines them with
 * an injected profile service, schedulers and validation.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.domain.model.profile.DEmployee;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.EmployeeDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EmployeeDetailsModule {

    /**
     * All three are final and passed unchanged to every presenter this module builds; none is
     * null-checked.
     */
    private final int employeeId;
    private final DEmployee employee;
    private final TEmployeeParameters parameters;

    public EmployeeDetailsModule(int employeeId, DEmployee employee, TEmployeeParameters parameters){
        this.employeeId = employeeId;
        this.employee = employee;
        this.parameters = parameters;
    }

    @Provides
    public EmployeeDetailsPresenter createPresenter(ProfileService profileService, RxSchedulers schedulers, EmployeeChangesValidation validation){
        // A new presenter each call, with the stored values first.
        return new EmployeeDetailsPresenter(employeeId, employee, parameters, profileService, schedulers, validation);
    }
}
