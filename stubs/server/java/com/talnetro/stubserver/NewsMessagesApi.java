// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// NewsMessagesApi answers what MobileApi leaves out of NewsRemoteRepository (start-working items,
// search, one item and its HTML content) and MessagesRemoteRepository (categories, a user's
// messages, marking them read or deleted), from data.json's news, newsContent, startWorkingNews,
// messageCategories and messages; read and deleted flags change in memory.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.StubServer.Raw;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.NewsItem;
import com.talnetro.stubserver.Store.Session;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

final class NewsMessagesApi {

    // data.json: a message category's titles, and a message to one user with its texts by langId.
    record MessageCategory(int id, String tittleRus, String tittleEng, String tittleEsp) {}

    record MessageData(int id, int roleId, int userId, int categoryId, String timestamp, boolean read,
                       Map<String, MessageContent> content) {}

    // The app's TMessageContent and TMessage.
    record MessageContent(String tittle, String body) {}

    record Message(int id, int categoryId, MessageContent content, String timestamp, boolean read) {}

    private final Store store;
    private final Set<Integer> read = ConcurrentHashMap.newKeySet();
    private final Set<Integer> deleted = ConcurrentHashMap.newKeySet();

    NewsMessagesApi(StubServer srv, Store store) {
        this.store = store;
        store.data.messages().stream().filter(MessageData::read).forEach(m -> read.add(m.id()));
        // NewsRemoteRepository; the fixed paths come before /news/items/{id}
        srv.route("GET", "/news/items/startWorking", r -> {
            int langId = required(r.qInt("langId"), "langId");
            List<Integer> ids = store.data.startWorkingNews();
            return ids.stream().flatMap(id -> news(langId).filter(n -> n.id() == id)).toList();
        });
        srv.route("GET", "/news/items/search", this::searchNews);
        srv.route("GET", "/news/items/{news_item_id}", r -> newsItem(r, r.param("news_item_id")));
        srv.route("GET", "/news/items/{news_item_id}/content", r -> {
            NewsItem item = newsItem(r, r.param("news_item_id"));
            Map<String, String> texts = store.data.newsContent().get(item.id());
            return new Raw("text/html; charset=utf-8",
                    texts == null ? "" : texts.getOrDefault(String.valueOf(r.qInt("langId")), ""));
        });
        // MessagesRemoteRepository
        srv.route("GET", "/messages/categories", r -> store.data.messageCategories());
        srv.route("GET", "/messages/user/{roleId}/{userId}", r -> {
            String lang = String.valueOf(required(r.qInt("langId"), "langId"));
            return messages(r).filter(m -> !deleted.contains(m.id()))
                    .map(m -> new Message(m.id(), m.categoryId(),
                            m.content().getOrDefault(lang, m.content().get("2")), m.timestamp(),
                            read.contains(m.id())))
                    .toList();
        });
        srv.route("PUT", "/messages/user/{roleId}/{userId}/{messageId}/read", r -> mark(r, read));
        srv.route("PUT", "/messages/user/{roleId}/{userId}/{messageId}/deleted", r -> mark(r, deleted));
    }

    private Stream<NewsItem> news(int langId) {
        return store.data.news().stream().filter(n -> n.langIds().contains(langId));
    }

    /** The item when it has the language asked for (any language without langId), else 404. */
    private NewsItem newsItem(Req r, int id) {
        Integer langId = r.qInt("langId");
        return store.data.news().stream()
                .filter(n -> n.id() == id && (langId == null || n.langIds().contains(langId))).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no news item " + id));
    }

    /**
     * Items whose title or description holds the query, dated from..to, newest first; like the news
     * list, in whichever languages they have.
     */
    private Object searchNews(Req r) {
        String query = required(r.q("query"), "query").toLowerCase();
        String from = r.q("from");
        String to = r.q("to");
        required(r.qInt("langId"), "langId");
        return store.data.news().stream()
                .filter(n -> n.title().toLowerCase().contains(query)
                        || (n.description() != null && n.description().toLowerCase().contains(query)))
                .filter(n -> from == null || n.date().compareTo(from) >= 0)
                .filter(n -> to == null || n.date().compareTo(to) <= 0)
                .sorted(Comparator.comparing(NewsItem::date).reversed()).toList();
    }

    /** The messages of the user in the path, who must be the signed-in user. */
    private Stream<MessageData> messages(Req r) {
        String token = r.header("Authorization");
        Session s = token == null ? null : store.sessions.get(token);
        if (s == null) throw apiError(401, "NotAuthorizedError", null, "not authorized");
        int roleId = r.param("roleId");
        int userId = r.param("userId");
        if (userId != s.accountId()) throw apiError(403, "AuthError", null, "not the signed-in user");
        return store.data.messages().stream().filter(m -> m.roleId() == roleId && m.userId() == userId);
    }

    /** Sets (value=true) or clears the flag of one of the user's messages; a deleted one is only undeleted. */
    private Object mark(Req r, Set<Integer> flags) {
        int id = r.param("messageId");
        if (messages(r).noneMatch(m -> m.id() == id) || (flags != deleted && deleted.contains(id))) {
            throw apiError(404, "NotFoundError", null, "no message " + id);
        }
        if (Boolean.parseBoolean(required(r.q("value"), "value"))) flags.add(id);
        else flags.remove(id);
        return null;
    }
}
