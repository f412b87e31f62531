/*
 * Replacement for the app's own backend, which can't be had (see Server.java): plans and their content,
 * surveys and their results, goods binding and the test reports that come with bound goods.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Server.*;

class Plans {
    final Server s;

    Plans(Server s) {
        this.s = s;
        plans();
        contents();
        surveys();
        goods();
    }

    /** A user plan (type 2) that the user owns or takes part in. */
    static boolean runs(JsonObject p, int uid) {
        return i(p, "type") == 2 && (i(p, "m_id") == uid || p.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(uid)));
    }

    static boolean done(JsonObject p) { return date(s(p, "end_date")).isBefore(LocalDate.now()); }

    static List<Integer> members(JsonObject p) {
        List<Integer> l = new ArrayList<>();
        if (p.has("members")) p.getAsJsonArray("members").forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    JsonObject view(JsonObject p, int viewer) {
        int id = i(p, "id"), owner = i(p, "m_id");
        JsonObject v = p.deepCopy();
        v.remove("members");
        boolean template = i(p, "type") == 1;
        LocalDate today = LocalDate.now();
        String begin = template ? today.toString() : s(p, "begin_date"), end = template ? today.plusDays(i(p, "days") - 1).toString() : s(p, "end_date");
        JsonObject u = s.user(owner);
        return Social.merge(v, o("begin", begin, "end", end, "begin_date", begin, "end_date", end,
                "mine", owner == viewer, "need_request", false, "pdf_num", reports(viewer, p).size(),
                "comment_num", s.count("comments", c -> i(c, "theme_type") == 6 && i(c, "theme_id") == id),
                "member", u == null ? com.google.gson.JsonNull.INSTANCE : o("id", owner, "nickname", s(u, "nickname"),
                        "head_pic", s(u, "head_pic"), "is_attention", s.follows(viewer, owner) ? 1 : 0),
                "planGoodsList", arr(p.has("goods") ? p.getAsJsonArray("goods") : new JsonArray(), g -> o("goods_code", g))));
    }

    JsonObject plan(Req r) { return s.must("plans", r.n("p_id"), "计划"); }

    JsonObject own(Req r) {
        JsonObject p = plan(r);
        if (i(p, "m_id") != r.uid()) throw no("只能修改自己的计划");
        return p;
    }

    /** A new run of a plan for a user, starting today, with the plan's content. */
    JsonObject copy(JsonObject src, int uid) {
        LocalDate begin = LocalDate.now();
        int days = i(src, "type") == 1 ? i(src, "days") : (int) ChronoUnit.DAYS.between(date(s(src, "begin_date")), date(s(src, "end_date"))) + 1;
        JsonObject p = s.add("plans", o("type", 2, "m_id", uid, "from", i(src, "type") == 1 ? i(src, "id") : i(src, "from"),
                "title", s(src, "title"), "desc", s(src, "desc"), "pic", s(src, "pic"), "days", days,
                "begin_date", begin.toString(), "end_date", begin.plusDays(days - 1).toString(), "is_remind", 1, "is_share", 0,
                "is_charge", i(src, "is_charge"), "is_test", i(src, "is_test"), "publish_state", 0, "follow_num", 0,
                "goods", src.has("goods") ? src.get("goods") : new JsonArray(), "members", arr(Collections.singletonList(new com.google.gson.JsonPrimitive(uid))),
                "create_time", now()));
        for (JsonObject c : s.where("contents", c -> i(c, "p_id") == i(src, "id"))) {
            JsonObject n = s.add("contents", o("p_id", i(p, "id"), "title", s(c, "title"), "desc", s(c, "desc"), "pic", s(c, "pic"),
                    "is_remind", 1, "remind_m_id", new JsonArray(), "complete_m_id", new JsonArray(), "time", new JsonArray()));
            for (JsonElement t : c.has("times") ? c.getAsJsonArray("times") : c.getAsJsonArray("time"))
                n.getAsJsonArray("time").add(o("id", s.next("times"), "p_id", i(p, "id"), "c_id", i(n, "id"), "begin_date", s(p, "begin_date"),
                        "end_date", s(p, "end_date"), "time", t.isJsonObject() ? s(t.getAsJsonObject(), "time") : t.getAsString()));
        }
        return p;
    }

    void plans() {
        s.auth("/api/plan/firstPageList", r -> {
            List<JsonObject> master = s.where("plans", p -> i(p, "type") == 2 && i(p, "is_share") == 1);
            master.sort((a, b) -> i(b, "follow_num") - i(a, "follow_num"));
            return o("recommend_list", arr(s.where("plans", p -> i(p, "type") == 1 && i(p, "publish_state") == 1 && i(p, "is_charge") == 0), p -> view(p, r.uid())),
                    "boutique_list", arr(s.where("plans", p -> i(p, "type") == 1 && i(p, "publish_state") == 1 && i(p, "is_charge") == 1), p -> view(p, r.uid())),
                    "master_list", arr(master.subList(0, Math.min(10, master.size())), p -> view(p, r.uid())));
        });
        s.auth("/api/plan/list", r -> {
            int type = r.n("type", 2), state = r.n("publish_state", 0), charge = r.n("is_charge", -1), share = r.n("is_share", -1);
            List<JsonObject> l = s.where("plans", p -> i(p, "type") == type
                    && (charge < 0 || i(p, "is_charge") == charge) && (share < 0 || i(p, "is_share") == share)
                    && (type == 1 ? i(p, "publish_state") == state
                    : state == 3 ? i(p, "is_share") == 1 : runs(p, r.uid())));
            if (type == 2) Collections.reverse(l);
            return page(r, l, p -> view(p, r.uid()));
        });
        s.auth("/api/member/myPlan", r -> {
            int m = r.mid(), complete = r.n("is_complete", 0);
            List<JsonObject> l = s.where("plans", p -> complete == 0 ? i(p, "m_id") == m && i(p, "is_share") == r.n("is_share", 1)
                    : runs(p, m) && done(p) == (complete == 1));
            Collections.reverse(l);
            return page(r, l, p -> view(p, r.uid()));
        });
        // the new plan as stored: the list flags (mine) come only with the lists
        s.auth("/api/plan/addPlan", r -> { JsonObject v = view(copy(plan(r), r.uid()), r.uid()); v.remove("mine"); return v; });
        s.auth("/api/plan/follow", r -> {
            JsonObject src = plan(r);
            if (i(src, "m_id") != r.uid()) src.addProperty("follow_num", i(src, "follow_num") + 1);
            return view(copy(src, r.uid()), r.uid());
        });
        s.auth("/api/plan/planDetails", r -> view(plan(r), r.uid()));
        s.auth("/api/plan/updateInfo", r -> {
            JsonObject p = plan(r);
            if (i(p, "type") != 2 || !runs(p, r.uid())) throw no("只能修改自己的计划");
            if (r.p.containsKey("is_remind")) p.addProperty("is_remind", r.n("is_remind"));
            if (r.p.keySet().stream().anyMatch(k -> Arrays.asList("title", "desc", "is_share", "begin_date", "end_date").contains(k))) own(r);
            if (r.s("title", null) != null) p.addProperty("title", r.s("title", ""));
            if (r.p.containsKey("desc")) p.addProperty("desc", r.p.get("desc"));
            if (r.p.containsKey("is_share")) p.addProperty("is_share", r.n("is_share"));
            LocalDate begin = date(r.s("begin_date", s(p, "begin_date"))), end = date(r.s("end_date", s(p, "end_date")));
            if (end.isBefore(begin)) throw no("结束日期不能早于开始日期");
            p.addProperty("begin_date", begin.toString());
            p.addProperty("end_date", end.toString());
            return view(p, r.uid());
        });
        s.auth("/api/plan/delete", r -> {
            JsonObject p = own(r);
            s.t("plans").remove(p);
            s.t("contents").removeIf(c -> i(c, "p_id") == i(p, "id"));
            return o("id", i(p, "id"));
        });
        s.auth("/api/plan/addPlanMember", r -> {
            JsonObject p = own(r);
            List<Integer> ids = idList(r.need("m_ids"));
            for (int id : ids) if (!s.family(r.uid()).contains(id)) throw no("只能选择家庭成员");
            p.add("members", arr(ids, com.google.gson.JsonPrimitive::new));
            return o("p_id", i(p, "id"), "list", arr(ids, s::familyItem));
        });
        s.auth("/api/plan/planMemberList", r -> arr(members(plan(r)), s::familyItem));
    }

    // ---------------------------------------------------------------- plan content

    JsonObject content(JsonObject c) {
        if (!c.has("time")) { // a template's content: its times only, the dates come with a run of the plan
            c.add("remind_m_id", new JsonArray());
            c.add("complete_m_id", new JsonArray());
            c.add("time", arr(c.getAsJsonArray("times"), t -> o("time", t)));
        }
        JsonObject v = c.deepCopy();
        int id = i(c, "id");
        List<Integer> remind = new ArrayList<>(), complete = new ArrayList<>();
        c.getAsJsonArray("remind_m_id").forEach(e -> remind.add(e.getAsInt()));
        c.getAsJsonArray("complete_m_id").forEach(e -> complete.add(e.getAsInt()));
        return Social.merge(v, o("remind_member", arr(remind, s::familyItem), "complete_member", arr(complete, s::familyItem),
                "complete_num", s.count("completions", d -> i(d, "c_id") == id)));
    }

    static List<String> strings(String json) {
        List<String> l = new ArrayList<>();
        if (json != null && !json.trim().isEmpty()) JsonParser.parseString(json).getAsJsonArray().forEach(e -> l.add(e.getAsString()));
        return l;
    }

    /** Writes the fields of an addContent/updateContent request into a content item. */
    JsonObject fill(JsonObject c, JsonObject p, Req r) {
        List<String> times = strings(r.s("times", "")), begins = strings(r.s("begin_dates", "")), ends = strings(r.s("end_dates", ""));
        if (times.size() != begins.size() || times.size() != ends.size()) throw no("时间参数不一致");
        JsonArray time = new JsonArray();
        for (int k = 0; k < times.size(); k++) {
            if (date(ends.get(k)).isBefore(date(begins.get(k)))) throw no("结束日期不能早于开始日期");
            time.add(o("id", s.next("times"), "p_id", i(p, "id"), "c_id", i(c, "id"), "begin_date", date(begins.get(k)).toString(),
                    "end_date", date(ends.get(k)).toString(), "time", times.get(k)));
        }
        c.addProperty("title", r.need("title"));
        c.addProperty("desc", r.s("desc", ""));
        c.addProperty("is_remind", r.n("is_remind", 1));
        c.add("time", time);
        c.add("remind_m_id", arr(idList(r.s("remind_m_id", "")), com.google.gson.JsonPrimitive::new));
        c.add("complete_m_id", arr(idList(r.s("complete_m_id", "")), com.google.gson.JsonPrimitive::new));
        return content(c);
    }

    JsonObject editable(Req r) {
        JsonObject p = plan(r);
        if (!runs(p, r.uid())) throw no("只能修改自己的计划");
        return p;
    }

    JsonObject contentOf(JsonObject p, int cid) {
        JsonObject c = s.must("contents", cid, "内容");
        if (i(c, "p_id") != i(p, "id")) throw no("内容不属于该计划");
        return c;
    }

    void contents() {
        s.auth("/api/plan/contentList", r -> arr(s.where("contents", c -> i(c, "p_id") == i(plan(r), "id")), this::content));
        s.auth("/api/plan/contentDetails", r -> content(s.must("contents", r.n("c_id"), "内容")));
        s.auth("/api/plan/addContent", r -> {
            JsonObject p = editable(r), c = o("id", s.next("contents"), "p_id", i(p, "id"), "pic", "");
            JsonObject v = fill(c, p, r);
            s.t("contents").add(c);
            return v;
        });
        s.auth("/api/plan/updateContent", r -> {
            JsonObject p = editable(r);
            return fill(contentOf(p, r.n("c_id")), p, r);
        });
        s.auth("/api/plan/deleteContent", r -> {
            JsonObject p = editable(r);
            List<Integer> ids = idList(r.need("c_ids"));
            for (int id : ids) contentOf(p, id);
            s.t("contents").removeIf(c -> ids.contains(i(c, "id")));
            return o("p_id", i(p, "id"), "c_ids", r.need("c_ids"));
        });
        s.auth("/api/plan/completeContent", r -> {
            JsonObject c = s.must("contents", r.n("c_id"), "内容");
            List<String> keys = Arrays.stream(r.s("file", "").split(",")).map(String::trim).filter(k -> !k.isEmpty()).collect(Collectors.toList());
            JsonObject done = s.add("completions", o("c_id", i(c, "id"), "d_id", r.n("d_id", 0), "m_id", r.uid(),
                    "desc", dec(r.s("desc", "")), "files", arr(keys, k -> new com.google.gson.JsonPrimitive(s.url(k))), "create_time", now()));
            return Social.merge(done.deepCopy(), o("complete_num", s.count("completions", d -> i(d, "c_id") == i(c, "id"))));
        });
    }

    // ---------------------------------------------------------------- surveys

    int finished(int uid, JsonObject survey) {
        return s.count("survey_results", x -> i(x, "m_id") == uid && i(x, "s_id") == i(survey, "id")) > 0 ? 1 : 0;
    }

    void surveys() {
        s.auth("/api/survey/getSurveyTypeList", r -> {
            List<JsonObject> types = new ArrayList<>();
            s.data.getAsJsonArray("survey_types").forEach(e -> types.add(e.getAsJsonObject()));
            return page(r, types, t -> {
                List<JsonObject> of = s.where("surveys", x -> i(x, "survey_type") == i(t, "id"));
                return Social.merge(t.deepCopy(), o("sum_survey", of.size(), "finish_num", of.stream().mapToInt(x -> finished(r.uid(), x)).sum()));
            });
        });
        s.auth("/api/survey/list", r -> page(r, s.where("surveys", x -> !r.p.containsKey("survey_type") || i(x, "survey_type") == r.n("survey_type")),
                x -> o("id", i(x, "id"), "survey_name", s(x, "survey_name"), "pic", s(x, "pic"), "survey_type", i(x, "survey_type"),
                        "is_finish", finished(r.uid(), x) == 1)));
        s.auth("/api/survey/content", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement q : s.must("surveys", r.n("s_id"), "问卷").getAsJsonArray("questions")) {
                JsonObject v = q.getAsJsonObject().deepCopy();
                v.addProperty("number", l.size() + 1);
                for (JsonElement op : v.getAsJsonArray("options")) op.getAsJsonObject().remove("score");
                l.add(v);
            }
            return l;
        });
        s.auth("/api/survey/result", r -> {
            JsonObject survey = s.must("surveys", r.n("s_id"), "问卷");
            List<Integer> answer = idList(r.need("answer"));
            int score = 0, answered = 0;
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                for (JsonElement op : q.getAsJsonObject().getAsJsonArray("options"))
                    if (answer.contains(i(op.getAsJsonObject(), "id"))) { score += i(op.getAsJsonObject(), "score"); answered++; }
            }
            if (answered != survey.getAsJsonArray("questions").size() || answer.size() != answered) throw no("请完成全部题目");
            for (JsonElement e : survey.getAsJsonArray("rules")) {
                JsonObject rule = e.getAsJsonObject();
                if (score >= i(rule, "min") && score <= i(rule, "max"))
                    return new com.google.gson.JsonPrimitive(i(s.add("survey_results", o("m_id", r.uid(), "s_id", i(survey, "id"),
                            "answer", r.need("answer"), "score", score, "result_title", s(rule, "result_title"),
                            "result_desc", s(rule, "result_desc"), "result", s(rule, "result"), "create_time", now())), "id"));
            }
            throw no("没有对应的评估结果");
        });
        s.auth("/api/survey/getResult", r -> {
            JsonObject x = s.must("survey_results", r.n("result_id"), "结果");
            if (i(x, "m_id") != r.uid()) throw no("结果不存在");
            return x;
        });
    }

    // ---------------------------------------------------------------- goods, reports, quick tests

    /** Reports of a user's bound goods; with a plan, only those for the plan's template. */
    List<JsonObject> reports(int uid, JsonObject plan) {
        return s.where("pdf_reports", x -> i(x, "owner") == uid && (plan == null || i(x, "plan") == (i(plan, "type") == 1 ? i(plan, "id") : i(plan, "from"))));
    }

    JsonObject goodsUser(Req r) {
        JsonObject g = s.must("goods_users", r.n("user_id"), "用户");
        if (i(g, "owner") != r.uid()) throw no("用户不存在");
        return g;
    }

    /** The goods of a product code that is known and not yet bound. */
    JsonObject goods(String code) {
        for (JsonElement e : s.data.getAsJsonArray("goods"))
            if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                if (s.any("bindings", b -> s(b, "code").equalsIgnoreCase(code))) throw no("该商品已被绑定");
                return e.getAsJsonObject();
            }
        throw no("商品编码无效");
    }

    /** Binds goods to a goods user; the goods' reports and quick tests become the owner's. */
    void bind(JsonObject g, JsonObject goods) {
        s.add("bindings", o("user_id", i(g, "id"), "code", s(goods, "code"), "p_name", s(goods, "p_name"), "bind_time", now()));
        for (JsonElement e : goods.getAsJsonArray("reports")) {
            JsonObject x = e.getAsJsonObject();
            s.add("pdf_reports", o("owner", i(g, "owner"), "user_id", i(g, "id"), "nickname", s(g, "name"), "title", s(x, "title"),
                    "pic", s(x, "pic"), "file", s(x, "file"), "plan", i(x, "plan"), "seen", false, "create_time", now()));
        }
        for (JsonElement e : goods.getAsJsonArray("quick"))
            s.add("quick", Social.merge(e.getAsJsonObject().deepCopy(), o("owner", i(g, "owner"), "name", s(g, "name"))));
    }

    void goods() {
        s.auth("/api/goods_user/list", r -> arr(s.where("goods_users", g -> i(g, "owner") == r.uid()),
                g -> Social.merge(g.deepCopy(), o("user_id", i(g, "id"), "u_id", i(g, "owner"), "goods_num", s.count("bindings", b -> i(b, "user_id") == i(g, "id"))))));
        s.auth("/api/goods_user/addUser", r -> {
            JsonObject goods = goods(r.need("code"));
            JsonObject g = s.add("goods_users", o("owner", r.uid(), "name", r.need("name"), "sex", r.n("sex", -1),
                    "birthday", r.s("birthday", ""), "identity_num", r.s("identity_num", ""), "create_time", now()));
            bind(g, goods);
            return Social.merge(g.deepCopy(), o("user_id", i(g, "id"), "code", s(goods, "code")));
        });
        s.auth("/api/goods_user/bindUser", r -> {
            bind(goodsUser(r), goods(r.need("code")));
            return null;
        });
        s.auth("/api/goods_user/goods", r -> arr(s.where("bindings", b -> i(b, "user_id") == i(goodsUser(r), "id")), b -> b));
        s.auth("/api/member/getPdf", r -> {
            List<JsonObject> l = reports(r.mid(), r.p.containsKey("p_id") ? plan(r) : null);
            l.forEach(x -> x.addProperty("seen", true));
            return page(r, l, x -> x);
        });
        s.auth("/api/member/planPdfNum", r -> o("my_plan", s.count("plans", p -> runs(p, r.uid()) && !done(p)),
                "my_pdf", reports(r.uid(), null).size(), "red_point", (int) reports(r.uid(), null).stream().filter(x -> !x.get("seen").getAsBoolean()).count()));
        s.open("/api/mini8/list", r -> {
            JsonObject u = s.user(r.need("username"));
            return page(r, s.where("quick", q -> u != null && i(q, "owner") == i(u, "id")), q -> q);
        });
        s.open("/api/mini8/detail", r -> {
            JsonObject u = s.user(r.need("username")), q = s.must("quick", r.n("id"), "报告");
            if (u == null || i(q, "owner") != i(u, "id")) throw no("报告不存在");
            return q;
        });
    }
}
