// Part of the backend stand-in (see StubServer): quotes.
package server;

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
                if (has(q, "name", req.get("name")) || has(q, "cph", req.get("name"))) {
                    found.add(q);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", found.size());
            data.put("data", page(found, req));
            return data;
        });
        // Quotes for a route: from (sf) and to (dd), each as typed (a part of the place name is enough).
        s.route("vehicle/bjly_lists1", req -> route(s, req, "dd"));
        // Quotes for a route to an outlet (ddwd).
        s.route("vehicle/bj_lists", req -> route(s, req, "ddwd"));
        s.route("vehicle/bjlb", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> q : s.table("quote")) {
                if (String.valueOf(req.user.get("id")).equals(q.get("user_id"))) {
                    mine.add(q);
                }
            }
            return wrap(page(mine, req));
        });
        // Adds a quote, or edits the user's own quote when an id is sent.
        s.route("vehicle/wdbj", req -> {
            Map<String, Object> q;
            if (req.get("id").isEmpty()) {
                q = new LinkedHashMap<>();
                q.put("id", String.valueOf(s.newId()));
                q.put("user_id", String.valueOf(req.user.get("id")));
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
            if (has(q, "sf", req.get("sf")) && has(q, to, req.get(to))) {
                found.add(q);
            }
        }
        return wrap(page(found, req));
    }

    private static Map<String, Object> mine(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> q = s.find("quote", "id", req.get("id"));
        if (q == null || !String.valueOf(req.user.get("id")).equals(q.get("user_id"))) {
            throw new StubServer.Failure("报价不存在");
        }
        return q;
    }

    private static boolean has(Map<String, Object> q, String field, String part) {
        return part.isEmpty() || (q.get(field) != null && String.valueOf(q.get(field)).contains(part));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, StubServer.Request req) {
        // a page below 1 (BaoJiaXiangQingActivity starts at 0) is the first page
        int page = req.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(req.get("page")));
        int num = req.get("num").isEmpty() ? all.size() : Integer.parseInt(req.get("num"));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private static Map<String, Object> wrap(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }
}
