// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// ProfileApi answers the profile screen (ProfileRemoteRepository): the user with its slaves (the
// "slaves" of data.json's "balance"), a customer's or a plantation's general parameters and a
// user's bank details (data.json "profiles"), and adds, changes and deletes a user's employees (the
// "employees" that AccountsApi lists); every change is kept in memory.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileApi {

    // The app's TUser, TUserWithChildren, TGeneralInfoCustomer (General) and TMainParamsChangesCustomer
    record User(int id, String name, boolean isActive, String login) {}

    record UserWithChildren(User user, List<User> slaves) {}

    record General(String marking, String recoveryEmail, String recoveryPhone, String organization, String address,
                   String detailedAddress, String url, boolean hasBalance) {}

    record GeneralInfo(General general) {}

    record Changes(String recoveryEmail, String recoveryPhone) {}

    // The app's TGeneralInfoPlantation (PlantationGeneral, with the catalog's flower types),
    // TMainParamsChangesPlantation, TBankDetails and TEmployeeChanges
    record PlantationGeneral(String name, String brand, String logoUrl, String allowedBrands, String url,
                             String country, String address, String invoiceBlank, String markets,
                             Set<Integer> flowerTypeCheckedIds) {}

    record PlantationInfo(PlantationGeneral general, JsonArray flowerTypes) {}

    record PlantationChanges(String url, String address, String markets) {}

    record BankDetails(String value, int currencyId) {}

    record EmployeeChanges(String name, List<Store.Contact> contacts, List<Integer> postIds,
                           List<Integer> reportIds) {}

    private final Store store;
    final Map<Integer, General> generals = new ConcurrentHashMap<>();
    final Map<Integer, PlantationGeneral> plantations = new ConcurrentHashMap<>();
    private final Map<Integer, List<BankDetails>> bankDetails = new ConcurrentHashMap<>();
    private final Map<Integer, List<AccountsApi.Employee>> employees;

    ProfileApi(StubServer srv, Store store, AccountsApi accounts) {
        this.store = store;
        JsonObject json = store.json;
        employees = accounts.employees.byCustomer();
        JsonArray flowerTypes = json.getAsJsonObject("catalog").getAsJsonArray("flowerTypes");
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("profiles").entrySet()) {
            int id = Integer.parseInt(e.getKey());
            int role = store.account(id).orElseThrow().roleId();
            if (role == 3) {
                plantations.put(id, StubServer.GSON.fromJson(e.getValue(), PlantationGeneral.class));
            } else {
                generals.put(id, StubServer.GSON.fromJson(e.getValue(), General.class));
            }
            JsonObject profile = e.getValue().getAsJsonObject();
            if (profile.has("bankDetails")) {
                bankDetails.put(id, StubServer.GSON.fromJson(profile.get("bankDetails"),
                        new TypeToken<List<BankDetails>>() {}.getType()));
            }
        }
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
        srv.route("GET", "/profile/plantation/{user_id}/general",
                r -> new PlantationInfo(plantation(r, "user_id"), flowerTypes));
        srv.route("POST", "/profile/plantation/{plantation_id}/general", r -> {
            PlantationGeneral g = plantation(r, "plantation_id");
            PlantationChanges c = r.body(PlantationChanges.class);
            if (c.url() == null && c.address() == null && c.markets() == null) {
                throw apiError(400, "ValidationError", null, "nothing to change");
            }
            plantations.put(r.param("plantation_id"), new PlantationGeneral(g.name(), g.brand(), g.logoUrl(),
                    g.allowedBrands(), c.url() != null ? c.url() : g.url(), g.country(),
                    c.address() != null ? c.address() : g.address(), g.invoiceBlank(),
                    c.markets() != null ? c.markets() : g.markets(), g.flowerTypeCheckedIds()));
            return null;
        });
        srv.route("GET", "/profile/bankDetails/{user_id}", r -> {
            int id = permitted(r, "user_id");
            required(r.qInt("langId"), "langId");
            return bankDetails.getOrDefault(id, List.of());
        });
        srv.route("POST", "/profile/employees/{user_id}", r -> {
            int id = permitted(r, "user_id");
            EmployeeChanges c = r.body(EmployeeChanges.class);
            required(c.name() == null ? null : c.name().strip(), "name");
            if (c.postIds() == null || c.postIds().isEmpty()) throw apiError(400, "ValidationError", null, "a post is required");
            synchronized (employees) {
                long next = employees.values().stream().flatMap(List::stream)
                        .mapToLong(AccountsApi.Employee::id).max().orElse(9000) + 1;
                employees.computeIfAbsent(id, k -> new ArrayList<>()).add(new AccountsApi.Employee(next, c.name(),
                        orEmpty(c.contacts()), c.postIds(), orEmpty(c.reportIds())));
            }
            return null;
        });
        srv.route("POST", "/profile/employees/{user_id}/{employee_id}", r -> {
            EmployeeChanges c = r.body(EmployeeChanges.class);
            if (c.name() != null && c.name().isBlank()) throw apiError(400, "ValidationError", null, "name is required");
            synchronized (employees) {
                List<AccountsApi.Employee> list = employees.get(permitted(r, "user_id"));
                AccountsApi.Employee e = employee(list, r);
                list.set(list.indexOf(e), new AccountsApi.Employee(e.id(), c.name() != null ? c.name() : e.name(),
                        c.contacts() != null ? c.contacts() : e.contacts(), c.postIds() != null ? c.postIds() : e.postIds(),
                        c.reportIds() != null ? c.reportIds() : e.reportIds()));
            }
            return null;
        });
        srv.route("DELETE", "/profile/employees/{user_id}/{employee_id}", r -> {
            synchronized (employees) {
                List<AccountsApi.Employee> list = employees.get(permitted(r, "user_id"));
                list.remove(employee(list, r));
            }
            return null;
        });
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : List.of();
    }

    /** The employee of the path among the user's; 404 for another one. */
    private static AccountsApi.Employee employee(List<AccountsApi.Employee> list, Req r) {
        long id = Long.parseLong(r.params.get("employee_id"));
        return (list == null ? List.<AccountsApi.Employee>of() : list).stream().filter(e -> e.id() == id).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no employee " + id));
    }

    private PlantationGeneral plantation(Req r, String param) {
        PlantationGeneral g = plantations.get(permitted(r, param));
        if (g == null) throw apiError(404, "NotFoundError", null, "no general parameters of plantation " + r.param(param));
        return g;
    }

    private User user(int id) {
        Account a = store.account(id).orElseThrow();
        return new User(id, a.name(), !store.deactivated.contains(id), a.login());
    }

    /** The user of the path, if the caller is that user, its master or staff. */
    private int permitted(Req r, String param) {
        Account a = store.user(r);
        int id = r.param(param);
        if (!store.sees(a, id)) {
            throw apiError(403, "AuthError", null, "user " + id + " is not yours");
        }
        return id;
    }

    /** The customer's parameters, if the caller is that customer, its master or staff. */
    private General general(Req r) {
        int id = permitted(r, "user_id");
        General g = generals.get(id);
        if (g == null) throw apiError(404, "NotFoundError", null, "no general parameters of customer " + id);
        return g;
    }

}
