/*
 * Replacement for the app's own backend, which can't be had (see Server.java): the social paths — follows,
 * members, news, likes, collections, comments, posts, messages, invitations and the family.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static backend.Server.*;

class Social {
    final Server s;

    Social(Server s) {
        this.s = s;
        follows();
        news();
        reactions();
        dynamics();
        messages();
        family();
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    JsonObject member(JsonObject u, int viewer) {
        int id = i(u, "id");
        return o("id", id, "m_id", id, "nickname", s(u, "nickname"), "head_pic", s(u, "head_pic"),
                "is_attention", s.follows(viewer, id) ? 1 : 0);
    }

    void follows() {
        s.auth("/api/general/attention", r -> {
            int target = r.n("target_id");
            if (target == r.uid()) throw no("无法关注自己");
            s.must("users", target, "用户");
            if (!s.follows(r.uid(), target)) s.add("follows", o("from", r.uid(), "to", target, "create_time", now()));
            return null;
        });
        s.auth("/api/general/escAttention", r -> {
            int target = r.n("target_id");
            s.t("follows").removeIf(f -> i(f, "from") == r.uid() && i(f, "to") == target);
            return null;
        });
        s.auth("/api/general/memberList", r -> {
            int type = r.n("type", 4), m = r.mid();
            String key = r.s("key", "");
            List<Integer> phones = Arrays.stream(r.s("usernames", "").split(",")).map(String::trim).filter(v -> !v.isEmpty())
                    .map(v -> s.user(v)).filter(Objects::nonNull).map(u -> i(u, "id")).collect(Collectors.toList());
            // the phone book's numbers limit the list, none when it has none; a search (a key, no numbers) does not
            boolean book = !r.s("usernames", "").isEmpty() || key.isEmpty() && r.p.containsKey("usernames");
            List<JsonObject> users = s.where("users", u -> {
                int id = i(u, "id");
                if (!key.isEmpty() && !s(u, "nickname").contains(key) && !s(u, "username").contains(key)) return false;
                if (type == 1) return s.follows(m, id);
                if (type == 2) return s.follows(id, m);
                return id != r.uid() && (!book || phones.contains(id));
            });
            return page(r, users, u -> member(u, r.uid()));
        });
    }

    // ---------------------------------------------------------------- news

    JsonObject news(JsonObject n, int viewer) {
        int id = i(n, "id");
        JsonObject v = n.deepCopy();
        v.remove("content");
        return merge(v, o("like_num", i(n, "like_num") + s.count("likes", l -> i(l, "type") == 3 && i(l, "target_id") == id),
                "collection_num", i(n, "collection_num") + s.count("collections", c -> i(c, "type") == 3 && i(c, "target_id") == id),
                "comment_num", s.count("comments", c -> i(c, "theme_type") == 3 && i(c, "theme_id") == id),
                "is_like", s.any("likes", l -> i(l, "type") == 3 && i(l, "target_id") == id && i(l, "m_id") == viewer) ? 1 : 0,
                "is_collection", s.any("collections", c -> i(c, "type") == 3 && i(c, "target_id") == id && i(c, "m_id") == viewer) ? 1 : 0));
    }

    void news() {
        s.auth("/api/index/recommendNews", r -> arr(s.where("news", n -> i(n, "recommend") == 1), n -> news(n, r.uid())));
        s.auth("/api/news/list", r -> {
            String key = r.s("key", ""), type = r.s("new_type", null);
            if (!key.isEmpty()) s.hotWords.merge(key, 1, Integer::sum);
            List<JsonObject> l = s.where("news", n -> (!"1".equals(r.s("recommend", "")) || i(n, "recommend") == 1)
                    && (type == null || s(n, "new_type").equals(type))
                    && (key.isEmpty() || s(n, "title").contains(key) || s(n, "desc").contains(key)));
            if (!r.p.containsKey("pageNum")) r.p.put("pageSize", String.valueOf(Math.max(1, l.size())));
            return page(r, l, n -> news(n, r.uid()));
        });
        s.auth("/api/news/myRelationNews", r -> {
            int m = r.mid();
            boolean collected = "1".equals(r.s("s_type", "1"));
            return page(r, s.where("news", n -> collected
                    ? s.any("collections", c -> i(c, "type") == 3 && i(c, "target_id") == i(n, "id") && i(c, "m_id") == m)
                    : s.any("comments", c -> i(c, "theme_type") == 3 && i(c, "theme_id") == i(n, "id") && i(c, "m_id") == m)), n -> news(n, r.uid()));
        });
        s.auth("/api/news/newDetail", r -> {
            JsonObject n = s.must("news", r.n("id"), "资讯");
            n.addProperty("watch_num", i(n, "watch_num") + 1);
            return merge(news(n, r.uid()), o("content", s(n, "content")));
        });
        s.auth("/api/news/newTypes", r -> s.data.get("new_types"));
        s.auth("/api/news/hotSearch", r -> {
            List<String> words = new ArrayList<>(s.hotWords.keySet());
            words.sort((a, b) -> s.hotWords.get(b) - s.hotWords.get(a));
            return arr(words.subList(0, Math.min(10, words.size())), com.google.gson.JsonPrimitive::new);
        });
        s.open("/api/activity/list", r -> page(r, s.t("activities"), a -> merge(a.deepCopy(),
                o("day", Math.max(0, i(a, "days") - (int) ((System.currentTimeMillis() - STARTED) / 86400000L))))));
    }

    static final long STARTED = System.currentTimeMillis();

    // ---------------------------------------------------------------- likes, collections, comments

    /** What a like or comment aims at: {owner, aim_id, aim_type}; refuses an unknown target. */
    JsonObject target(int type, int id) {
        switch (type) {
            case 1: return o("owner", i(s.must("dynamics", id, "动态"), "m_id"), "aim_id", id, "aim_type", "1");
            case 2: {
                JsonObject c = s.must("comments", id, "评论");
                return o("owner", i(c, "m_id"), "aim_id", i(c, "theme_id"), "aim_type", s(c, "theme_type"));
            }
            case 3: s.must("news", id, "资讯"); return o("owner", 0, "aim_id", id, "aim_type", "3");
            case 6: return o("owner", i(s.must("plans", id, "计划"), "m_id"), "aim_id", id, "aim_type", "6");
            default: throw no("类型错误");
        }
    }

    void reactions() {
        for (String table : new String[]{"likes", "collections"}) {
            String path = table.equals("likes") ? "like" : "collection", undo = table.equals("likes") ? "escLike" : "escCollection";
            s.auth("/api/general/" + path, r -> {
                int type = r.n("type"), id = r.n("target_id");
                JsonObject t = target(type, id);
                if (!s.any(table, l -> i(l, "m_id") == r.uid() && i(l, "type") == type && i(l, "target_id") == id)) {
                    s.add(table, o("m_id", r.uid(), "type", type, "target_id", id, "create_time", now()));
                    if (table.equals("likes")) s.notify(i(t, "owner"), r.uid(), 3, type, i(t, "aim_id"), s(t, "aim_type"));
                }
                return null;
            });
            s.auth("/api/general/" + undo, r -> {
                int type = r.n("type"), id = r.n("target_id");
                s.t(table).removeIf(l -> i(l, "m_id") == r.uid() && i(l, "type") == type && i(l, "target_id") == id);
                return null;
            });
        }
        s.auth("/api/general/comment", r -> {
            int themeType = r.n("theme_type"), themeId = r.n("theme_id"), type = r.n("type", themeType);
            String content = r.need("content");
            JsonObject theme = target(themeType, themeId), replied = null;
            if (type == 2) {
                replied = s.must("comments", r.n("target_id"), "评论");
                s.notify(i(replied, "m_id"), r.uid(), 2, 2, themeId, String.valueOf(themeType));
            } else s.notify(i(theme, "owner"), r.uid(), 2, themeType, themeId, String.valueOf(themeType));
            return s.add("comments", o("m_id", r.uid(), "theme_type", themeType, "theme_id", themeId, "type", type,
                    "target_id", r.n("target_id", themeId), "rep_id", replied == null ? 0 : i(replied, "m_id"),
                    "content", content, "create_time", now()));
        });
        s.auth("/api/general/commentList", r -> {
            int themeType = r.n("theme_type"), themeId = r.n("theme_id");
            List<JsonObject> l = s.where("comments", c -> i(c, "theme_type") == themeType && i(c, "theme_id") == themeId);
            Collections.reverse(l);
            return page(r, l, c -> {
                int id = i(c, "id");
                JsonObject u = s.user(i(c, "m_id"));
                return merge(c.deepCopy(), o("nickname", s(u, "nickname"), "head_pic", s(u, "head_pic"),
                        "rep_member", i(c, "rep_id") == 0 ? null : s(s.user(i(c, "rep_id")), "nickname"),
                        "like_num", s.count("likes", l2 -> i(l2, "type") == 2 && i(l2, "target_id") == id),
                        "is_like", s.any("likes", l2 -> i(l2, "type") == 2 && i(l2, "target_id") == id && i(l2, "m_id") == r.uid()) ? 1 : 0));
            });
        });
    }

    // ---------------------------------------------------------------- posts

    void dynamics() {
        s.auth("/api/dynamic/publish", r -> {
            String text = dec(r.s("context", "")).trim();
            List<String> keys = Arrays.stream(r.s("files", "").split(",")).map(String::trim).filter(k -> !k.isEmpty()).collect(Collectors.toList());
            if (text.isEmpty() && keys.isEmpty()) throw no("内容不能为空");
            int pid = r.n("p_id", 0);
            if (pid != 0) s.must("plans", pid, "计划");
            JsonObject d = s.add("dynamics", o("m_id", r.uid(), "context", text, "files", arr(keys, k -> new com.google.gson.JsonPrimitive(s.url(k))),
                    "type", r.n("type", 3), "is_publish", r.n("is_publish", 1), "p_id", pid, "create_time", now()));
            for (int to : idList(r.s("push_target", ""))) if (s.user(to) != null) s.notify(to, r.uid(), 1, 1, i(d, "id"), "1");
            return d;
        });
        s.auth("/api/dynamic/repo", r -> s.add("reports", o("d_id", i(s.must("dynamics", r.n("d_id"), "动态"), "id"),
                "m_id", r.uid(), "resource", r.need("resource"), "create_time", now())));
        s.auth("/api/member/messageTargetList", r -> {
            Set<Integer> ids = new LinkedHashSet<>(s.family(r.uid()));
            s.where("follows", f -> i(f, "from") == r.uid()).forEach(f -> ids.add(i(f, "to")));
            ids.remove(r.uid());
            return arr(ids, id -> {
                JsonObject u = s.user(id);
                return o("m_id", String.valueOf(id), "nickname", s(u, "nickname"), "head_pic", s(u, "head_pic"));
            });
        });
    }

    // ---------------------------------------------------------------- messages and invitations

    int unread(int uid, int operation) {
        return s.count("target_messages", m -> i(m, "to") == uid && i(m, "operation_type") == operation && !m.get("read").getAsBoolean());
    }

    /** Status of an invitation; a pending one past its days is expired (3). */
    int status(JsonObject inv) {
        if (i(inv, "status") == 0 && System.currentTimeMillis() - inv.get("sent").getAsLong() > s.data.get("invitation_days").getAsLong() * 86400000L)
            inv.addProperty("status", 3);
        return i(inv, "status");
    }

    void messages() {
        s.auth("/api/general/targetMessageList", r -> {
            int op = r.n("operation_type");
            List<JsonObject> l = s.where("target_messages", m -> i(m, "to") == r.uid() && i(m, "operation_type") == op);
            Collections.reverse(l);
            return arr(l, m -> {
                JsonObject u = s.user(i(m, "source_id"));
                return merge(m.deepCopy(), o("nickname", s(u, "nickname"), "head_pic", s(u, "head_pic")));
            });
        });
        s.auth("/api/general/readTargetMessage", r -> {
            int op = r.n("type");
            List<Integer> only = idList(r.s("t_ids", ""));
            s.where("target_messages", m -> i(m, "to") == r.uid() && i(m, "operation_type") == op && (only.isEmpty() || only.contains(i(m, "id"))))
                    .forEach(m -> m.addProperty("read", true));
            return null;
        });
        s.auth("/api/general/aliveTargetMessage", r -> o("message", unread(r.uid(), 1), "comment", unread(r.uid(), 2),
                "like", unread(r.uid(), 3), "family", s.count("invitations", v -> i(v, "to") == r.uid() && status(v) == 0),
                "jpush_message", Math.max(0, s.data.getAsJsonArray("notices").size() - i(r.me, "notice_seen"))));
        s.auth("/api/jpush_message/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            s.data.getAsJsonArray("notices").forEach(n -> l.add(0, n.getAsJsonObject()));
            r.me.addProperty("notice_seen", l.size());
            return page(r, l, n -> n);
        });
        s.auth("/api/member/sendInvitation", r -> {
            int target = r.n("target_id");
            JsonObject to = s.must("users", target, "用户"), mine = s.membership(r.uid());
            if (target == r.uid()) throw no("不能邀请自己");
            if (s.family(r.uid()).contains(target) && mine != null) throw no("对方已是家庭成员");
            JsonObject inv = s.add("invitations", o("from", r.uid(), "to", target, "type", r.n("type", 2), "t_r_id", r.n("t_r_id"),
                    "m_r_id", r.n("m_r_id", mine == null ? 0 : i(mine, "r_id")), "status", 0, "sent", System.currentTimeMillis(), "create_time", now()));
            if (i(to, "registered_by") == r.uid()) join(inv);
            return null;
        });
        s.auth("/api/member/invitationList", r -> {
            List<JsonObject> l = s.where("invitations", v -> i(v, "to") == r.uid());
            Collections.reverse(l);
            return arr(l, v -> {
                JsonObject from = s.user(i(v, "from"));
                return o("id", i(v, "id"), "status", status(v), "create_time", s(v, "create_time"), "invited_id", i(v, "from"),
                        "invited_name", s(from, "nickname"), "invited_head", s(from, "head_pic"), "name", s(s.relation(i(v, "t_r_id")), "name"));
            });
        });
        s.auth("/api/member/acceptInvitation", r -> {
            JsonObject v = invitation(r);
            JsonObject mine = s.membership(r.uid()), theirs = s.membership(i(v, "from"));
            if (mine != null && (theirs == null || i(mine, "f_id") != i(theirs, "f_id"))) throw no("您已有家庭，请先解除家庭关系");
            join(v);
            return null;
        });
        s.auth("/api/member/refuseInvitation", r -> {
            invitation(r).addProperty("status", 2);
            return null;
        });
    }

    JsonObject invitation(Req r) {
        JsonObject v = s.must("invitations", r.n("id"), "邀请");
        if (i(v, "to") != r.uid()) throw no("邀请不存在");
        if (status(v) == 3) throw no("邀请已失效");
        if (status(v) != 0) throw no("邀请已处理");
        return v;
    }

    /** Puts the invited member into the inviter's family, making one if the inviter has none. */
    void join(JsonObject v) {
        JsonObject theirs = s.membership(i(v, "from"));
        if (theirs == null) {
            JsonObject f = s.add("families", o("owner", i(v, "from"), "create_time", now()));
            theirs = s.add("family_members", o("f_id", i(f, "id"), "m_id", i(v, "from"), "r_id", i(v, "m_r_id")));
        }
        int fid = i(theirs, "f_id");
        s.t("family_members").removeIf(m -> i(m, "m_id") == i(v, "to"));
        s.add("family_members", o("f_id", fid, "m_id", i(v, "to"), "r_id", i(v, "t_r_id")));
        v.addProperty("status", 1);
    }

    // ---------------------------------------------------------------- family

    void family() {
        s.auth("/api/member/familyList", r -> arr(s.family(r.mid()), s::familyItem));
        s.auth("/api/member/relationList", r -> s.data.get("relations"));
        s.auth("/api/member/removeFamily", r -> {
            JsonObject m = s.membership(r.uid());
            if (m == null || i(m, "f_id") != r.n("f_id")) throw no("不在该家庭中");
            s.t("family_members").remove(m);
            if (s.count("family_members", f -> i(f, "f_id") == i(m, "f_id")) < 2) {
                s.t("family_members").removeIf(f -> i(f, "f_id") == i(m, "f_id"));
                s.t("families").removeIf(f -> i(f, "id") == i(m, "f_id"));
            }
            return null;
        });
    }
}
