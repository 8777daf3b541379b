/*
 * Maps user role codes to sets of integer permission ids and adds extra ids from feature flags.
 * The static table is built once, when the class loads, by calling permissionsFor for eight roles.
 * getPermissions looks up the role in that table and copies its set into a new HashSet. It then
 * adds id 14 when the features contain CALCULATOR_BTC. The varargs overload combines these
 * per-role results for several roles into one set.
 */
package com.talnetro.android_app;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class UserPermissions {

    // Base permission ids granted to each user role; unlisted roles get none
    private static Set<Integer> permissionsFor(int role) {
        // A new set is made on each call, so every role in the table gets its own set object.
        Set<Integer> set = new HashSet<>();
        switch (role) {
            case UserRoles.ROLE_GUEST:
                set.add(1);
                set.add(13);
                break;
            case UserRoles.ROLE_ADMIN:
                set.add(16);
                set.add(1);
                set.add(9);
                set.add(13);
                break;
            case UserRoles.ROLE_CUSTOMER:
                set.add(1);
                set.add(2);
                set.add(3);
                set.add(4);
                set.add(5);
                set.add(6);
                set.add(7);
                set.add(10);
                set.add(12);
                set.add(13);
                set.add(11);
                set.add(19);
                set.add(20);
                break;
            case UserRoles.ROLE_PLANTATION:
                set.add(2);
                set.add(8);
                set.add(13);
                set.add(18);
                set.add(1);
                break;
            case UserRoles.ROLE_CARGO_FORWARDER:
                set.add(8);
                set.add(13);
                set.add(2);
                set.add(18);
                break;
            case UserRoles.ROLE_HANDLING_AGENT:
            // HANDLING_AGENT falls through into TRUCKING, so both roles get only id 13.
            case UserRoles.ROLE_TRUCKING:
                set.add(13);
                break;
            case UserRoles.ROLE_MANAGER:
                set.add(16);
                set.add(1);
                set.add(13);
                break;
            default:
                break;
        }
        return set;
    }

    /**
     * This table is only read after it is built. Roles that were never put into it, such as
     * DEVELOPER, AIRLINE and DEMO_CUSTOMER, give null from get.
     */
    private final static SparseArray<Set<Integer>> permissionsByRole = buildPermissions();
    private static SparseArray<Set<Integer>> buildPermissions() {
        SparseArray<Set<Integer>> permissionsByRole = new SparseArray<>();

        permissionsByRole.put(UserRoles.ROLE_GUEST,permissionsFor(UserRoles.ROLE_GUEST));
        permissionsByRole.put(UserRoles.ROLE_CUSTOMER,permissionsFor(UserRoles.ROLE_CUSTOMER));
        permissionsByRole.put(UserRoles.ROLE_PLANTATION,permissionsFor(UserRoles.ROLE_PLANTATION));
        permissionsByRole.put(UserRoles.ROLE_ADMIN,permissionsFor(UserRoles.ROLE_ADMIN));
        permissionsByRole.put(UserRoles.ROLE_TRUCKING,permissionsFor(UserRoles.ROLE_TRUCKING));
        permissionsByRole.put(UserRoles.ROLE_CARGO_FORWARDER,permissionsFor(UserRoles.ROLE_CARGO_FORWARDER));
        permissionsByRole.put(UserRoles.ROLE_HANDLING_AGENT,permissionsFor(UserRoles.ROLE_HANDLING_AGENT));
        permissionsByRole.put(UserRoles.ROLE_MANAGER,permissionsFor(UserRoles.ROLE_MANAGER));

        return permissionsByRole;

    }

    public static Set<Integer> getPermissions(Set<String> features, int role){
        // For a role with no entry, for example ROLE_DEVELOPER (128), get returns null, which is
        // why there is a null check below.
        Set<Integer> permissions = permissionsByRole.get(role);

        // A new set is built so that adding the feature id never changes the set stored in the
        // table.
        Set<Integer> permissionsPlusFeatures = new HashSet<>();

        // Example: role 7 (TRUCKING) gives {13}, and if features also contain CALCULATOR_BTC the
        // result is {13, 14}. Features must not be null, because contains is called on it.
        if(permissions!=null) permissionsPlusFeatures.addAll(permissions);

        // The calculator feature flag unlocks permission 14 for any role
        if(features.contains("CALCULATOR_BTC")) permissionsPlusFeatures.add(14);

        return permissionsPlusFeatures;

    }

    /**
     * The Set parameter, called roles here, is passed on as features. A call with exactly one int
     * goes to the single-role method, because Java picks a non-varargs overload first. Example:
     * roles 4 and 9 give {1, 2, 8, 13, 16, 18}, with the shared 13 counted once. If no roles are
     * given, the result is empty, even when CALCULATOR_BTC is present.
     */
    public static Set<Integer> getPermissions(Set<String> roles, int... role){
        Set<Integer> aggPermissions = new HashSet<>();
        for (int i : role){
            aggPermissions.addAll(getPermissions(roles, i));
        }
        return aggPermissions;
    }

}
