/*
 * Coach server: a stand-in for the gym chain's backend, which cannot be had.
 * The in-memory state (loaded fresh from /coach-seed.json at each start) and the rules of every
 * path the coach app calls. Each method answers one path from the current state; a business error
 * is thrown as Params.Fail and answered with status 1 and its message.
 */
package coachserver;

import coachserver.Model.BodyTest;
import coachserver.Model.Card;
import coachserver.Model.CardProduct;
import coachserver.Model.CourseProduct;
import coachserver.Model.Employee;
import coachserver.Model.Expend;
import coachserver.Model.Member;
import coachserver.Model.Message;
import coachserver.Model.Order;
import coachserver.Model.Package;
import coachserver.Model.Seed;
import coachserver.Model.Store;
import coachserver.Params.Fail;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static coachserver.Model.at;
import static coachserver.Model.day;
import static coachserver.Model.minute;
import static coachserver.Model.now;
import static coachserver.Model.num;
import static coachserver.Model.round2;

final class State {
    private static final int TOKEN_MINUTES = 10;
    private static final int CODE_MINUTES = 10;
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter MONTH_DAY_TIME = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    private static final String[] MSG_TITLES = {"预约", "课程提醒", "课程变更", "订单", "系统消息"};

    final Seed db;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, LocalDateTime> loginTokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    String baseUrl = "http://127.0.0.1";
    private int seq = 9000;

    private static final class SmsCode {
        String code;
        LocalDateTime expiresAt;
        boolean used;
    }

    /**
     * Each start rebuilds all records from the bundled seed, so bookings, orders, messages and
     * photos changed through the routes last only while this stub runs.
     */
    static State load() {
        try (InputStream in = State.class.getResourceAsStream("/coach-seed.json")) {
            if (in == null) throw new IllegalStateException("coach-seed.json is not on the class path");
            Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            return new State(seed, now());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Turns the seed's relative times into times and derives the messages the records imply. */
    private State(Seed seed, LocalDateTime now) {
        db = seed;
        for (Member m : db.members) {
            m.lastVisitAt = at(m.lastVisit, now);
            m.joinedAt = at(m.joined, now);
        }
        for (Card c : db.cards) {
            c.activateAt = at(c.activate, now);
            c.expireAt = at(c.expire, now);
        }
        for (Package k : db.packages) {
            k.regdateAt = at(k.regdate, now);
            k.expireAt = at(k.expire, now);
        }
        for (Order o : db.orders) {
            o.createdAt = at(o.created, now);
            o.paidAt = "paid".equals(o.status) ? (o.paid == null ? o.createdAt : at(o.paid, now)) : null;
        }
        for (BodyTest t : db.bodyTests) t.atAt = at(t.at, now);
        for (Expend x : db.expends) {
            x.startAt = at(x.start, now);
            x.endAt = x.startAt.plusMinutes(x.minutes);
            LocalDateTime booked = at(x.booked, now);
            x.bookedAt = booked != null ? booked : earliest(x.startAt.minusDays(1), now.minusHours(1));
            if ("cleaned".equals(x.state)) x.cleanedAt = earliest(x.endAt, now);
        }
        List<Message> seeded = new ArrayList<>(db.messages);
        db.messages.clear();
        for (Message m : seeded) {
            m.atAt = at(m.at, now);
            if (m.coachId != null && !m.coachId.isEmpty()) {
                db.messages.add(m);
                continue;
            }
            for (Employee e : db.employees) {   // a store-wide message: one copy per employee
                if (!e.storeId.equals(m.storeId)) continue;
                Message c = addMessage(e.id, m.storeId, m.type, m.title, m.content, m.atAt, m.read);
                c.expendId = m.expendId;
                c.orderId = m.orderId;
            }
        }
        for (Expend x : db.expends) {
            if ("pending".equals(x.state) || "confirmed".equals(x.state)) {
                addMessage(x.coachId, x.storeId, 0, "会员预约", "", x.bookedAt, !"pending".equals(x.state)).expendId = x.id;
            }
            if ("confirmed".equals(x.state) && x.startAt.isAfter(now) && x.startAt.isBefore(now.plusDays(2))) {
                addMessage(x.coachId, x.storeId, 1, "课程提醒", reminderText(x), earliest(x.bookedAt.plusMinutes(5), now),
                        false).expendId = x.id;
            }
        }
        for (Order o : all(db.orders, x -> "paid".equals(x.status))) {   // an order message tells of a payment
            addMessage(o.coachId, o.storeId, 3, "订单", "", o.paidAt, false).orderId = o.id;
        }
    }

    private static LocalDateTime earliest(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ------------------------------------------------------------------ replies and lookups

    static Map<String, Object> ok(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 0);
        r.put("message", message);
        return r;
    }

    static Map<String, Object> ok(String message, String key, Object value) {
        Map<String, Object> r = ok(message);
        r.put(key, value);
        return r;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    /** One page of a list, by the 1-based {@code page} and the page size {@code num}. */
    static <T> List<T> page(List<T> rows, Params p, int defaultNum) {
        int page = Math.max(1, p.integer("page", 1));
        int num = p.integer("num", defaultNum);
        if (num < 1) num = defaultNum;
        int from = (page - 1) * num;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + num)));
    }

    Store store(String id) {
        return find(db.stores, s -> s.id.equals(id));
    }

    Employee employee(String id) {
        return find(db.employees, e -> e.id.equals(id));
    }

    Member member(String id) {
        return find(db.members, m -> m.id.equals(id));
    }

    private Package pkg(String id) {
        return find(db.packages, k -> k.id.equals(id));
    }

    Store needStore(Params p, String key) {
        Store s = store(p.need(key));
        if (s == null) throw new Fail("门店不存在");
        return s;
    }

    /** The active employee named by {@code key}; of store {@code st} unless it is null. */
    Employee needEmployee(Params p, String key, Store st) {
        Employee e = employee(p.need(key));
        if (e == null) throw new Fail("员工不存在");
        if (!e.active) throw new Fail("该账号已停用，请联系门店管理员");
        if (st != null && !e.storeId.equals(st.id)) throw new Fail("该员工不属于当前门店");
        return e;
    }

    /** The employee by {@code coachKey}, checked against the store by {@code storeKey} if sent. */
    Employee needEmployeeIn(Params p, String coachKey, String storeKey) {
        Store st = p.str(storeKey).isEmpty() ? null : needStore(p, storeKey);
        return needEmployee(p, coachKey, st);
    }

    Member needMember(Params p, String key, Store st) {
        Member m = member(p.need(key));
        if (m == null) throw new Fail("会员不存在");
        if (st != null && !m.storeId.equals(st.id)) throw new Fail("该会员不属于当前门店");
        return m;
    }

    private Store storeOf(Employee e) {
        return store(e.storeId);
    }

    // ------------------------------------------------------------------ derived member figures

    private Card latestCard(Member m) {
        return db.cards.stream().filter(c -> c.memberId.equals(m.id))
                .max(Comparator.comparing(c -> c.expireAt)).orElse(null);
    }

    /** Days of membership left, -1 once expired, null when the member never had a card. */
    Integer cardDays(Member m, LocalDateTime now) {
        Card c = latestCard(m);
        if (c == null) return null;
        if (!c.expireAt.isAfter(now)) return -1;
        return (int) ChronoUnit.DAYS.between(now.toLocalDate(), c.expireAt.toLocalDate());
    }

    int surplusDays(Member m, LocalDateTime now) {
        Integer d = cardDays(m, now);
        return d == null ? 0 : d;
    }

    private static boolean usable(Package k, LocalDateTime now) {
        return k.surplusnum > 0 && (k.expireAt == null || k.expireAt.isAfter(now));
    }

    private List<Package> packagesOf(Member m, String coachId) {
        return all(db.packages, k -> k.memberId.equals(m.id) && (coachId == null || coachId.equals(k.coachId)));
    }

    /** Lessons left in usable packages, with one coach or (coachId null) with any. */
    int lessonsLeft(Member m, String coachId, LocalDateTime now) {
        return packagesOf(m, coachId).stream().filter(k -> usable(k, now)).mapToInt(k -> k.surplusnum).sum();
    }

    boolean belongsTo(Member m, String coachId) {
        return coachId.equals(m.consultantId) || !packagesOf(m, coachId).isEmpty();
    }

    /** 1 while a shop order or a pushed order waits for the member. */
    private int shopOrderFlag(Member m) {
        boolean pushed = db.orders.stream().anyMatch(o -> o.memberId.equals(m.id) && "pushed".equals(o.status));
        return m.shopOrder != 0 || pushed ? 1 : 0;
    }

    private static String lastVisitDay(Member m) {
        return m.lastVisitAt == null ? "" : day(m.lastVisitAt);
    }

    private static String pastDays(Member m, LocalDateTime now) {
        return m.lastVisitAt == null ? "" :
                String.valueOf(ChronoUnit.DAYS.between(m.lastVisitAt.toLocalDate(), now.toLocalDate()));
    }

    // ------------------------------------------------------------------ 3.1 sign-in

    Map<String, Object> sessionValidate(Params p) {
        if (!"login".equals(p.str("type"))) throw new Fail("不支持的验证类型");
        String token = p.need("token");
        if (token.length() < 8) throw new Fail("验证参数无效");
        // This stub accepts any token of eight or more characters without checking where it came
        // from, and only remembers when it saw it so that identifyingCode can require a use within
        // ten minutes.
        loginTokens.put(token, now());
        return ok("验证通过");
    }

    Map<String, Object> identifyingCode(Params p) {
        String mobile = p.need("mobile");
        LocalDateTime now = now();
        LocalDateTime issued = loginTokens.remove(p.str("token"));
        if (issued == null || issued.plusMinutes(TOKEN_MINUTES).isBefore(now)) throw new Fail("验证已失效，请重新获取验证码");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Employee e = find(db.employees, x -> x.mobile.equals(mobile));
        if (e == null) throw new Fail("该手机号未注册为教练，请联系门店管理员");
        if (!e.active) throw new Fail("该账号已停用，请联系门店管理员");
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiresAt = now.plusMinutes(CODE_MINUTES);
        codes.put(mobile, c);
        // No SMS is sent by this stub: the six-digit code only goes to standard output as an [SMS]
        // line and stays readable through lastCode.
        System.out.println("[SMS] " + mobile + " 验证码 " + c.code);
        System.out.flush();
        return ok("验证码已发送");
    }

    String lastCode(String mobile) {
        SmsCode c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    Map<String, Object> login(Params p) {
        String mobile = p.need("mobile");
        String code = p.str("code");
        if (code.isEmpty()) throw new Fail("请输入验证码");
        SmsCode c = codes.get(mobile);
        if (c == null) throw new Fail("请先获取验证码");
        if (c.used || c.expiresAt.isBefore(now())) throw new Fail("验证码已失效，请重新获取");
        if (!c.code.equals(code)) throw new Fail("验证码错误");
        Employee e = find(db.employees, x -> x.mobile.equals(mobile));
        if (e == null || !e.active) throw new Fail("该账号已停用，请联系门店管理员");
        c.used = true;
        return ok("登录成功", "data", employeeData(e));
    }

    private Map<String, Object> employeeData(Employee e) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", e.id);
        d.put("mobile", e.mobile);
        d.put("deptId", e.storeId);
        d.put("deptName", storeOf(e).name);
        d.put("chnname", e.chnname);
        d.put("pic", e.pic);
        d.put("post", e.post);
        return d;
    }

    // ------------------------------------------------------------------ 3.2 coach status

    Map<String, Object> coachStatus(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        Map<String, Object> d = employeeData(e);
        d.put("coachprice", e.coachprice);
        d.put("active", 1);
        return ok("账号正常", "data", d);
    }

    // ------------------------------------------------------------------ 3.15 workbench

    private Expend needExpend(Params p) {
        Expend x = find(db.expends, e -> e.id.equals(p.str("expendId")));
        if (p.str("expendId").isEmpty() || x == null) throw new Fail("预约记录不存在");
        String coach = !p.str("coachId").isEmpty() ? p.str("coachId") : p.str("coach");
        if (!coach.isEmpty() && !coach.equals(x.coachId)) throw new Fail("这不是您的课程，无法操作");
        return x;
    }

    private double unitPrice(Expend x) {
        Package k = pkg(x.packageId);
        return k == null ? 0 : k.unitPrice;
    }

    String courseName(Expend x) {
        Package k = pkg(x.packageId);
        return k == null ? "私教课" : k.productName;
    }

    private Map<String, Object> workRow(Expend x, LocalDateTime now) {
        Member m = member(x.memberId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("coachexId", x.id);
        r.put("expendId", x.id);
        r.put("memberId", m.id);
        r.put("member", m.name);
        r.put("pic", m.pic);
        r.put("mobile", m.mobile);
        r.put("startTime", x.startAt.atZone(Model.ZONE).toInstant().toEpochMilli());
        r.put("endTime", minute(x.endAt));
        r.put("coachtype", courseName(x));
        r.put("productname", courseName(x));
        r.put("count", x.count);
        r.put("price", num(unitPrice(x)));
        r.put("onType", x.onType(now));
        return r;
    }

    private Map<String, Object> workList(Params p, Predicate<Expend> state, Comparator<Expend> order) {
        Employee coach = needEmployeeIn(p, "coachId", "depId");
        LocalDateTime now = now();
        List<Expend> rows = all(db.expends, x -> x.coachId.equals(coach.id) && state.test(x));
        rows.sort(order);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Expend x : page(rows, p, 15)) list.add(workRow(x, now));
        return ok("获取成功", "list", list);
    }

    Map<String, Object> pendingList(Params p) {
        return workList(p, x -> "pending".equals(x.state), Comparator.comparing((Expend x) -> x.startAt));
    }

    Map<String, Object> noCleanList(Params p) {
        return workList(p, x -> "confirmed".equals(x.state), Comparator.comparing((Expend x) -> x.startAt));
    }

    /** The cleaned lessons that the member has not rated yet. */
    Map<String, Object> appraiseList(Params p) {
        return workList(p, x -> "cleaned".equals(x.state) && !x.appraised, Comparator.comparing((Expend x) -> x.cleanedAt).reversed());
    }

    Map<String, Object> confirm(Params p) {
        Expend x = needExpend(p);
        if (!"pending".equals(x.state)) throw new Fail("该预约已处理，无需重复确认");
        x.state = "confirmed";
        markReserveHandled(x);
        return ok("已确认预约");
    }

    Map<String, Object> cancel(Params p) {
        Expend x = needExpend(p);
        if (!"pending".equals(x.state) && !"confirmed".equals(x.state)) {
            throw new Fail("cancelled".equals(x.state) ? "该预约已取消" : "该课程已消课，无法取消");
        }
        x.state = "cancelled";
        markReserveHandled(x);
        Member m = member(x.memberId);
        addMessage(x.coachId, x.storeId, 2, "课程取消",
                "会员<b>" + m.name + "</b>于 " + MONTH_DAY_TIME.format(x.startAt) + " 的「" + courseName(x) + "」已取消。",
                now(), false).expendId = x.id;
        return ok("已取消预约");
    }

    /** The booking's reserve message shows as handled (its row type follows the state) and read. */
    private void markReserveHandled(Expend x) {
        db.messages.stream().filter(m -> m.type == 0 && x.id.equals(m.expendId)).forEach(m -> m.read = true);
    }

    Map<String, Object> clean(Params p) {
        Expend x = needExpend(p);
        if ("cleaned".equals(x.state)) throw new Fail("该课程已消课");
        if (!"confirmed".equals(x.state)) throw new Fail("该课程未确认，无法消课");
        LocalDateTime now = now();
        if (x.onType(now) != 2) throw new Fail("课程尚未结束，暂不能消课");
        Package k = pkg(x.packageId);
        if (k == null || k.surplusnum < x.count) throw new Fail("会员剩余课时不足，无法消课");
        k.surplusnum -= x.count;
        x.state = "cleaned";
        x.cleanedAt = now;
        Member m = member(x.memberId);
        if (m.lastVisitAt == null || m.lastVisitAt.isBefore(x.startAt)) m.lastVisitAt = x.startAt;
        return ok("消课成功");
    }

    Map<String, Object> remind(Params p) {
        Expend x = needExpend(p);
        if (!"cleaned".equals(x.state)) throw new Fail("课程未消课，暂不能提醒评价");
        if (x.appraised) throw new Fail("会员已评价");
        // This stub only checks the booking's state and answers; it sends the member nothing and
        // records nothing, so asking again for the same lesson succeeds again.
        return ok("已提醒会员评价");
    }

    // ------------------------------------------------------------------ 3.14 messages

    private Message addMessage(String coachId, String storeId, int type, String title, String content,
                               LocalDateTime at, boolean read) {
        Message m = new Message();
        m.id = nextId("G");
        m.coachId = coachId;
        m.storeId = storeId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.atAt = at;
        m.read = read;
        db.messages.add(m);
        return m;
    }

    private String reminderText(Expend x) {
        return "您与会员<b>" + member(x.memberId).name + "</b>的「" + courseName(x) + "」将于 <b>"
                + MONTH_DAY_TIME.format(x.startAt) + "</b> 开始，请提前做好准备。";
    }

    private List<Message> messagesOf(Employee coach, int type) {
        List<Message> list = all(db.messages, m -> m.coachId.equals(coach.id) && m.type == type);
        list.sort(Comparator.comparing((Message m) -> m.atAt).reversed().thenComparing(m -> m.id, Comparator.reverseOrder()));
        return list;
    }

    private String preview(Message m) {
        switch (m.type) {
            case 0: {
                Expend x = find(db.expends, e -> e.id.equals(m.expendId));
                return x == null ? m.title : "会员" + member(x.memberId).name + "预约了 "
                        + MONTH_DAY_TIME.format(x.startAt) + " 的「" + courseName(x) + "」";
            }
            case 3: {
                Order o = find(db.orders, e -> e.id.equals(m.orderId));
                return o == null ? m.title : "会员" + member(o.memberId).name + "的订单「" + o.productName + "」已支付";
            }
            case 1:
            case 2:
                return m.content;
            default:
                return m.title;
        }
    }

    Map<String, Object> messageBox(Params p) {
        Employee coach = needEmployeeIn(p, "coachId", "depId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = 0; type <= 4; type++) {
            List<Message> msgs = messagesOf(coach, type);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("type", type);
            r.put("title", MSG_TITLES[type]);
            r.put("date", msgs.isEmpty() ? "" : minute(msgs.get(0).atAt));
            r.put("message", msgs.isEmpty() ? "" : preview(msgs.get(0)));
            r.put("count", (int) msgs.stream().filter(m -> !m.read).count());
            list.add(r);
        }
        Map<String, Object> r = ok("获取成功", "list", list);
        r.put("data", list);
        return r;
    }

    /** One type's messages, newest first; listing them marks them all read. */
    Map<String, Object> messages(Params p, int type) {
        Employee coach = needEmployeeIn(p, "coachId", "depId");
        List<Message> msgs = messagesOf(coach, type);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : page(msgs, p, 15)) list.add(messageRow(m));
        msgs.forEach(m -> m.read = true);
        Map<String, Object> r = ok("获取成功", "list", list);
        r.put("data", list);
        return r;
    }

    private Map<String, Object> messageRow(Message m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", m.id);
        r.put("startTime", minute(m.atAt));
        r.put("title", m.title);
        r.put("content", m.content);
        r.put("message", m.content);
        Expend x = m.expendId == null ? null : find(db.expends, e -> e.id.equals(m.expendId));
        if (m.type == 0 && x != null) {
            Member mem = member(x.memberId);
            int handled = "pending".equals(x.state) ? 0 : "cancelled".equals(x.state) ? 2 : 1;
            r.put("coachtype", courseName(x));
            r.put("member", mem.name);
            r.put("memberId", mem.id);
            r.put("mobile", mem.mobile);
            r.put("coachName", employee(x.coachId).chnname);
            r.put("coachexId", x.id);
            r.put("numbers", x.count);
            r.put("count", String.valueOf(x.count));
            r.put("dates", MONTH_DAY_TIME.format(x.startAt));
            r.put("monthDay", MONTH_DAY.format(x.startAt));
            r.put("weeks", String.valueOf(x.startAt.getDayOfWeek().getValue() % 7 + 1));
            r.put("type", handled);
            r.put("isSure", String.valueOf(handled));
            r.put("message", preview(m));
        } else if (m.type == 1 && x != null) {
            Member mem = member(x.memberId);
            r.put("coachtype", courseName(x) + " · " + mem.name);
            r.put("message", reminderText(x));
            r.put("content", reminderText(x));
        } else if (m.type == 3) {
            Order o = find(db.orders, e -> e.id.equals(m.orderId));
            if (o != null) orderMessageFields(r, o);
        } else {
            r.put("coachtype", m.title);
        }
        return r;
    }

    private void orderMessageFields(Map<String, Object> r, Order o) {
        Member mem = member(o.memberId);
        String dept = store(o.storeId).name;
        r.put("pic", mem.pic);
        r.put("CHNName", mem.name);
        r.put("DepartmentName", dept);
        r.put("departmentName", dept);
        r.put("realPrice", round2(o.receivable));
        r.put("discAmount", round2(o.rreceivable - o.receivable));
        r.put("price", round2(o.type == 0 ? o.rreceivable / Math.max(1, o.quantity) : o.rreceivable / o.quantity));
        r.put("cardType", o.type == 0 ? "会员卡" : o.type == 1 ? "综合私教" : "精品私教");
        r.put("cardName", o.productName);
        r.put("type", o.type == 0 ? 0 : 1);
        r.put("Quantity", String.valueOf(o.quantity));
        r.put("quantity", String.valueOf(o.quantity));
        r.put("orderId", o.id);
        r.put("memo", o.memo);
    }

    // ------------------------------------------------------------------ 3.6 / 3.7 members

    Map<String, Object> memberRow(Member m, String coachId, LocalDateTime now) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("memberId", m.id);
        r.put("membername", m.name);
        r.put("pic", m.pic);
        r.put("mobile", m.mobile);
        r.put("regdate", lastVisitDay(m));
        r.put("pastdays", pastDays(m, now));
        r.put("surplus", lessonsLeft(m, coachId, now));
        r.put("expendstatus", shopOrderFlag(m));
        r.put("experienceStatus", m.experienceStatus == null ? "0" : m.experienceStatus);
        return r;
    }

    private Map<String, Object> myMembers(Params p, Predicate<Member> which, String coachIdForSurplus) {
        List<Member> rows = all(db.members, which);
        LocalDateTime now = now();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Member m : page(rows, p, 15)) {
            Map<String, Object> r = memberRow(m, coachIdForSurplus, now);
            r.put("surplusdays", surplusDays(m, now));
            r.put("sumstatus", 0);
            r.put("st", 0);
            data.add(r);
        }
        Map<String, Object> r = ok("获取成功", "data", data);
        r.put("total", rows.size());
        r.put("page", Math.max(1, p.integer("page", 1)));
        return r;
    }

    /** 私教会员: lessons left with this coach. */
    Map<String, Object> myCoachMembers(Params p) {
        Employee coach = needEmployeeIn(p, "coach", "store");
        LocalDateTime now = now();
        return myMembers(p, m -> m.storeId.equals(coach.storeId) && lessonsLeft(m, coach.id, now) > 0, coach.id);
    }

    /** 签约会员: memberships this employee signed. */
    Map<String, Object> myMembership(Params p) {
        Employee coach = needEmployeeIn(p, "coach", "store");
        return myMembers(p, m -> m.storeId.equals(coach.storeId) && (coach.id.equals(m.consultantId)
                || db.orders.stream().anyMatch(o -> o.type == 0 && "paid".equals(o.status)
                && o.coachId.equals(coach.id) && o.memberId.equals(m.id))), null);
    }

    /** 历史会员: had lessons with this coach, none left (used up or expired). */
    Map<String, Object> myHistoricalMembers(Params p) {
        Employee coach = needEmployeeIn(p, "coach", "store");
        LocalDateTime now = now();
        return myMembers(p, m -> m.storeId.equals(coach.storeId) && !packagesOf(m, coach.id).isEmpty()
                && lessonsLeft(m, coach.id, now) == 0, coach.id);
    }

    /** Store members (type 0 all, 1 no private lessons, 2 membership ending within 30 days) and search. */
    Map<String, Object> storeMembers(Params p) {
        Store st = needStore(p, "store");
        Employee coach = p.str("coach").isEmpty() ? null : needEmployee(p, "coach", null);
        String type = p.str("type").isEmpty() ? "0" : p.str("type");
        String key = p.str("searchInfo");
        LocalDateTime now = now();
        Predicate<Member> which;
        switch (type) {
            case "0":
                which = m -> key.isEmpty() || m.name.contains(key) || m.mobile.contains(key);
                break;
            case "1":
                which = m -> lessonsLeft(m, null, now) == 0;
                break;
            case "2":
                which = m -> {
                    Integer d = cardDays(m, now);
                    return d != null && d >= 0 && d <= 30;
                };
                break;
            default:
                throw new Fail("不支持的会员类型");
        }
        List<Member> rows = all(db.members, m -> m.storeId.equals(st.id) && which.test(m));
        if ("2".equals(type)) rows.sort(Comparator.comparing(m -> cardDays(m, now)));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Member m : page(rows, p, 15)) {
            Map<String, Object> r = memberRow(m, null, now);
            r.put("surplusdays", String.valueOf(surplusDays(m, now)));
            r.put("coachtype", coach != null && belongsTo(m, coach.id) ? 1 : 0);
            r.put("STATUS", m.memberstatus);
            data.add(r);
        }
        Map<String, Object> r = ok("获取成功", "data", data);
        r.put("total", rows.size());
        return r;
    }

    // ------------------------------------------------------------------ 3.8 member detail

    Map<String, Object> memberDetail(Params p) {
        Store st = p.str("store").isEmpty() ? null : needStore(p, "store");
        Member m = needMember(p, "member", st);
        if (!p.str("coach").isEmpty()) needEmployee(p, "coach", null);
        LocalDateTime now = now();
        Map<String, Object> r = ok("获取成功");
        r.put("memberId", m.id);
        r.put("membername", m.name);
        r.put("pic", m.pic);
        r.put("sex", m.sex);
        r.put("membervitality", m.membervitality);
        r.put("dailyvalue", m.dailyvalue);
        r.put("memberscore", m.memberscore);
        r.put("memberstatus", m.memberstatus);
        r.put("mobile", m.mobile);
        r.put("facepic", m.facepic == null ? "" : m.facepic);
        r.put("memberType", m.memberType);
        r.put("experienceStatus", m.experienceStatus);
        List<BodyTest> tests = testsOf(m);
        if (!tests.isEmpty()) {
            BodyTest last = tests.get(0);
            BodyTest prev = tests.size() > 1 ? tests.get(1) : null;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("weight", last.weight);
            s.put("pbf", last.pbf);
            s.put("ffm", last.ffm);
            s.put("weightNum", prev == null ? "" : num(last.weight - prev.weight));
            s.put("pbfNum", prev == null ? "" : num(last.pbf - prev.pbf));
            s.put("ffmNum", prev == null ? "" : num(last.ffm - prev.ffm));
            s.put("regdate", day(last.atAt));
            r.put("syntest", s);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("surplusdays", surplusDays(m, now));
        order.put("surplus", lessonsLeft(m, null, now));
        r.put("order", order);
        return r;
    }

    private List<BodyTest> testsOf(Member m) {
        List<BodyTest> tests = all(db.bodyTests, t -> t.memberId.equals(m.id));
        tests.sort(Comparator.comparing((BodyTest t) -> t.atAt).reversed());
        return tests;
    }

    // ------------------------------------------------------------------ 3.12 body tests

    Map<String, Object> bodyTests(Params p) {
        Member m = needMember(p, "member", null);
        List<Map<String, Object>> data = new ArrayList<>();
        for (BodyTest t : page(testsOf(m), p, 50)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("testid", t.testid);
            r.put("date", minute(t.atAt));
            r.put("weight", t.weight);
            r.put("gslm", t.gslm);
            r.put("pbf", t.pbf);
            r.put("bmi", t.bmi);
            r.put("ffm", t.ffm);
            r.put("type", t.type);
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    // ------------------------------------------------------------------ 3.13 face photo

    Map<String, Object> updateFace(Params p) {
        Member m = needMember(p, "member", p.str("store").isEmpty() ? null : needStore(p, "store"));
        if (p.files.isEmpty()) throw new Fail("请上传人脸照片");
        byte[] bytes = p.files.values().iterator().next();
        if (bytes.length == 0) throw new Fail("照片为空，请重新拍摄");
        String name = "face_" + m.id + "_" + nextId("") + ".jpg";
        // The photo is held only in this stub's memory under a generated name and is served back
        // by its own /upload path, so the link in facepic stops working once the server restarts.
        uploads.put(name, bytes);
        m.facepic = baseUrl + "/upload/" + name;
        return ok("人脸照片已更新", "data", m.facepic);
    }

    // ------------------------------------------------------------------ 3.11 member track

    Map<String, Object> memberOrders(Params p) {
        Store st = p.str("store").isEmpty() ? null : needStore(p, "store");
        Member m = needMember(p, "member", st);
        String type = p.str("type");
        LocalDateTime now = now();
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!"1".equals(type)) {
            for (Card c : all(db.cards, c -> c.memberId.equals(m.id))) {
                CardProduct cp = cardProduct(c.productId);
                Order o = c.orderId == null ? null : find(db.orders, x -> x.id.equals(c.orderId));
                LocalDateTime t = o != null && o.paidAt != null ? o.paidAt : c.activateAt;
                Map<String, Object> r = trackRow(0, t, cp.productName, "");
                r.put("activatedate", minute(c.activateAt));
                r.put("expirydate", minute(c.expireAt));
                r.put("isExpiry", c.expireAt.isAfter(now) ? "0" : "1");
                r.put("memberShipType", cp.memberShipType);
                rows.add(r);
            }
        }
        if (!"0".equals(type)) {
            for (Package k : packagesOf(m, null)) {
                Map<String, Object> r = trackRow(1, k.regdateAt, k.productName, k.pic);
                r.put("activatedate", minute(k.regdateAt));
                r.put("expirydate", minute(k.expireAt));
                r.put("buynum", String.valueOf(k.buynum));
                r.put("surplusnum", String.valueOf(k.surplusnum));
                r.put("productType", k.productType);
                r.put("coachName", employee(k.coachId).chnname);
                rows.add(r);
            }
        }
        for (Order o : all(db.orders, o -> o.memberId.equals(m.id) && "pushed".equals(o.status))) {
            int t = o.type == 0 ? 0 : 1;
            if (!type.isEmpty() && !type.equals(String.valueOf(t))) continue;
            Map<String, Object> r = trackRow(t, o.createdAt, o.productName + "（待支付）", "");
            r.put("activatedate", minute(o.createdAt));
            if (t == 0) {
                CardProduct cp = cardProduct(o.productId);
                r.put("expirydate", minute(o.createdAt.plusDays(cp.days)));
                r.put("isExpiry", "0");
                r.put("memberShipType", cp.memberShipType);
            } else {
                r.put("expirydate", minute(o.createdAt.plusDays(365)));
                r.put("buynum", String.valueOf(o.quantity));
                r.put("surplusnum", String.valueOf(o.quantity));
                r.put("productType", o.type == 1 ? "0" : "2");
            }
            r.put("orderId", o.id);
            r.put("payStatus", "0");
            rows.add(r);
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("regdate")));
        Collections.reverse(rows);   // newest first; among equal times the latest added first
        return ok("获取成功", "data", page(rows, p, 15));
    }

    private static Map<String, Object> trackRow(int type, LocalDateTime at, String name, String pic) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("regdate", minute(at));
        r.put("productName", name);
        r.put("pic", pic);
        r.put("isExpiry", "0");
        r.put("surplusnum", "0");
        r.put("buynum", "0");
        r.put("payStatus", "1");
        return r;
    }

    // ------------------------------------------------------------------ 3.9 / 3.10 push

    private CardProduct cardProduct(String id) {
        return find(db.cardProducts, c -> c.productId.equals(id));
    }

    Map<String, Object> coachPrice(Params p) {
        Employee e = needEmployee(p, "coach", null);
        Map<String, Object> r = ok("获取成功");
        r.put("coachprice", e.coachprice);
        r.put("coachId", e.id);
        return r;
    }

    Map<String, Object> membershipTypes(Params p) {
        Store st = needStore(p, "store");
        List<Map<String, Object>> data = new ArrayList<>();
        for (CardProduct c : page(all(db.cardProducts, c -> c.storeId.equals(st.id)), p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("productId", c.productId);
            r.put("productName", c.productName);
            r.put("vilidity", c.vilidity);
            r.put("memberleave", c.memberleave);
            r.put("price", c.price);
            r.put("memberShipType", c.memberShipType);
            r.put("days", c.days);
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    Map<String, Object> courseProducts(Params p) {
        Store st = needStore(p, "store");
        List<Map<String, Object>> data = new ArrayList<>();
        for (CourseProduct c : all(db.courseProducts, c -> c.storeId.equals(st.id))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("appstyleId", c.appstyleId);
            r.put("productId", c.appstyleId);
            r.put("product_name", c.product_name);
            r.put("product_price", c.product_price);
            r.put("period", c.period);
            r.put("courseLabel", c.courseLabel);
            r.put("coverPic", c.pic);
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    /** The store's coaches, a page at a time, as the trial-lesson coach chooser lists them. */
    Map<String, Object> storeCoaches(Params p) {
        Store st = needStore(p, "store");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Employee e : page(all(db.employees, e -> e.storeId.equals(st.id) && e.active && !"0".equals(e.post)), p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("appstyleId", e.id);
            r.put("product_name", e.chnname);
            r.put("coverPic", e.pic);
            list.add(r);
        }
        Map<String, Object> r = ok("获取成功", "list", list);
        r.put("data", list);
        return r;
    }

    /** Pushes an order to the member; it stays unpaid (the member pays elsewhere). */
    Map<String, Object> pushOrder(Params p) {
        Store st = needStore(p, "store");
        Employee coach = needEmployee(p, "coach", st);
        Member m = needMember(p, "member", st);
        String type = p.need("type");
        int quantity = p.integer("quantity", 0);
        double receivable = p.decimal("receivable");
        double original = p.decimal("rreceivable");
        if (quantity < 1) throw new Fail("购买数量不正确");
        if (receivable <= 0 || original <= 0) throw new Fail("价格不正确");
        if (receivable > original + 0.005) throw new Fail("成交价不能高于原价");
        LocalDateTime now = now();
        Order o = new Order();
        switch (type) {
            case "0": {
                CardProduct c = cardProduct(p.need("productId"));
                if (c == null || !c.storeId.equals(st.id)) throw new Fail("会员卡不存在");
                checkPrice(Double.parseDouble(c.price) * quantity, original);
                o.productId = c.productId;
                o.productName = c.productName;
                break;
            }
            case "1":
            case "2": {
                if (m.memberType == 0) throw new Fail("该会员暂不能购买私教课");
                if (surplusDays(m, now) <= 0) throw new Fail("该会员没有有效会籍，请先推送会籍");
                double unit;
                if ("1".equals(type)) {
                    unit = Double.parseDouble(coach.coachprice);
                    o.productName = "综合私教";
                } else {
                    CourseProduct c = find(db.courseProducts, x -> x.appstyleId.equals(p.need("productId")));
                    if (c == null || !c.storeId.equals(st.id)) throw new Fail("私教课程不存在");
                    unit = Double.parseDouble(c.product_price);
                    o.productId = c.appstyleId;
                    o.productName = c.product_name;
                }
                checkPrice(unit * quantity, original);
                break;
            }
            default:
                throw new Fail("不支持的订单类型");
        }
        o.id = nextId("O");
        o.coachId = coach.id;
        o.memberId = m.id;
        o.storeId = st.id;
        o.type = Integer.parseInt(type);
        o.quantity = quantity;
        o.receivable = round2(receivable);
        o.rreceivable = round2(original);
        o.discount = p.str("discount").isEmpty() ? round2(receivable / original) : p.decimal("discount");
        o.memo = p.str("memo");
        // No route of this stub ever turns a pushed order into a paid one. A pushed order
        // therefore never reaches the performance figures or the rankings, which count only paid
        // orders, and it shows as waiting for payment for as long as the server runs.
        o.status = "pushed";
        o.createdAt = now;
        db.orders.add(o);
        return ok("推送成功，等待会员支付", "data", o.id);
    }

    private static void checkPrice(double expected, double sent) {
        if (Math.abs(expected - sent) > 0.01) throw new Fail("商品价格已变动，请重新选择");
    }

    /** A trial lesson (1 lesson, productType "1") with the chosen coach. */
    Map<String, Object> pushTrial(Params p) {
        Store st = needStore(p, "store");
        Employee coach = needEmployee(p, "coach", st);
        if ("0".equals(coach.post)) throw new Fail("请选择一位私教");
        Member m = needMember(p, "member", st);
        if (db.packages.stream().anyMatch(k -> k.memberId.equals(m.id) && "1".equals(k.productType))) {
            throw new Fail("该会员已推送过私教体验课");
        }
        LocalDateTime now = now();
        Package k = new Package();
        k.id = nextId("P");
        k.memberId = m.id;
        k.coachId = coach.id;
        k.productType = "1";
        k.productName = "私教体验课";
        k.buynum = 1;
        k.surplusnum = 1;
        k.unitPrice = 0;
        k.regdateAt = now;
        k.expireAt = now.plusDays(30);
        db.packages.add(k);
        m.experienceStatus = "1";
        return ok("已为会员推送私教体验课（教练：" + coach.chnname + "）");
    }

    // ------------------------------------------------------------------ 3.16 training calendar

    private List<Expend> classesOf(Employee coach, LocalDate from, LocalDate to) {
        return all(db.expends, x -> x.coachId.equals(coach.id)
                && ("confirmed".equals(x.state) || "cleaned".equals(x.state))
                && !x.startAt.toLocalDate().isBefore(from) && !x.startAt.toLocalDate().isAfter(to));
    }

    Map<String, Object> calendar(Params p) {
        Employee coach = needEmployee(p, "coach", null);
        LocalDate today = now().toLocalDate();
        LocalDate from = Model.parseDate(p.str("starttime"));
        LocalDate to = Model.parseDate(p.str("endtime"));
        if (from == null) from = today.minusMonths(1).withDayOfMonth(1);
        if (to == null) to = today.plusMonths(2).withDayOfMonth(1).minusDays(1);
        Map<LocalDate, Integer> perDay = new java.util.TreeMap<>();
        for (Expend x : classesOf(coach, from, to)) perDay.merge(x.startAt.toLocalDate(), 1, Integer::sum);
        List<Map<String, Object>> data = new ArrayList<>();
        perDay.forEach((d, n) -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("starttime", Model.DAY.format(d));
            r.put("time", String.valueOf(n));
            data.add(r);
        });
        return ok("获取成功", "data", data);
    }

    Map<String, Object> dayClasses(Params p) {
        Employee coach = needEmployee(p, "coach", null);
        LocalDateTime now = now();
        LocalDate d = p.str("datetime").isEmpty() ? now.toLocalDate() : Model.parseDate(p.str("datetime"));
        if (d == null) throw new Fail("日期格式不正确");
        List<Expend> rows = classesOf(coach, d, d);
        rows.sort(Comparator.comparing((Expend x) -> x.startAt).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Expend x : page(rows, p, 100)) {
            Member m = member(x.memberId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("expendId", x.id);
            r.put("memberId", m.id);
            r.put("chnname", m.name);
            r.put("pic", m.pic);
            r.put("productname", courseName(x));
            r.put("coachtype", courseName(x));
            r.put("starttime", minute(x.startAt));
            r.put("endtime", minute(x.endAt));
            r.put("expendstatus", "cleaned".equals(x.state) ? "3" : String.valueOf(x.onType(now) + 1));
            r.put("time", x.startAt.toLocalTime() + "-" + x.endAt.toLocalTime());
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    // ------------------------------------------------------------------ 3.3 / 3.4 / 3.5 performance

    private List<Order> paidOrders(LocalDateTime from, LocalDateTime to) {
        return all(db.orders, o -> "paid".equals(o.status) && !o.paidAt.isBefore(from) && o.paidAt.isBefore(to));
    }

    private List<Expend> cleanedClasses(LocalDateTime from, LocalDateTime to) {
        return all(db.expends, x -> "cleaned".equals(x.state) && !x.cleanedAt.isBefore(from) && x.cleanedAt.isBefore(to));
    }

    private static LocalDateTime[] thisMonth() {
        LocalDateTime first = now().toLocalDate().withDayOfMonth(1).atStartOfDay();
        return new LocalDateTime[]{first, first.plusMonths(1)};
    }

    /** [startTime 00:00, the day after endTime 00:00); by default the month so far. */
    private static LocalDateTime[] window(Params p) {
        LocalDate today = now().toLocalDate();
        LocalDate from = p.str("startTime").isEmpty() ? today.withDayOfMonth(1) : Model.parseDate(p.str("startTime"));
        LocalDate to = p.str("endTime").isEmpty() ? today : Model.parseDate(p.str("endTime"));
        if (from == null || to == null) throw new Fail("日期格式不正确");
        if (from.isAfter(to)) throw new Fail("开始日期不能晚于结束日期");
        return new LocalDateTime[]{from.atStartOfDay(), to.plusDays(1).atStartOfDay()};
    }

    private Map<String, Object> figures(Employee e, LocalDateTime[] w) {
        List<Order> orders = all(paidOrders(w[0], w[1]), o -> o.coachId.equals(e.id));
        List<Expend> cleaned = all(cleanedClasses(w[0], w[1]), x -> x.coachId.equals(e.id));
        int sellCount = orders.stream().filter(o -> o.type != 0).mapToInt(o -> o.quantity).sum();
        double sellPrice = orders.stream().filter(o -> o.type != 0).mapToDouble(o -> o.receivable).sum();
        double memberPrice = orders.stream().filter(o -> o.type == 0).mapToDouble(o -> o.receivable).sum();
        int cleanCount = cleaned.stream().mapToInt(x -> x.count).sum();
        double cleanPrice = cleaned.stream().mapToDouble(x -> x.count * unitPrice(x)).sum();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("deptName", storeOf(e).name);
        d.put("cleanCount", String.valueOf(cleanCount));
        d.put("sellCount", String.valueOf(sellCount));
        d.put("totalPrice", round2(sellPrice + cleanPrice + memberPrice));
        d.put("sellPrice", round2(sellPrice));
        d.put("cleanPrice", round2(cleanPrice));
        d.put("memberPrice", round2(memberPrice));
        return d;
    }

    /** Mine: this month's figures and ranks. */
    Map<String, Object> mine(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        LocalDateTime[] w = thisMonth();
        Map<String, Object> d = figures(e, w);
        d.put("sellRank", rankText(rank(coachCounts(w, true)).get(e.id)));
        d.put("cleanRank", rankText(rank(coachCounts(w, false)).get(e.id)));
        d.put("chnname", e.chnname);
        d.put("pic", e.pic);
        return ok("获取成功", "data", d);
    }

    Map<String, Object> performance(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        return ok("获取成功", "data", figures(e, window(p)));
    }

    Map<String, Object> membershipSales(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        LocalDateTime[] w = window(p);
        List<Order> orders = all(paidOrders(w[0], w[1]), o -> o.coachId.equals(e.id) && o.type == 0);
        orders.sort(Comparator.comparing((Order o) -> o.paidAt).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Order o : page(orders, p, 15)) {
            CardProduct c = cardProduct(o.productId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("regdate", minute(o.paidAt));
            r.put("CHNName", member(o.memberId).name);
            r.put("mstname", o.productName);
            r.put("days", c == null ? 0 : c.days * o.quantity);
            r.put("received", round2(o.receivable));
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    Map<String, Object> lessonSales(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        LocalDateTime[] w = window(p);
        List<Order> orders = all(paidOrders(w[0], w[1]), o -> o.coachId.equals(e.id) && o.type != 0);
        orders.sort(Comparator.comparing((Order o) -> o.paidAt).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Order o : page(orders, p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("regdate", minute(o.paidAt));
            r.put("CHNName", member(o.memberId).name);
            r.put("coachtype", o.productName);
            r.put("buynum", o.quantity);
            r.put("received", round2(o.receivable));
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    Map<String, Object> cleanSales(Params p) {
        Employee e = needEmployeeIn(p, "empId", "depId");
        LocalDateTime[] w = window(p);
        List<Expend> rows = all(cleanedClasses(w[0], w[1]), x -> x.coachId.equals(e.id));
        rows.sort(Comparator.comparing((Expend x) -> x.cleanedAt).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Expend x : page(rows, p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("regdate", minute(x.cleanedAt));
            r.put("member", member(x.memberId).name);
            r.put("coachtype", courseName(x));
            r.put("times", x.count);
            r.put("countPrice", round2(x.count * unitPrice(x)));
            data.add(r);
        }
        return ok("获取成功", "data", data);
    }

    /** Lessons sold (paid course orders) or cleaned in the window, per active employee. */
    private Map<String, Integer> coachCounts(LocalDateTime[] w, boolean sold) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Employee e : db.employees) if (e.active) counts.put(e.id, 0);
        if (sold) {
            for (Order o : paidOrders(w[0], w[1])) if (o.type != 0) counts.computeIfPresent(o.coachId, (k, v) -> v + o.quantity);
        } else {
            for (Expend x : cleanedClasses(w[0], w[1])) counts.computeIfPresent(x.coachId, (k, v) -> v + x.count);
        }
        return counts;
    }

    private Map<String, Integer> storeCounts(LocalDateTime[] w, boolean sold) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store s : db.stores) counts.put(s.id, 0);
        if (sold) {
            for (Order o : paidOrders(w[0], w[1])) if (o.type != 0) counts.computeIfPresent(o.storeId, (k, v) -> v + o.quantity);
        } else {
            for (Expend x : cleanedClasses(w[0], w[1])) counts.computeIfPresent(x.storeId, (k, v) -> v + x.count);
        }
        return counts;
    }

    /** Competition ranks (1, 2, 2, 4), highest count first, ties in id order; iteration order = rank order. */
    private static LinkedHashMap<String, Integer> rank(Map<String, Integer> counts) {
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort(Comparator.comparing((String id) -> -counts.get(id)).thenComparing(id -> id));
        LinkedHashMap<String, Integer> ranks = new LinkedHashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            boolean tie = i > 0 && counts.get(ids.get(i)).equals(counts.get(ids.get(i - 1)));
            ranks.put(ids.get(i), tie ? ranks.get(ids.get(i - 1)) : i + 1);
        }
        return ranks;
    }

    private static String rankText(Integer r) {
        if (r == null) return "";
        return r > 30 ? "30+" : String.valueOf(r);
    }

    Map<String, Object> coachRanking(Params p, boolean bySales) {
        Store st = needStore(p, "depId");
        Employee me = needEmployee(p, "empId", st);
        LocalDateTime[] w = thisMonth();
        Map<String, Integer> sold = coachCounts(w, true);
        Map<String, Integer> cleaned = coachCounts(w, false);
        LinkedHashMap<String, Integer> sellRanks = rank(sold);
        LinkedHashMap<String, Integer> cleanRanks = rank(cleaned);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sellCount", sold.get(me.id));
        d.put("sellRank", rankText(sellRanks.get(me.id)));
        d.put("cleanRank", rankText(cleanRanks.get(me.id)));
        d.put("times", cleaned.get(me.id));
        d.put("deptName", st.name);
        d.put("depName", st.name);
        d.put("chnName", me.chnname);
        d.put("pic", me.pic);
        List<Map<String, Object>> list = new ArrayList<>();
        (bySales ? sellRanks : cleanRanks).forEach((id, r) -> {
            Employee e = employee(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", rankText(r));
            row.put("chnName", e.chnname);
            row.put("deptName", storeOf(e).name);
            row.put("depName", storeOf(e).name);
            row.put("pic", e.pic);
            row.put("coachId", e.id);
            row.put("depId", e.storeId);
            row.put("sellCount", String.valueOf(sold.get(id)));
            row.put("times", String.valueOf(cleaned.get(id)));
            list.add(row);
        });
        Map<String, Object> r = ok("获取成功", "data", d);
        r.put("list", list);
        return r;
    }

    Map<String, Object> storeRanking(Params p, boolean bySales) {
        Store st = needStore(p, "depId");
        LocalDateTime[] w = thisMonth();
        Map<String, Integer> sold = storeCounts(w, true);
        Map<String, Integer> cleaned = storeCounts(w, false);
        LinkedHashMap<String, Integer> sellRanks = rank(sold);
        LinkedHashMap<String, Integer> cleanRanks = rank(cleaned);
        List<Map<String, Object>> list = new ArrayList<>();
        (bySales ? sellRanks : cleanRanks).forEach((id, r) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", rankText(r));
            row.put("depId", id);
            row.put("depName", store(id).name);
            row.put("sellCount", String.valueOf(sold.get(id)));
            row.put("cleanCount", String.valueOf(cleaned.get(id)));
            list.add(row);
        });
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sellCount", String.valueOf(sold.get(st.id)));
        d.put("sellRank", rankText(sellRanks.get(st.id)));
        d.put("cleanCount", String.valueOf(cleaned.get(st.id)));
        d.put("cleanRank", rankText(cleanRanks.get(st.id)));
        d.put("depName", st.name);
        Map<String, Object> r = ok("获取成功", "data", d);
        r.put("list", list);
        return r;
    }
}
