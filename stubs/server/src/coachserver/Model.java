/*
 * Coach server: a stand-in for the gym chain's backend, which cannot be had.
 * The entities of its in-memory state, as read from data/coach-seed.json, and the time helpers.
 * Seed times are written relative to the moment of loading (see Model.at), so the current month
 * always has bookings, classes and sales to show.
 */
package coachserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class Model {
    private Model() {
    }

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static LocalDateTime now() {
        return LocalDateTime.now(ZONE);
    }

    static String minute(LocalDateTime t) {
        return t == null ? "" : MINUTE.format(t);
    }

    static String day(LocalDateTime t) {
        return t == null ? "" : DAY.format(t);
    }

    /**
     * A seed time, relative to {@code now}:
     * "h+3" / "h-0.5": hours from now (start of the current 5 minutes);
     * "d-3 10:00": that many calendar days from today, at that time;
     * "m-3 10:00": like "d", but kept inside the current month and at least 2 hours before now
     * (for sales and finished classes that must count in this month's figures), in the seed's order.
     */
    static LocalDateTime at(String spec, LocalDateTime now) {
        if (spec == null || spec.isEmpty()) return null;
        String s = spec.trim();
        if (s.startsWith("h")) {
            LocalDateTime base = now.truncatedTo(ChronoUnit.MINUTES).withMinute(now.getMinute() / 5 * 5);
            return base.plusMinutes(Math.round(Double.parseDouble(s.substring(1)) * 60));
        }
        String[] parts = s.substring(1).split(" ");
        LocalTime time = parts.length > 1 ? LocalTime.parse(parts[1]) : LocalTime.of(9, 0);
        LocalDate date = now.toLocalDate().plusDays(Integer.parseInt(parts[0]));
        if (s.startsWith("d")) return LocalDateTime.of(date, time);
        if (!s.startsWith("m")) throw new IllegalArgumentException("bad seed time: " + spec);
        LocalDateTime t = LocalDateTime.of(date, time);
        LocalDateTime first = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        LocalDateTime earliest = now.toLocalDate().minusDays(10).atStartOfDay(); // no seed time goes further back
        LocalDateTime latest = now.truncatedTo(ChronoUnit.MINUTES).minusHours(2);
        if (latest.isBefore(first)) latest = now.truncatedTo(ChronoUnit.MINUTES); // the first hours of a month
        if (!earliest.isBefore(first) && !t.isAfter(latest)) return t;
        // early in a month: the seed's last ten days are squeezed into the month so far, in their order
        long room = ChronoUnit.SECONDS.between(first, latest);
        return first.plusSeconds(ChronoUnit.SECONDS.between(earliest, t) * room / ChronoUnit.SECONDS.between(earliest, now));
    }

    /** "2024-5-1", "2024-05-01" or "2024-05-01 10:00" as a date; null if it is none. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        String[] p = s.trim().split(" ")[0].split("-");
        if (p.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 300.0 as "300", 299.5 as "299.5". */
    static String num(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ------------------------------------------------------------------ entities

    static class Store {
        String id;
        String name;   // brand·city·store
    }

    static class Employee {
        String id;
        String storeId;
        String mobile;
        String chnname;
        String pic = "";
        String post;        // "0" = not a coach (store manager), "1" = coach
        String coachprice;  // price of one 综合私教 lesson
        boolean active = true;
    }

    static class Member {
        String id;
        String storeId;
        String name;
        String mobile;
        String pic = "";
        String facepic = "";
        String sex;
        String memberstatus;      // -1 potential, 0 following, 1 training, 2 lost
        int memberType = 1;       // 0 = may not buy private lessons
        String experienceStatus = "0";
        String consultantId;      // employee who signed the membership
        String membervitality = "0";
        String dailyvalue = "0";
        String memberscore = "0";
        int shopOrder;            // a shop order waits (besides pushed orders)
        String lastVisit;
        String joined;
        transient LocalDateTime lastVisitAt;
        transient LocalDateTime joinedAt;
    }

    static class CardProduct {
        String productId;
        String storeId;
        String productName;
        String vilidity;
        String memberleave;
        String price;
        String memberShipType;    // 1 month, 2 quarter, 3 half year, 4 year, 5 other
        int days;
    }

    static class CourseProduct {
        String appstyleId;
        String storeId;
        String product_name;
        String product_price;     // per lesson
        String period;            // lessons
        String courseLabel;
        String pic = "";
    }

    /** A membership card a member owns. */
    static class Card {
        String id;
        String memberId;
        String productId;
        String orderId;
        String activate;
        String expire;
        transient LocalDateTime activateAt;
        transient LocalDateTime expireAt;
    }

    /** A course package (lessons with one coach) a member owns. */
    static class Package {
        String id;
        String memberId;
        String coachId;
        String productId;
        String productType;       // "0" 综合私教, "1" 私教体验课, "2" 精品私教
        String productName;
        String pic = "";
        int buynum;
        int surplusnum;
        double unitPrice;
        String orderId;
        String regdate;
        String expire;
        transient LocalDateTime regdateAt;
        transient LocalDateTime expireAt;
    }

    static class Order {
        String id;
        String coachId;
        String memberId;
        String storeId;
        int type;                 // 0 card, 1 综合私教, 2 精品私教
        String productId;
        String productName;
        int quantity;
        double receivable;        // deal price
        double rreceivable;       // original price
        double discount;
        String memo = "";
        String status;            // "pushed" (unpaid) or "paid"
        String created;
        String paid;
        transient LocalDateTime createdAt;
        transient LocalDateTime paidAt;
    }

    /** A booked lesson. */
    static class Expend {
        String id;
        String memberId;
        String coachId;
        String storeId;
        String packageId;
        String start;
        int minutes = 60;
        int count = 1;
        String state;             // pending, confirmed, cancelled, cleaned
        boolean appraised;
        String booked;
        transient LocalDateTime startAt;
        transient LocalDateTime endAt;
        transient LocalDateTime bookedAt;
        transient LocalDateTime cleanedAt;

        /** 0 not started, 1 in progress, 2 ended. */
        int onType(LocalDateTime now) {
            if (now.isBefore(startAt)) return 0;
            return now.isBefore(endAt) ? 1 : 2;
        }
    }

    static class Message {
        String id;
        String coachId;           // empty in the seed = every coach of the store
        String storeId;
        int type;                 // 0 reserve, 1 reminder, 2 course change, 3 order, 4 system
        String title = "";
        String content = "";
        String at;
        boolean read;
        String expendId;
        String orderId;
        transient LocalDateTime atAt;
    }

    static class BodyTest {
        String testid;
        String memberId;
        String at;
        int type;                 // 0 inbody, 1 tongfang, 2 manual
        double weight;
        double gslm;
        double pbf;
        double bmi;
        double ffm;
        transient LocalDateTime atAt;
    }

    /** Store arrivals of a member: perMonth[k] arrivals in the month k months back (0 = this month so far). */
    static class Visits {
        String memberId;
        int[] perMonth = new int[0];
    }

    /** A workout recorded by the store's devices: aerobic, anaerobic or a group class. */
    static class Workout {
        String memberId;
        String kind;              // aerobic, anaerobic, group
        String at;
        int seconds;
        String calorie = "0";
        double distance;          // aerobic: metres
        String apparatus = "";    // anaerobic: the machine
        int groups;               // anaerobic: sets
        int count;                // anaerobic: repetitions
        double kg;                // anaerobic: weight moved in all
        String productName = "";  // group: the class
        transient LocalDateTime atAt;
    }

    /** A coach's follow-up note on a member. */
    static class FollowUp {
        String id;
        String memberId;
        String coachId;
        String at;
        String labels = "";       // comma separated
        String content = "";
        transient LocalDateTime atAt;
    }

    /** A follow-up label: the store's own (coachId empty) or a coach's custom one. */
    static class Label {
        String id;
        String storeId;
        String coachId = "";
        String content;
    }

    /** The seed file as a whole. */
    static class Seed {
        List<Store> stores = new ArrayList<>();
        List<Employee> employees = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<CardProduct> cardProducts = new ArrayList<>();
        List<CourseProduct> courseProducts = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Package> packages = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Expend> expends = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<BodyTest> bodyTests = new ArrayList<>();
        List<Visits> visits = new ArrayList<>();
        List<Workout> workouts = new ArrayList<>();
        List<FollowUp> followUps = new ArrayList<>();
        List<Label> labels = new ArrayList<>();
    }
}
