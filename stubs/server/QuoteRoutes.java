// Part of the backend stand-in (see StubServer): the backend's freight quotes — every carrier's quotes searched
// by carrier or route, and the user's own quotes added, edited and deleted.
package server;

import static server.StubServer.data;
import static server.StubServer.page;
import static server.StubServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QuoteRoutes {

    /** What the quote form (XinZengBaoJiaActivity) sends, kept under those names. */
    private static final String[] FIELDS = {"type", "name", "gs_name", "cph", "sjh", "sf", "dd", "ddwd", "dh_address",
            "gls", "startingPrice", "startinggls", "ys_type", "price_ton", "price_volume",
            "price_1", "price_2", "price_3", "price_4", "price_5", "price_6", "introduction"};

    private QuoteRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/quote.json");
        // Quote sources: every carrier's quotes, searched by the carrier's name or plate number.
        s.route("vehicle/bjly_lists", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> q : s.table("quote")) {
                if (str(q.get("name")).contains(req.get("name")) || str(q.get("cph")).contains(req.get("name"))) {
                    found.add(q);
                }
            }
            Map<String, Object> data = data(page(found, req));
            data.put("count", found.size());
            return data;
        });
        // Quotes for a route: from (sf) and to (dd), each as typed (a part of the place name is enough).
        s.route("vehicle/bjly_lists1", req -> route(s, req, "dd"));
        // Quotes for a route to an outlet (ddwd).
        s.route("vehicle/bj_lists", req -> route(s, req, "ddwd"));
        s.route("vehicle/bjlb", req -> data(page(s.mine("quote", req), req)));
        // Adds a quote, or edits the user's own quote when an id is sent.
        s.route("vehicle/wdbj", req -> {
            Map<String, Object> q;
            if (req.get("id").isEmpty()) {
                q = new LinkedHashMap<>();
                q.put("id", String.valueOf(s.newId()));
                q.put("user_id", req.userId());
                q.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                s.table("quote").add(0, q);
            } else {
                q = mine(s, req);
            }
            for (String f : FIELDS) {
                // prices and distances are numbers on the platform: an empty one is 0
                q.put(f, req.get(f).isEmpty() && (f.startsWith("price") || f.startsWith("starting") || f.equals("gls")) ? "0" : req.get(f));
            }
            return null;
        });
        s.route("vehicle/wdbjsc", req -> {
            s.table("quote").remove(mine(s, req));
            return null;
        });
    }

    private static Object route(StubServer s, StubServer.Request req, String to) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> q : s.table("quote")) {
            if (str(q.get("sf")).contains(req.get("sf")) && str(q.get(to)).contains(req.get(to))) {
                found.add(q);
            }
        }
        return data(page(found, req));
    }

    private static Map<String, Object> mine(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> q = s.find("quote", "id", req.get("id"));
        if (q == null || !req.userId().equals(q.get("user_id"))) {
            throw new StubServer.Failure("报价不存在");
        }
        return q;
    }
}
