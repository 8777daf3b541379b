// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// ProfileApi answers ProfileRemoteRepository.getUserWithSlaves, which the embargo, likes, coordination
// and delivery screens load first: the signed-in user and the customers under him (data.json
// balance.slaves), the deactivated ones only when withInactiveSlaves is true.
package com.talnetro.stubserver;

import com.talnetro.stubserver.Store.Account;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProfileApi {
    // The app's profile TUser and TUserWithChildren.
    record User(int id, String name, boolean isActive, String login) {}

    record UserWithSlaves(User user, List<User> slaves) {}

    ProfileApi(StubServer srv, Store store) {
        Map<Integer, List<Integer>> slaveIds = StubServer.GSON.fromJson(
                store.json.getAsJsonObject("balance").get("slaves"), new TypeToken<Map<Integer, List<Integer>>>() {}.getType());
        srv.route("GET", "/profile/userWithSlaves", r -> {
            Account a = user(store, r);
            boolean inactive = Boolean.parseBoolean(r.q("withInactiveSlaves"));
            List<User> slaves = new ArrayList<>();
            for (int id : slaveIds.getOrDefault(a.id(), List.of())) {
                boolean active = !store.deactivated.contains(id);
                if (!inactive && !active) continue;
                store.account(id).ifPresent(s -> slaves.add(new User(s.id(), s.name(), active, s.login())));
            }
            return new UserWithSlaves(new User(a.id(), a.name(), true, a.login()), slaves);
        });
    }

    /** The signed-in account of a request; 401 as MobileApi answers it. */
    static Account user(Store store, StubServer.Req r) {
        String token = r.header("Authorization");
        Store.Session s = token == null ? null : store.sessions.get(token);
        if (s == null) throw StubServer.apiError(401, "NotAuthorizedError", null, "not authorized");
        if (store.deactivated.contains(s.accountId())) {
            throw StubServer.apiError(401, "AccessRevokedError", null, "account is deactivated");
        }
        return store.account(s.accountId()).orElseThrow();
    }
}
