/*
 * Builds a domain employees bundle from a pair of network employees and their parameters. convert
 * indexes the parameters' posts and reports by id once. It then converts each employee by mapping
 * its contacts into an id-keyed map and replacing its post and report id lists with the matching
 * objects. A null employee list or null parameters are treated as empty, and the parameters object
 * itself goes into the result unchanged, even when it is null.
 */
package com.talnetro.android_app.domain.mapper;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.profile.TEmployee;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.data.network.model.profile.TPost;
import com.talnetro.android_app.data.network.model.profile.TReport;
import com.talnetro.android_app.domain.model.profile.DContact;
import com.talnetro.android_app.domain.model.profile.DEmployee;
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle;
import com.talnetro.android_app.domain.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TEmployeesBundleToDEmployeesBundle extends BaseMapper<Pair<List<TEmployee>, TEmployeeParameters>, DEmployeesBundle> {
/**
 * Supplied through the constructor and used to convert each employee's contact list.
 */
private final TContactsToDContactsMapper contactsMapper;

    @Override
    public DEmployeesBundle convert(Pair<List<TEmployee>, TEmployeeParameters> pair) {

        final List<TPost> posts;
        // Null parameters mean no posts or reports, so every employee's post and report lists come
        // out empty.
        if (pair.second != null) {
            posts = pair.second.posts;
        } else {
            posts = Collections.emptyList();
        }

        final List<TReport> reports;
        if (pair.second != null) {
            reports = pair.second.reports;
        } else {
            reports = Collections.emptyList();
        }

        InfoBundle infoBundle = new InfoBundle(posts, reports);

        List<TEmployee> employees;

        if (pair.first != null) {
            employees = pair.first;
        } else {
            employees = Collections.emptyList();
        }

        final List<DEmployee> dEmployees = StreamSupport
            .stream(employees)
            .map(tEmployee -> toEmployee(infoBundle, tEmployee))
            .collect(Collectors.toList());
        // pair.second may be null at this point; it is handed to the bundle as is.
        return new DEmployeesBundle(dEmployees, pair.second);
    }

    private DEmployee toEmployee(InfoBundle info, TEmployee source) {
        return convertEmployee(source, info);
    }

    private DEmployee convertEmployee(TEmployee tEmployee, InfoBundle info) {

        // A Map holds one value per key, so contacts that share a contactId collapse into a single
        // entry.
        final Map<Integer, DContact> contacts = Utils.toMap(contactsMapper.map(tEmployee.contacts), TEmployeesBundleToDEmployeesBundle::contactKey);
        final List<Integer> ids = tEmployee.postIds;

        // Ids with no matching post are dropped, and the rest keep the order of postIds: ids [3,
        // 7] with only post 3 known give [post 3].
        final List<TPost> posts = StreamSupport.stream(ids)
            .map(id -> findPost(info, id))
            .filter(TEmployeesBundleToDEmployeesBundle::postExists).collect(Collectors.toList());
        // Reports follow the same rule, driven by reportIds and the reports map.
        final List<TReport> reports = StreamSupport.stream(tEmployee.reportIds)
            .map(id -> findReport(info, id))
            .filter(TEmployeesBundleToDEmployeesBundle::reportExists).collect(Collectors.toList());
        return new DEmployee(tEmployee.id, tEmployee.name, contacts, posts, reports);
    }

    private static boolean reportExists(TReport ur) {
        return ur != null;
    }

    private static TReport findReport(InfoBundle info, Integer id) {
        return info.getReportsById().get(id);
    }

    private static boolean postExists(TPost up) {
        return up != null;
    }

    private static TPost findPost(InfoBundle info, Integer id) {
        return info.getPostsById().get(id);
    }

    /**
     * Built once per convert call and read by the lookups for every employee in that call.
     */
    private static class InfoBundle {
        private Map<Integer, TPost> postsById;
        private Map<Integer, TReport> reportsById;

        Map<Integer, TPost> getPostsById() {
            return postsById;
        }

        Map<Integer, TReport> getReportsById() {
            return reportsById;
        }

        public InfoBundle(List<TPost> posts, List<TReport> reports) {
            postsById = Utils.toMap(posts, i -> i.id);
            reportsById = Utils.toMap(reports, i -> i.id);
        }
    }

    public TEmployeesBundleToDEmployeesBundle(TContactsToDContactsMapper contactsMapper) {
        this.contactsMapper = contactsMapper;
    }

    private static Integer contactKey(DContact dc) {
        return dc.contactId;
    }
}
