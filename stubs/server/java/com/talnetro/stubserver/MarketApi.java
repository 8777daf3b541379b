// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// MarketApi answers MarketRemoteRepository.getMarketComment, which the market screen loads with the
// market state: the market's comment in the language asked for, else in English (langId 2), from
// data.json's market.comments; and getOutPoints, the arrival points a customer buys for: those of his
// orders (data.json orders), the first of them the default.
package com.talnetro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MarketApi {
    // The app's TMarketUserPoints.
    record UserPoints(List<Integer> pointIds, int defaultPointId) {}

    MarketApi(StubServer srv, Store store) {
        Map<Integer, String> comments = StubServer.GSON.fromJson(store.json.getAsJsonObject("market").get("comments"),
                new TypeToken<Map<Integer, String>>() {}.getType());
        srv.route("GET", "/market/comment", r -> {
            ProfileApi.user(store, r);
            Integer lang = MobileApi.required(r.qInt("langId"), "langId");
            return comments.getOrDefault(lang, comments.get(2));
        });
        srv.route("GET", "/market/outPoints", r -> {
            ProfileApi.user(store, r);
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            List<Integer> points = new ArrayList<>();
            for (JsonElement order : store.json.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                int point = o.get("outPointId").getAsInt();
                if (o.get("clientId").getAsInt() == customer && !points.contains(point)) points.add(point);
            }
            if (points.isEmpty()) throw StubServer.apiError(404, "NotFoundError", null, "customer " + customer + " has no points");
            return new UserPoints(points, points.get(0));
        });
    }
}
