/*
 * Stand-in for the app's server (api.ashx), part 2: the in-memory data (users, car sources,
 * find-car posts, feedback) and the actions on it, for local runs and tests. ApiServer does the
 * HTTP side (login's cookie, upload, files) and calls handle() under its lock.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ApiData {

    /** The wrapper of every answer. */
    static class Answer {
        int code;
        String message;
        Object data;

        Answer(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** A refusal: the code and the message the app shows. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id;
        String nickName, mobile, headIcon, address, carMarket, storeName;
        transient String openid;
    }

    /** What car sources and find-car posts share: id, owner, and the sequence number that orders lists. */
    static class Post {
        int id;
        transient int ownerId;
        transient long seq;
    }

    /** A car source as stored; the owner's store fields are added when it is answered. */
    static class Car extends Post {
        int userId;
        String onLineYear, onLineMonth, tableDistance, storeAddress, carAddress, brandName, carType, boxType,
                price, remark, carColour, carImgUrl;
        List<String> carImgList;
    }

    /** A find-car post as stored; storeName, storeImg and nickName come from the owner. */
    static class Find extends Post {
        String userId;
        String minYear, maxYear, maxPrice, minPrice, brandName, carType, remark, carColour, storeaddress;
    }

    static final String[] USER_FIELDS = {"nickName", "mobile", "headIcon", "address", "carMarket", "storeName"};
    static final String[] CAR_FIELDS = {"onLineYear", "onLineMonth", "tableDistance", "storeAddress", "carAddress",
            "brandName", "carType", "boxType", "price", "remark", "carColour", "carImgUrl"};
    static final String[] FIND_FIELDS = {"minYear", "maxYear", "maxPrice", "minPrice", "brandName", "carType",
            "remark", "carColour", "storeaddress"};
    static final List<String> MINE = Arrays.asList("updateStoreInfo", "getStoreCarList", "getStoreFindCarList",
            "addCarInfo", "addFindCarInfo", "deleteCarInfo", "deleteFindCarInfo", "stick");

    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<Integer, Car> cars = new LinkedHashMap<Integer, Car>();
    private final Map<Integer, Find> finds = new LinkedHashMap<Integer, Find>();
    final List<String> feedback = new ArrayList<String>();
    private int nextCarId = 1;
    private int nextFindId = 1;
    private long nextSeq = 1;

    static Answer ok(String message, Object data) {
        return new Answer(200, message, data);
    }

    /** The user of this openid, created on first sign-in. */
    User login(Map<String, String> q) {
        String openid = q.get("openid");
        if (empty(openid)) {
            throw new ApiError(400, "缺少openid，无法登录");
        }
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        User u = new User();
        u.id = users.size() + 1;
        u.openid = openid;
        u.nickName = empty(q.get("nickName")) ? "用户" + u.id : q.get("nickName");
        u.address = q.get("address");
        u.headIcon = q.get("headIcon");
        users.put(u.id, u);
        return u;
    }

    Answer handle(String action, Map<String, String> q, Integer me, Gson gson) {
        if (empty(action)) {
            throw new ApiError(400, "缺少action参数");
        }
        if (MINE.contains(action) && (me == null || !users.containsKey(me))) {
            throw new ApiError(401, "请先登录");
        }
        switch (action) {
            case "getStoreDetail":
                return ok("获取成功", get(users, intParam(q, "id"), "该店铺不存在"));
            case "carList":
                return ok("获取成功", page(views(cars, null, q.get("qValue"), gson), q));
            case "findCarList":
                return ok("获取成功", page(views(finds, null, q.get("qValue"), gson), q));
            case "getStoreCarList":
                return ok("获取成功", page(views(cars, me, null, gson), q));
            case "getStoreFindCarList":
                return ok("获取成功", page(views(finds, me, null, gson), q));
            case "getCarDetailInfo":
                return ok("获取成功", view(get(cars, intParam(q, "id"), "该车源不存在或已删除"), gson));
            case "feedBack":
                if (empty(q.get("content")) || q.get("content").trim().isEmpty()) {
                    throw new ApiError(400, "反馈内容不能为空");
                }
                feedback.add(q.get("content"));
                return ok("感谢您的反馈", null);
            case "updateStoreInfo": {
                User u = get(users, intParam(q, "id"), "该店铺不存在");
                if (u.id != me) {
                    throw new ApiError(403, "只能修改自己的店铺信息");
                }
                fill(u, USER_FIELDS, q);
                return ok("修改成功", u);
            }
            case "addCarInfo": {
                Car c = new Car();
                boolean any = fill(c, CAR_FIELDS, q);
                c.carImgList = new ArrayList<String>();
                for (String url : (q.containsKey("carImgList") ? q.get("carImgList") : "").split(",")) {
                    if (!url.trim().isEmpty()) {
                        c.carImgList.add(url.trim());
                    }
                }
                if (!any && c.carImgList.isEmpty()) {
                    throw new ApiError(400, "请至少填写一项车源信息");
                }
                if (!c.carImgList.isEmpty()) {
                    c.carImgUrl = c.carImgList.get(0);
                }
                c.userId = me;
                return ok("发布成功", view(add(cars, c, me), gson));
            }
            case "addFindCarInfo": {
                Find f = new Find();
                if (!fill(f, FIND_FIELDS, q)) {
                    throw new ApiError(400, "请至少填写一项找车信息");
                }
                f.userId = String.valueOf(me);
                return ok("发布成功", view(add(finds, f, me), gson));
            }
            case "deleteCarInfo":
                cars.remove(mine(cars, intParam(q, "id"), me, "车源", "删除").id);
                return ok("删除成功", null);
            case "deleteFindCarInfo":
                finds.remove(mine(finds, intParam(q, "id"), me, "找车信息", "删除").id);
                return ok("删除成功", null);
            case "stick": {
                int id = intParam(q, "id");
                int type = intParam(q, "type");
                if (type != 1 && type != 2) {
                    throw new ApiError(400, "type只能是1(车源)或2(找车)");
                }
                Post p = type == 1 ? mine(cars, id, me, "车源", "刷新") : mine(finds, id, me, "找车信息", "刷新");
                p.seq = nextSeq++;
                return ok("刷新成功", null);
            }
            default:
                throw new ApiError(400, "不支持的操作：" + action);
        }
    }

    private <T extends Post> T add(Map<Integer, T> map, T post, int me) {
        post.id = map == cars ? nextCarId++ : nextFindId++;
        post.ownerId = me;
        post.seq = nextSeq++;
        map.put(post.id, post);
        return post;
    }

    private static <T> T get(Map<Integer, T> map, int id, String missing) {
        T t = map.get(id);
        if (t == null) {
            throw new ApiError(404, missing);
        }
        return t;
    }

    /** The post, when it is there (404) and the signed-in user's own (403). */
    private static <T extends Post> T mine(Map<Integer, T> map, int id, int me, String what, String verb) {
        T post = get(map, id, "该" + what + "不存在或已删除");
        if (post.ownerId != me) {
            throw new ApiError(403, "只能" + verb + "自己发布的" + what);
        }
        return post;
    }

    /** The post with its owner's fields: a car gets storeName, nickName, storeAddress (the owner's address when set). */
    private JsonObject view(Post p, Gson gson) {
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        User u = users.get(p.ownerId);
        if (u != null) {
            o.addProperty("storeName", u.storeName);
            o.addProperty("nickName", u.nickName);
            if (p instanceof Find) {
                o.addProperty("storeImg", u.headIcon);
            } else if (!empty(u.address)) {
                o.addProperty("storeAddress", u.address);
            }
        }
        return o;
    }

    /** Posts of one owner (null: all) matching qValue, newest or last stuck first. */
    private List<JsonObject> views(Map<Integer, ? extends Post> map, Integer ownerId, String qValue, Gson gson) {
        List<Post> list = new ArrayList<Post>();
        for (Post p : map.values()) {
            if ((ownerId == null || p.ownerId == ownerId) && matches(p, users.get(p.ownerId), qValue)) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (Post p : list) {
            out.add(view(p, gson));
        }
        return out;
    }

    /** True when qValue is empty or found, case-insensitively, in a text field of the post or its owner. */
    private static boolean matches(Post post, User owner, String qValue) {
        if (empty(qValue) || qValue.trim().isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        for (String name : post instanceof Car ? CAR_FIELDS : FIND_FIELDS) {
            if (!name.equals("carImgUrl")) {
                text.append(read(post, name)).append('\n');
            }
        }
        if (owner != null) {
            text.append(owner.nickName).append('\n').append(owner.storeName).append('\n')
                    .append(owner.address).append('\n').append(owner.carMarket);
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(qValue.trim().toLowerCase(Locale.ROOT));
    }

    /** One page: pageIndex from 1, pageSize (default 10), totalPages 0 when there is nothing. */
    private static Map<String, Object> page(List<JsonObject> all, Map<String, String> q) {
        int pageIndex = q.containsKey("pageIndex") ? intParam(q, "pageIndex") : 1;
        int pageSize = q.containsKey("pageSize") ? intParam(q, "pageSize") : 10;
        if (pageIndex < 1 || pageSize < 1) {
            throw new ApiError(400, "pageIndex和pageSize须大于0");
        }
        int from = (int) Math.min((long) (pageIndex - 1) * pageSize, all.size());
        int to = (int) Math.min((long) from + pageSize, all.size());
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("totalCount", all.size());
        page.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        page.put("pageIndex", pageIndex);
        page.put("pageSize", pageSize);
        page.put("results", new ArrayList<JsonObject>(all.subList(from, to)));
        return page;
    }

    // ---------------------------------------------------------------- values

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int intParam(Map<String, String> q, String name) {
        String v = q.get(name);
        if (empty(v)) {
            throw new ApiError(400, "缺少参数" + name);
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数" + name + "须为整数");
        }
    }

    /** Sets the named String fields that the query holds; true when one of them is not empty. */
    private static boolean fill(Object target, String[] names, Map<String, String> q) {
        boolean any = false;
        for (String name : names) {
            if (q.containsKey(name)) {
                try {
                    field(target, name).set(target, q.get(name));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                any |= !q.get(name).trim().isEmpty();
            }
        }
        return any;
    }

    private static String read(Object target, String name) {
        try {
            Object v = field(target, name).get(target);
            return v == null ? "" : v.toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
