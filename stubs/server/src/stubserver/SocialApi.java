package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * The social part: posts, their comments and likes, personal pages, follows and fans, visitors,
 * people nearby, and the message queues (comments, likes, new fans; unread counts).
 */
class SocialApi extends Area {

    SocialApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/homepage/dynamicList", this::feed);
        r.put("app/homepage/submitDynamic", c -> {
            Store.User me = c.me();
            if (!c.has("content") && !c.has("imageUrl")) {
                throw err("请输入动态内容");
            }
            Store.Post p = new Store.Post();
            p.id = st.nextId();
            p.userId = me.id;
            p.content = c.p("content");
            p.imageUrl = c.p("imageUrl");
            p.time = now();
            st.posts.put(p.id, p);
            c.msg = "发布成功";
            return null;
        });
        r.put("app/homepage/deleteDynamic", c -> {
            Store.User me = c.me();
            Store.Post p = postOr(c.p("id"));
            if (!p.userId.equals(me.id)) {
                throw err("只能删除自己的动态");
            }
            st.posts.remove(p.id);
            st.comments.values().removeIf(x -> x.targetKind.equals("post") && x.targetId.equals(p.id));
            c.msg = "删除成功";
            return null;
        });
        r.put("app/homepage/dynamicDetails", this::detail);
        r.put("app/homepage/praiseOperate", this::like);
        r.put("app/homepage/commentOperate", this::commentOn);
        r.put("app/homepage/subCommentsList", this::replies);
        r.put("app/homepage/myHomepageRecord", c -> page(c, c.me(), c.me()));
        r.put("app/homepage/othersHomepageRecord", c -> page(c, c.me(), userOr(c.p("followedId"), "用户")));
        r.put("app/homepage/uploadVistor", c -> {
            Store.User me = c.me();
            Store.User them = userOr(c.p("visitedId"), "用户");
            if (them != me) {
                Store.Visit v = new Store.Visit();
                v.visitorId = me.id;
                v.visitedId = them.id;
                v.time = now();
                st.visits.add(v);
            }
            return null;
        });
        r.put("app/homepage/visitorsList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (String id : visitors(userOr(c.p("id"), "用户").id)) {
                list.add(user(st.user(id), me));
            }
            return o("visitorList", list);
        });
        r.put("app/homepage/followList", c -> {
            Store.User me = c.me();
            String whose = userOr(c.p("id"), "用户").id;
            List<Object> list = new ArrayList<>();
            for (Store.Follow f : st.follows) {
                if (f.followerId.equals(whose)) {
                    list.add(0, user(st.user(f.followedId), me));
                }
            }
            return o("infoList", list);
        });
        r.put("app/homepage/fansList", c -> {
            Store.User me = c.me();
            String whose = userOr(c.p("id"), "用户").id;
            List<Object> list = new ArrayList<>();
            for (Store.Follow f : st.follows) {
                if (f.followedId.equals(whose)) {
                    list.add(0, user(st.user(f.followerId), me));
                }
            }
            return o("infoList", list);
        });
        r.put("app/homepage/switchFollow", c -> {
            Store.User me = c.me();
            Store.User them = userOr(c.p("followedId"), "用户");
            if (them == me) {
                throw err("不能关注自己");
            }
            Store.Follow f = follow(me.id, them.id);
            if (f != null) {
                st.follows.remove(f);
                c.msg = "已取消关注";
            } else {
                f = new Store.Follow();
                f.followerId = me.id;
                f.followedId = them.id;
                f.time = now();
                st.follows.add(f);
                message(them.id, "fan", me.id, "", "", "");
                c.msg = "关注成功";
            }
            return null;
        });
        r.put("app/peopleNearby/peopleNearbyList", this::nearby);
        r.put("app/message/getMessageList", c -> {
            Store.User me = c.me();
            return o("commentInfo", o("amount", unread(me, "comment")), "fansInfo", o("amount", unread(me, "fan")),
                    "giveLikeInfo", o("amount", unread(me, "like")), "systemInfo", o("amount", unread(me, "system")));
        });
        r.put("app/socialNews/getCommentList", c -> queue(c, "comment"));
        r.put("app/socialNews/getCommentPraiseList", c -> queue(c, "like"));
        r.put("app/socialNews/getFanList", c -> queue(c, "fan"));
    }

    private Store.Post postOr(String id) {
        Store.Post p = st.posts.get(id);
        if (p == null) {
            throw err("动态不存在");
        }
        return p;
    }

    private Store.Follow follow(String from, String to) {
        for (Store.Follow f : st.follows) {
            if (f.followerId.equals(from) && f.followedId.equals(to)) {
                return f;
            }
        }
        return null;
    }

    private int commentCount(Store.Post p) {
        int n = 0;
        for (Store.Comment x : st.comments.values()) {
            n += x.targetKind.equals("post") && x.targetId.equals(p.id) ? 1 : 0;
        }
        return n;
    }

    private long distanceTo(Call c, Store.User me, Store.User u) {
        String lat = c.has("latitude") ? c.p("latitude") : me.latitude;
        String lng = c.has("longitude") ? c.p("longitude") : me.longitude;
        return distance(lat, lng, u.latitude, u.longitude);
    }

    /** A post as the feed and the personal pages show it. */
    private Map<String, Object> post(Store.Post p, Store.User me, Call c) {
        Store.User u = st.user(p.userId);
        String likes = String.valueOf(likeCount("post", p.id));
        return o("id", p.id, "userId", p.userId, "name", u.nickname, "avatar", u.avatar, "sex", u.sex,
                "content", p.content, "imageUrl", p.imageUrl, "createDate", String.valueOf(p.time),
                "distance", distText(distanceTo(c, me, u)), "numOfLike", likes, "praiseNum", likes,
                "commentNum", String.valueOf(commentCount(p)),
                "myselfNumOfLike", st.likes.contains(me.id + "|post|" + p.id) ? "1" : "0");
    }

    private Object feed(Call c) {
        Store.User me = c.me();
        List<Store.Post> all = list(st.posts.values());
        java.util.Collections.reverse(all);
        List<Object> records = new ArrayList<>();
        for (Store.Post p : page(c, all)) {
            records.add(post(p, me, c));
        }
        return o("records", records, "total", all.size());
    }

    private Object detail(Call c) {
        Store.User me = c.me();
        Store.Post p = postOr(c.p("id"));
        Map<String, Object> info = post(p, me, c);
        info.put("createDate", p.time);
        info.put("distance", Math.max(0, distanceTo(c, me, st.user(p.userId))));
        List<Object> records = new ArrayList<>();
        List<Store.Comment> all = commentsOn("post", p.id);
        for (Store.Comment x : page(c, all)) {
            records.add(comment(x, me));
        }
        return o("dynamicInfo", info, "commentList", o("records", records, "total", all.size()),
                "info", o("commentTotal", String.valueOf(commentCount(p)), "praiseTotal", info.get("numOfLike"),
                        "likedState", info.get("myselfNumOfLike")));
    }

    private Object like(Call c) {
        Store.User me = c.me();
        if (c.p("type").equals("1")) {
            Store.Comment x = st.comments.get(c.p("praiseId"));
            if (x == null || !x.targetKind.equals("post")) {
                throw err("评论不存在");
            }
            if (toggleLike(me, "comment", x.id)) {
                message(x.userId, "like", me.id, x.content, x.targetId, "1");
            }
        } else {
            Store.Post p = postOr(c.p("praiseId"));
            if (toggleLike(me, "post", p.id)) {
                message(p.userId, "like", me.id, p.content, p.id, "0");
            }
        }
        return null;
    }

    private Object commentOn(Call c) {
        Store.User me = c.me();
        if (!c.p("type").equals("1")) {
            postOr(c.p("commentId"));
        }
        Store.Comment x = addComment(me, "post", c.p("commentId"), c.p("content"), c.p("type"));
        Store.Post p = postOr(x.targetId);
        message(x.toUserId.isEmpty() ? p.userId : x.toUserId, "comment", me.id, x.content, p.id, "");
        c.msg = "评论成功";
        return null;
    }

    /** Visitors of a user, the latest visit of each first. */
    private List<String> visitors(String whose) {
        Map<String, Long> last = new LinkedHashMap<>();
        for (int i = st.visits.size() - 1; i >= 0; i--) {
            Store.Visit v = st.visits.get(i);
            if (v.visitedId.equals(whose) && !last.containsKey(v.visitorId) && st.user(v.visitorId) != null) {
                last.put(v.visitorId, v.time);
            }
        }
        return new ArrayList<>(last.keySet());
    }

    /** A user in the follow, fan and visitor lists, with whether the viewer follows them. */
    private Map<String, Object> user(Store.User u, Store.User viewer) {
        return o("id", u.id, "name", u.nickname, "headImage", u.avatar, "sign", u.signature, "sex", u.sex,
                "isFollow", follow(viewer.id, u.id) != null ? "1" : "0");
    }

    private Object page(Call c, Store.User me, Store.User whose) {
        List<Store.Post> all = new ArrayList<>();
        for (Store.Post p : st.posts.values()) {
            if (p.userId.equals(whose.id)) {
                all.add(0, p);
            }
        }
        List<Object> posts = new ArrayList<>();
        for (Store.Post p : page(c, all)) {
            posts.add(post(p, me, c));
        }
        int following = 0, fans = 0;
        for (Store.Follow f : st.follows) {
            following += f.followerId.equals(whose.id) ? 1 : 0;
            fans += f.followedId.equals(whose.id) ? 1 : 0;
        }
        List<Object> visitors = new ArrayList<>();
        List<String> ids = visitors(whose.id);
        for (String id : ids) {
            visitors.add(o("id", id, "headImage", st.user(id).avatar));
        }
        return o("name", whose.nickname, "headImage", whose.avatar, "sex", whose.sex, "sign", whose.signature,
                "dtNum", String.valueOf(all.size()), "gzNum", String.valueOf(following), "fxNum", String.valueOf(fans),
                "visitorNum", String.valueOf(ids.size()), "isFollow", follow(me.id, whose.id) != null ? "1" : "0",
                "distance", whose == me ? "0" : distText(distanceTo(c, me, whose)), "dtList", posts,
                "visitorList", visitors);
    }

    private Object nearby(Call c) {
        Store.User me = c.me();
        if (!Double.isNaN(dbl(c.p("latitude"))) && !Double.isNaN(dbl(c.p("longitude")))) {
            me.latitude = c.p("latitude");
            me.longitude = c.p("longitude");
        }
        List<Object[]> found = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            long d = distance(me.latitude, me.longitude, u.latitude, u.longitude);
            if (u != me && u.mergedInto == null && d >= 0) {
                found.add(new Object[]{d, o("userId", u.id, "name", u.nickname, "headImage", u.avatar, "sex", u.sex,
                        "sign", u.signature, "distance", distText(d))});
            }
        }
        found.sort((x, y) -> Long.compare((Long) x[0], (Long) y[0]));
        List<Object> all = new ArrayList<>();
        for (Object[] f : found) {
            all.add(f[1]);
        }
        return o("records", page(c, all));
    }

    private String unread(Store.User me, String kind) {
        int n = 0;
        for (Store.Message m : st.messages) {
            n += m.userId.equals(me.id) && m.kind.equals(kind) && !m.read ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /** A message queue, newest first; reading it marks it read. An empty page says 暂无数据. */
    private Object queue(Call c, String kind) {
        Store.User me = c.me();
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message m : st.messages) {
            if (m.userId.equals(me.id) && m.kind.equals(kind)) {
                all.add(0, m);
            }
        }
        List<Object> records = new ArrayList<>();
        for (Store.Message m : page(c, all)) {
            m.read = true;
            Store.User from = st.user(m.fromId);
            Store.Post p = st.posts.get(m.postId);
            String pictures = p == null ? "" : p.imageUrl;
            records.add(o("id", kind.equals("fan") ? m.fromId : m.id, "userId", m.fromId,
                    "name", from == null ? "" : from.nickname, "avatar", from == null ? "" : from.avatar,
                    "content", m.content, "createTime", m.time, "dynamicId", m.postId,
                    "dynamicPictures", pictures.isEmpty() ? "" : pictures.split(",")[0], "type", m.likeType));
        }
        if (records.isEmpty()) {
            c.msg = "暂无数据";
        }
        return o("records", records);
    }
}
