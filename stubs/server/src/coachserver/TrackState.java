/*
 * Coach server: a stand-in for the gym chain's backend, which cannot be had.
 * The paths of the member home of the app's older version: a member's sport records and overview,
 * follow-up records and labels, member tiers and the layered member lists. All are computed from
 * the state: store arrivals (the seed's visits, spread over their months, and each member's last
 * visit), device workouts, cleaned private classes, follow-ups and labels.
 * Tiers by arrivals in a month: 0 沉睡, 1-3 小白, 4-7 资深, 8-11 重度, 12+ 超重度. A member counts in
 * a month while a card of theirs is valid (now for this month, at its end for a past month).
 * Sport levels by sessions in the month: 0-2 low ("0"), 3-5 medium ("1"), 6+ high ("2").
 */
package coachserver;

import coachserver.Model.Card;
import coachserver.Model.Employee;
import coachserver.Model.Expend;
import coachserver.Model.FollowUp;
import coachserver.Model.Label;
import coachserver.Model.Member;
import coachserver.Model.Seed;
import coachserver.Model.Store;
import coachserver.Model.Visits;
import coachserver.Model.Workout;
import coachserver.Params.Fail;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static coachserver.Model.at;
import static coachserver.Model.minute;
import static coachserver.Model.now;
import static coachserver.Model.num;
import static coachserver.State.ok;

final class TrackState {
    private static final String[] TIERS = {"沉睡会员", "小白会员", "资深会员", "重度会员", "超重度会员"};
    private static final String[] TIER_KEYS = {"sleepMember", "noviceMember", "seniorMember", "heavyMember", "superHeavyMember"};
    private static final int[] NOT_ARRIVED_DAYS = {7, 14, 30};

    private final State s;
    private final Seed db;
    /** The arrivals the seed's visits give, per member; the last visit is added when asked. */
    private final Map<String, List<LocalDateTime>> visits = new HashMap<>();

    TrackState(State state) {
        s = state;
        db = state.db;
        LocalDateTime now = now();
        for (Workout w : db.workouts) w.atAt = at(w.at, now);
        for (FollowUp f : db.followUps) f.atAt = at(f.at, now);
        LocalDateTime first = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        LocalDateTime latest = now.minusHours(2).isBefore(first) ? first : now.minusHours(2);
        for (Visits v : db.visits) {
            List<LocalDateTime> list = visits.computeIfAbsent(v.memberId, k -> new ArrayList<>());
            for (int k = 0; k < v.perMonth.length; k++) {
                LocalDateTime from = first.minusMonths(k);
                long span = ChronoUnit.SECONDS.between(from, k == 0 ? latest : from.plusMonths(1));
                int n = v.perMonth[k];
                for (int i = 0; i < n; i++) list.add(from.plusSeconds((long) (span * (i + 0.5) / n)));
            }
        }
    }

    // ------------------------------------------------------------------ arrivals, tiers, levels

    private List<LocalDateTime> arrivals(Member m) {
        List<LocalDateTime> list = new ArrayList<>(visits.getOrDefault(m.id, new ArrayList<>()));
        if (m.lastVisitAt != null) list.add(m.lastVisitAt);
        return list;
    }

    private long arrivalsIn(Member m, LocalDateTime from, LocalDateTime to) {
        return arrivals(m).stream().filter(t -> !t.isBefore(from) && t.isBefore(to)).count();
    }

    private LocalDateTime lastArrival(Member m) {
        return arrivals(m).stream().max(Comparator.naturalOrder()).orElse(null);
    }

    private static int tier(long arrivals) {
        return arrivals == 0 ? 0 : arrivals <= 3 ? 1 : arrivals <= 7 ? 2 : arrivals <= 11 ? 3 : 4;
    }

    private static int level(long sessions) {
        return sessions <= 2 ? 0 : sessions <= 5 ? 1 : 2;
    }

    /** [start, end) of a month, and the moment its valid members are taken at. */
    private static LocalDateTime[] month(LocalDate first, LocalDateTime now) {
        LocalDateTime from = first.atStartOfDay();
        LocalDateTime to = from.plusMonths(1);
        return new LocalDateTime[]{from, to, to.isAfter(now) ? now : to.minusMinutes(1)};
    }

    private LocalDateTime[] month(Params p, LocalDateTime now) {
        int year = p.integer("year", 0);
        int month = p.integer("month", 0);
        if (year < 2000 || month < 1 || month > 12) throw new Fail("日期格式不正确");
        return month(LocalDate.of(year, month, 1), now);
    }

    private boolean validAt(Member m, LocalDateTime t) {
        return db.cards.stream().anyMatch((Card c) -> c.memberId.equals(m.id) && c.activateAt != null && !c.activateAt.isAfter(t) && c.expireAt.isAfter(t));
    }

    /** The coach's members (signed by the coach or with lessons with the coach) valid at t. */
    private List<Member> validMembers(Employee coach, LocalDateTime t) {
        return db.members.stream().filter(m -> m.storeId.equals(coach.storeId) && s.belongsTo(m, coach.id) && validAt(m, t))
                .collect(Collectors.toList());
    }

    private Employee needCoach(Params p) {
        Employee coach = s.needEmployeeIn(p, "coach", "store");
        if ("0".equals(coach.post)) throw new Fail("暂无权限查看会员分层数据");
        return coach;
    }

    private List<Workout> workouts(Member m, String kind, LocalDateTime from, LocalDateTime to) {
        return db.workouts.stream().filter(w -> w.memberId.equals(m.id) && w.kind.equals(kind)
                        && !w.atAt.isBefore(from) && w.atAt.isBefore(to))
                .sorted(Comparator.comparing((Workout w) -> w.atAt).reversed()).collect(Collectors.toList());
    }

    private List<Expend> privateClasses(Member m, LocalDateTime from, LocalDateTime to) {
        return db.expends.stream().filter(x -> x.memberId.equals(m.id) && "cleaned".equals(x.state)
                        && !x.startAt.isBefore(from) && x.startAt.isBefore(to))
                .sorted(Comparator.comparing((Expend x) -> x.startAt).reversed()).collect(Collectors.toList());
    }

    /** The value that occurs most often ("" for none; the earlier one on a tie). */
    private static <T> String mostCommon(List<T> rows, Function<T, String> key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (T t : rows) counts.merge(key.apply(t), 1, Integer::sum);
        String best = "";
        int most = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() > most) {
                best = e.getKey();
                most = e.getValue();
            }
        }
        return best;
    }

    private static String slot(Expend x) {
        int h = x.startAt.getHour();
        return String.format("%02d:00-%02d:00", h, (h + 1) % 24);
    }

    private static String percent(long part, long whole) {
        return (whole == 0 ? 0 : Math.round(100.0 * part / whole)) + "%";
    }

    // ------------------------------------------------------------------ sport records

    private Member needMember(Params p) {
        Store st = p.str("store").isEmpty() ? null : s.needStore(p, "store");
        return s.needMember(p, "member", st);
    }

    /** This month's figures per category, the store arrivals of this week and month. */
    Map<String, Object> sportsOverview(Params p) {
        Member m = needMember(p);
        LocalDateTime now = now();
        LocalDateTime first = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        LocalDateTime monday = now.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay();
        LocalDateTime end = now.plusSeconds(1);
        List<Workout> aerobic = workouts(m, "aerobic", first, end);
        List<Workout> anaerobic = workouts(m, "anaerobic", first, end);
        List<Workout> group = workouts(m, "group", first, end);
        List<Expend> classes = privateClasses(m, first, end);
        int aerobicMin = aerobic.stream().mapToInt(w -> w.seconds).sum() / 60;
        int anaerobicMin = anaerobic.stream().mapToInt(w -> w.seconds).sum() / 60;
        int groupMin = group.stream().mapToInt(w -> w.seconds).sum() / 60;
        int coachMin = classes.stream().mapToInt(x -> x.minutes).sum();
        int all = aerobicMin + anaerobicMin + groupMin + coachMin;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("weekArrivedCount", String.valueOf(arrivalsIn(m, monday, end)));
        d.put("monthArrivedCount", String.valueOf(arrivalsIn(m, first, end)));
        d.put("allSportsTime", String.valueOf(all));
        d.put("aerobicScale", num(all == 0 ? 0 : (double) aerobicMin / all));
        d.put("anaerobicScale", num(all == 0 ? 0 : (double) anaerobicMin / all));
        d.put("curriculumScale", num(all == 0 ? 0 : (double) groupMin / all));
        d.put("coachScale", num(all == 0 ? 0 : (double) coachMin / all));
        d.put("aerobicData", figures(aerobicMin, aerobic.size(), num(aerobic.stream().mapToDouble(w -> w.distance).sum() / 1000)));
        d.put("anaerobicData", figures(anaerobicMin, anaerobic.size(), num(anaerobic.stream().mapToDouble(w -> w.kg).sum())));
        d.put("coachData", figures(coachMin, classes.size(), mostCommon(classes, TrackState::slot)));
        d.put("curriculumData", figures(groupMin, group.size(), mostCommon(group, w -> w.productName)));
        return ok("获取成功", "data", d);
    }

    private static Map<String, Object> figures(int minutes, int count, String value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("sportsTime", String.valueOf(minutes));
        r.put("sportsCount", String.valueOf(count));
        r.put("sportsValue", value);
        return r;
    }

    Map<String, Object> aerobicList(Params p) {
        Member m = needMember(p);
        LocalDateTime[] w = month(p, now());
        List<Workout> rows = workouts(m, "aerobic", w[0], w[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Workout x : State.page(rows, p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("date", minute(x.atAt));
            r.put("distance", num(x.distance));
            r.put("durationSec", String.valueOf(x.seconds));
            r.put("calorie", x.calorie);
            r.put("averageVelocity", num(x.distance == 0 ? 0 : x.seconds / 60.0 / (x.distance / 1000)));
            r.put("averageSpeed", num(x.seconds == 0 ? 0 : x.distance / 1000 / (x.seconds / 3600.0)));
            list.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("allDistance", num(rows.stream().mapToDouble(x -> x.distance).sum()));
        d.put("allTime", rows.stream().mapToInt(x -> x.seconds).sum());
        d.put("list", list);
        return ok("获取成功", "data", d);
    }

    Map<String, Object> anaerobicList(Params p) {
        Member m = needMember(p);
        LocalDateTime[] w = month(p, now());
        List<Workout> rows = workouts(m, "anaerobic", w[0], w[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Workout x : State.page(rows, p, 15)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("apparatusName", x.apparatus);
            r.put("date", minute(x.atAt));
            r.put("groupTime", String.valueOf(x.groups));
            r.put("countTime", String.valueOf(x.count));
            r.put("kgCount", num(x.kg / 1000));
            r.put("calorie", x.calorie);
            r.put("duration_sec", String.valueOf(x.seconds));
            list.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("allKg", num(rows.stream().mapToDouble(x -> x.kg).sum()));
        d.put("allTime", rows.stream().mapToInt(x -> x.seconds).sum());
        d.put("list", list);
        return ok("获取成功", "data", d);
    }

    Map<String, Object> groupList(Params p) {
        Member m = needMember(p);
        LocalDateTime[] w = month(p, now());
        List<Workout> rows = workouts(m, "group", w[0], w[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Workout x : State.page(rows, p, 15)) {
            list.add(classRow(x.atAt, x.productName, "", x.calorie, x.seconds));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sportsCount", String.valueOf(rows.size()));
        d.put("sportsValue", mostCommon(rows, x -> x.productName));
        d.put("list", list);
        return ok("获取成功", "data", d);
    }

    /** Cleaned private classes; a class burns 8 kcal a minute. */
    Map<String, Object> privateList(Params p) {
        Member m = needMember(p);
        LocalDateTime[] w = month(p, now());
        List<Expend> rows = privateClasses(m, w[0], w[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Expend x : State.page(rows, p, 15)) {
            list.add(classRow(x.startAt, s.courseName(x), s.employee(x.coachId).chnname, String.valueOf(x.minutes * 8), x.minutes * 60));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sportsCount", String.valueOf(rows.size()));
        d.put("sportsValue", mostCommon(rows, TrackState::slot));
        d.put("list", list);
        return ok("获取成功", "data", d);
    }

    private static Map<String, Object> classRow(LocalDateTime at, String name, String coach, String calorie, int seconds) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("regdate", minute(at));
        r.put("productName", name);
        r.put("chnname", coach);
        r.put("calorie", calorie);
        r.put("longTime", seconds);
        r.put("min", seconds);
        return r;
    }

    // ------------------------------------------------------------------ follow-ups

    Map<String, Object> followUps(Params p) {
        Member m = needMember(p);
        List<FollowUp> rows = db.followUps.stream().filter(f -> f.memberId.equals(m.id))
                .sorted(Comparator.comparing((FollowUp f) -> f.atAt).thenComparing(f -> f.id).reversed())
                .collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (FollowUp f : State.page(rows, p, 15)) {
            Employee e = s.employee(f.coachId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recordId", f.id);
            r.put("employeeName", e.chnname);
            r.put("employeePic", e.pic);
            r.put("regdate", minute(f.atAt));
            r.put("recordcontent", f.content);
            r.put("recordlabel", f.labels);
            list.add(r);
        }
        return ok("获取成功", "data", list);
    }

    Map<String, Object> deleteFollowUp(Params p) {
        Employee coach = s.needEmployee(p, "coach", null);
        FollowUp f = State.find(db.followUps, x -> x.id.equals(p.str("recordId")));
        if (f == null) throw new Fail("跟进记录不存在");
        if (!f.coachId.equals(coach.id)) throw new Fail("只能删除自己的跟进记录");
        db.followUps.remove(f);
        return ok("删除成功");
    }

    Map<String, Object> saveFollowUp(Params p) {
        Store st = s.needStore(p, "store");
        Employee coach = s.needEmployee(p, "coach", st);
        Member m = s.needMember(p, "member", st);
        String content = p.str("recordcontent");
        if (content.length() <= 8) throw new Fail("跟进内容需多于8个字");
        FollowUp f = new FollowUp();
        f.id = s.nextId("F");
        f.memberId = m.id;
        f.coachId = coach.id;
        f.labels = p.str("recordlabel");
        f.content = content;
        f.atAt = now();
        db.followUps.add(f);
        return ok("跟进记录已发布");
    }

    private List<Label> labelsOf(Employee coach) {
        return State.all(db.labels, l -> l.storeId.equals(coach.storeId) && (l.coachId.isEmpty() || l.coachId.equals(coach.id)));
    }

    /** The store's labels (type 0), then the coach's own (type 1). */
    Map<String, Object> labels(Params p) {
        Employee coach = s.needEmployeeIn(p, "coach", "store");
        List<Label> rows = labelsOf(coach);
        rows.sort(Comparator.comparing((Label l) -> l.coachId.isEmpty() ? 0 : 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Label l : rows) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("labelId", l.id);
            r.put("labelContent", l.content);
            r.put("labelType", l.coachId.isEmpty() ? 0 : 1);
            list.add(r);
        }
        return ok("获取成功", "data", list);
    }

    /** A custom label of at most 8 characters; a coach sees at most 10 labels. */
    Map<String, Object> addLabel(Params p) {
        Employee coach = s.needEmployee(p, "coach", null);
        String content = p.str("labelContent");
        if (content.isEmpty()) throw new Fail("请输入标签内容");
        if (content.length() > 8) throw new Fail("自定义标签最多8个字");
        List<Label> mine = labelsOf(coach);
        if (mine.stream().anyMatch(l -> l.content.equals(content))) throw new Fail("该标签已存在");
        if (mine.size() >= 10) throw new Fail("标签数量已达上限");
        Label l = new Label();
        l.id = s.nextId("L");
        l.storeId = coach.storeId;
        l.coachId = coach.id;
        l.content = content;
        db.labels.add(l);
        return ok("添加成功");
    }

    Map<String, Object> deleteLabel(Params p) {
        Employee coach = s.needEmployee(p, "coach", null);
        Label l = State.find(db.labels, x -> x.id.equals(p.str("labelId")));
        if (l == null) throw new Fail("标签不存在");
        if (l.coachId.isEmpty()) throw new Fail("非自定义标签不可删除");
        if (!l.coachId.equals(coach.id)) throw new Fail("只能删除自己的自定义标签");
        db.labels.remove(l);
        return ok("删除成功");
    }

    // ------------------------------------------------------------------ member tiers

    /** Tier counts of the coach's valid members for this month and the two before. */
    Map<String, Object> layerHome(Params p) {
        Employee coach = needCoach(p);
        LocalDateTime now = now();
        LocalDate first = now.toLocalDate().withDayOfMonth(1);
        String[] keys = {"nowMap", "lastMap", "beforeLastMap"};
        Map<String, Object> d = new LinkedHashMap<>();
        for (int k = 0; k < keys.length; k++) {
            LocalDate monthFirst = first.minusMonths(k);
            LocalDateTime[] w = month(monthFirst, now);
            List<Member> members = validMembers(coach, w[2]);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("year", monthFirst.getYear());
            r.put("month", monthFirst.getMonthValue());
            r.put("memberCount", members.size());
            for (String key : TIER_KEYS) r.put(key, 0);
            for (Member m : members) r.merge(TIER_KEYS[tier(arrivalsIn(m, w[0], w[1]))], 1, (a, b) -> (Integer) a + (Integer) b);
            d.put(keys[k], r);
        }
        return ok("获取成功", "data", d);
    }

    /** One tier's members of a month, filtered; screenData gives the tier's shares by lessons and card days left. */
    Map<String, Object> layerMembers(Params p) {
        Employee coach = needCoach(p);
        int layer = p.integer("layer", -1);
        if (layer < 0 || layer >= TIERS.length) throw new Fail("不支持的会员分层");
        LocalDateTime now = now();
        LocalDateTime[] w = month(p, now);
        List<Member> tierMembers = State.all(validMembers(coach, w[2]), m -> tier(arrivalsIn(m, w[0], w[1])) == layer);
        Map<String, Object> screen = new LinkedHashMap<>();
        long n = tierMembers.size();
        screen.put("oneCoach", percent(count(tierMembers, m -> between(s.lessonsLeft(m, null, now), 1, 3)), n));
        screen.put("twoCoach", percent(count(tierMembers, m -> between(s.lessonsLeft(m, null, now), 4, 6)), n));
        screen.put("threeCoach", percent(count(tierMembers, m -> between(s.lessonsLeft(m, null, now), 7, 12)), n));
        screen.put("oneCard", percent(count(tierMembers, m -> between(s.surplusDays(m, now), 1, 7)), n));
        screen.put("twoCard", percent(count(tierMembers, m -> between(s.surplusDays(m, now), 8, 30)), n));
        screen.put("threeCard", percent(count(tierMembers, m -> between(s.surplusDays(m, now), 31, 90)), n));
        List<Member> rows = State.all(tierMembers, m -> matches(m, p, w, now));
        rows.sort(Comparator.comparing((Member m) -> lastArrival(m), Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(m -> m.id));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Member m : State.page(rows, p, 15)) {
            Map<String, Object> r = layerRow(m, coach, now);
            r.put("surplusdays", String.valueOf(s.surplusDays(m, now)));
            r.put("surplusdaysStatus", soon(m, now));
            r.put("newMemberTag", isNew(m, now));
            r.put("membertype", m.memberType);
            r.put("coachtype", 1);
            r.put("STATUS", m.memberstatus);
            data.add(r);
        }
        Map<String, Object> r = ok("获取成功", "data", data);
        r.put("screenData", screen);
        r.put("total", rows.size());
        r.put("page", Math.max(1, p.integer("page", 1)));
        return r;
    }

    /** The coach's valid members who came to the store within the last days, with this month's tier. */
    Map<String, Object> myLayerMembers(Params p) {
        Employee coach = s.needEmployeeIn(p, "coach", "store");
        int days = p.integer("days", 30);
        if (days < 1) throw new Fail("参数格式错误：days");
        String key = p.str("searchInfo");
        LocalDateTime now = now();
        LocalDateTime since = now.minusDays(days);
        LocalDateTime first = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        List<Member> rows = State.all(validMembers(coach, now), m -> {
            LocalDateTime last = lastArrival(m);
            return last != null && last.isAfter(since) && (key.isEmpty() || m.name.contains(key) || m.mobile.contains(key));
        });
        rows.sort(Comparator.comparing((Member m) -> lastArrival(m)).reversed().thenComparing(m -> m.id));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Member m : State.page(rows, p, 15)) {
            Map<String, Object> r = layerRow(m, coach, now);
            r.put("surplusdays", s.surplusDays(m, now));
            r.put("sumstatus", 0);
            r.put("st", 0);
            r.put("surplusdaysStatus", String.valueOf(soon(m, now)));
            r.put("newMemberTag", String.valueOf(isNew(m, now)));
            r.put("memberLayerName", TIERS[tier(arrivalsIn(m, first, now.plusSeconds(1)))]);
            data.add(r);
        }
        Map<String, Object> r = ok("获取成功", "data", data);
        r.put("total", rows.size());
        r.put("page", Math.max(1, p.integer("page", 1)));
        return r;
    }

    private Map<String, Object> layerRow(Member m, Employee coach, LocalDateTime now) {
        Map<String, Object> r = s.memberRow(m, null, now);
        r.put("membersex", m.sex == null ? "" : m.sex);
        return r;
    }

    /** 1 while the membership ends within 30 days. */
    private int soon(Member m, LocalDateTime now) {
        Integer d = s.cardDays(m, now);
        return d != null && d >= 0 && d <= 30 ? 1 : 0;
    }

    /** 1 for a member who joined within 30 days. */
    private static int isNew(Member m, LocalDateTime now) {
        return m.joinedAt != null && m.joinedAt.isAfter(now.minusDays(30)) ? 1 : 0;
    }

    private static boolean between(int v, int min, int max) {
        return v >= min && v <= max;
    }

    private static long count(List<Member> members, Predicate<Member> p) {
        return members.stream().filter(p).count();
    }

    /** The list's conditions; one not sent does not filter. */
    private boolean matches(Member m, Params p, LocalDateTime[] w, LocalDateTime now) {
        if (!level(p, "aerobics", workouts(m, "aerobic", w[0], w[1]).size())) return false;
        if (!level(p, "anaerobic", workouts(m, "anaerobic", w[0], w[1]).size())) return false;
        if (!level(p, "coachexpend", privateClasses(m, w[0], w[1]).size())) return false;
        if (!level(p, "groupexpend", workouts(m, "group", w[0], w[1]).size())) return false;
        int lessons = s.lessonsLeft(m, null, now);
        if (lessons < p.integer("coachsurplusMin", Integer.MIN_VALUE) || lessons > p.integer("coachsurplusMax", Integer.MAX_VALUE)) return false;
        int days = s.surplusDays(m, now);
        if (days < p.integer("membershipsurplusMin", Integer.MIN_VALUE) || days > p.integer("membershipsurplusMax", Integer.MAX_VALUE)) return false;
        String notArrived = p.str("notArrivalDays");
        if (!notArrived.isEmpty()) {
            int i = p.integer("notArrivalDays", 0);
            if (i < 0 || i >= NOT_ARRIVED_DAYS.length) throw new Fail("参数格式错误：notArrivalDays");
            LocalDateTime last = lastArrival(m);
            if (last != null && last.isAfter(now.minusDays(NOT_ARRIVED_DAYS[i]))) return false;
        }
        String start = p.str("arrivalStartTime");
        String end = p.str("arrivalEndTime");
        if (!start.isEmpty() || !end.isEmpty()) {
            LocalDate from = start.isEmpty() ? LocalDate.MIN : Model.parseDate(start);
            LocalDate to = end.isEmpty() ? now.toLocalDate() : Model.parseDate(end);
            if (from == null || to == null) throw new Fail("日期格式不正确");
            if (arrivals(m).stream().anyMatch(t -> !t.toLocalDate().isBefore(from) && !t.toLocalDate().isAfter(to))) return false;
        }
        return true;
    }

    private static boolean level(Params p, String key, long sessions) {
        return p.str(key).isEmpty() || String.valueOf(level(sessions)).equals(p.str(key));
    }
}
