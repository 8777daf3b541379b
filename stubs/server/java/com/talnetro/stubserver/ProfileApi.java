// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// ProfileApi answers the profile screen (ProfileRemoteRepository): the user with its slaves (the
// "slaves" of data.json's "balance") and a customer's general parameters (data.json "profiles"),
// whose recovery email and phone the customer changes in memory.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileApi {

    // The app's TUser, TUserWithChildren, TGeneralInfoCustomer (General) and TMainParamsChangesCustomer
    record User(int id, String name, boolean isActive, String login) {}

    record UserWithChildren(User user, List<User> slaves) {}

    record General(String marking, String recoveryEmail, String recoveryPhone, String organization, String address,
                   String detailedAddress, String url, boolean hasBalance) {}

    record GeneralInfo(General general) {}

    record Changes(String recoveryEmail, String recoveryPhone) {}

    private final Store store;
    final Map<Integer, General> generals = new ConcurrentHashMap<>();

    ProfileApi(StubServer srv, Store store) {
        this.store = store;
        JsonObject json = store.json;
        generals.putAll(StubServer.GSON.fromJson(json.get("profiles"),
                new TypeToken<Map<Integer, General>>() {}.getType()));
        srv.route("GET", "/profile/userWithSlaves", r -> {
            Account a = store.user(r);
            boolean inactive = Boolean.parseBoolean(r.q("withInactiveSlaves"));
            List<User> found = store.slaves(a.id()).stream().map(this::user)
                    .filter(u -> inactive || u.isActive()).toList();
            return new UserWithChildren(user(a.id()), found);
        });
        srv.route("GET", "/profile/customer/{user_id}/general", r -> new GeneralInfo(general(r)));
        srv.route("POST", "/profile/customer/{user_id}/general", r -> {
            General g = general(r);
            Changes c = r.body(Changes.class);
            if (c.recoveryEmail() == null && c.recoveryPhone() == null) {
                throw apiError(400, "ValidationError", null, "nothing to change");
            }
            generals.put(r.param("user_id"), new General(g.marking(),
                    c.recoveryEmail() != null ? c.recoveryEmail() : g.recoveryEmail(),
                    c.recoveryPhone() != null ? c.recoveryPhone() : g.recoveryPhone(),
                    g.organization(), g.address(), g.detailedAddress(), g.url(), g.hasBalance()));
            return null;
        });
    }

    private User user(int id) {
        Account a = store.account(id).orElseThrow();
        return new User(id, a.name(), !store.deactivated.contains(id), a.login());
    }

    /** The customer's parameters, if the caller is that customer, its master or staff. */
    private General general(Req r) {
        Account a = store.user(r);
        int id = r.param("user_id");
        if (id != a.id() && !store.isStaff(a) && !store.slaves(a.id()).contains(id)) {
            throw apiError(403, "AuthError", null, "customer " + id + " is not yours");
        }
        General g = generals.get(id);
        if (g == null) throw apiError(404, "NotFoundError", null, "no general parameters of customer " + id);
        return g;
    }

}
