/*
 * Coach server: a stand-in for the gym chain's backend, which cannot be had.
 * HTTP plumbing and routing: the JDK's HttpServer on 127.0.0.1, one route per path the coach
 * app calls (AppConfig), form-encoded (or, for the face upload, multipart) POST bodies in, JSON
 * {status, message, ...} out, always HTTP 200 for known paths, 404 for unknown ones. Uploaded
 * images are served back under GET /upload/<name>.
 *
 * Run: java -Dcoach.server.port=8775 -cp <classes>:<gson.jar> coachserver.CoachServer
 * Tests: CoachServer s = CoachServer.start(0); ... s.port(), s.lastCode(mobile), s.stop().
 */
package coachserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoachServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final State state;
    private final Map<String, Function<Params, Map<String, Object>>> routes = new HashMap<>();
    private volatile boolean verbose;

    private CoachServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        State s = state;
        // 3.1 sign-in, 3.2 coach status
        routes.put("/code/sessionValidate", s::sessionValidate);
        routes.put("/employee/getIdentifyingCode", s::identifyingCode);
        routes.put("/employee/login", s::login);
        routes.put("/employee/getCoachStatus", s::coachStatus);
        // 3.3-3.5 mine, performance, rankings
        routes.put("/coachPerformance/getMyDepartmentDetail", s::mine);
        routes.put("/coachPerformance/getMyPerformanceDetail", s::performance);
        routes.put("/coachPerformance/getListByMemberShip", s::membershipSales);
        routes.put("/coachPerformance/getListBySellCoach", s::lessonSales);
        routes.put("/coachPerformance/getListByCleanCoach", s::cleanSales);
        routes.put("/coachPerformance/getRankBySell", p -> s.coachRanking(p, true));
        routes.put("/coachPerformance/getRankByClean", p -> s.coachRanking(p, false));
        routes.put("/departmentDetail/getRankBySell", p -> s.storeRanking(p, true));
        routes.put("/departmentDetail/getRankByClean", p -> s.storeRanking(p, false));
        // 3.6-3.8, 3.11-3.13 members
        routes.put("/membercenter/getMyCoachMember", s::myCoachMembers);
        routes.put("/membercenter/getMyMembership", s::myMembership);
        routes.put("/membercenter/getMyHistoricalMember", s::myHistoricalMembers);
        routes.put("/member/getMemberToStore", s::storeMembers);
        routes.put("/member/getMemberDetail", s::memberDetail);
        routes.put("/member/updMemberPic", s::updateFace);
        routes.put("/member/getMemberOrderList", s::memberOrders);
        routes.put("/synTestInfo/getHistoryByTest", s::bodyTests);
        // 3.9, 3.10 push
        routes.put("/employee/getCoachPrice", s::coachPrice);
        routes.put("/memberPromotion/getMembershipType", s::membershipTypes);
        routes.put("/memberPromotion/getCoachByProductAll", s::courseProducts);
        routes.put("/memberPromotion/getAppByCoachAll", s::storeCoaches);
        routes.put("/memberPromotion/paymemberPromotion", s::pushOrder);
        routes.put("/coachbuy/saveExperienceCoach", s::pushTrial);
        // 3.15 workbench
        routes.put("/coachWorkbench/getListByCoachExpending", s::pendingList);
        routes.put("/coachWorkbench/getListByNoCleanCourse", s::noCleanList);
        routes.put("/coachWorkbench/getListAppraiseCoachExpend", s::appraiseList);
        routes.put("/coachWorkbench/confirmOrderCourse", s::confirm);
        routes.put("/coachWorkbench/cancelCoachexpending", s::cancel);
        routes.put("/coachWorkbench/cleanCourseByExpendId", s::clean);
        routes.put("/coachWorkbench/remindMemberAppraise", s::remind);
        // 3.16 training calendar
        routes.put("/coachexpend/getCoachExpendCalendar", s::calendar);
        routes.put("/coachexpend/getCoachExpendByMember", s::dayClasses);
        // 3.14 messages
        routes.put("/messageCenter/getMessageList", s::messageBox);
        routes.put("/messageCenter/getListByOrderCourse", p -> s.messages(p, 0));
        routes.put("/messageCenter/getListByCourseRemind", p -> s.messages(p, 1));
        routes.put("/messageCenter/getListCourseChange", p -> s.messages(p, 2));
        routes.put("/messageCenter/getListByPayVoucher", p -> s.messages(p, 3));
        routes.put("/messageCenter/getListSystemMessage", p -> s.messages(p, 4));
        // the older member home: sport records, follow-ups, member tiers
        TrackState t = new TrackState(state);
        routes.put("/memberSports/getSportsOverview", t::sportsOverview);
        routes.put("/memberSports/getAerobicList", t::aerobicList);
        routes.put("/memberSports/getAnaerobicList", t::anaerobicList);
        routes.put("/memberSports/getGroupExerciseList", t::groupList);
        routes.put("/memberSports/getPrivateClassList", t::privateList);
        routes.put("/followUp/getRecordList", t::followUps);
        routes.put("/followUp/deleteRecord", t::deleteFollowUp);
        routes.put("/followUp/saveRecord", t::saveFollowUp);
        routes.put("/followUp/getLabelList", t::labels);
        routes.put("/followUp/addLabel", t::addLabel);
        routes.put("/followUp/deleteLabel", t::deleteLabel);
        routes.put("/memberLayer/getLayerHome", t::layerHome);
        routes.put("/memberLayer/getLayerMemberList", t::layerMembers);
        routes.put("/membercenter/getMyLayerMember", t::myLayerMembers);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh state from the seed on 127.0.0.1:port (0 = any free port). */
    public static CoachServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            CoachServer server = new CoachServer(http, State.load());
            server.state.baseUrl = "http://127.0.0.1:" + server.port();
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to that mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCode(mobile);
        }
    }

    public static void main(String[] args) {
        CoachServer server = start(Integer.getInteger("coach.server.port", 8775));
        server.verbose = true;
        System.out.println("Coach server (backend stand-in) listening on http://127.0.0.1:" + server.port()
                + " ; sign-in codes appear below as [SMS] lines");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                serveUpload(ex, path.substring("/upload/".length()));
                return;
            }
            Function<Params, Map<String, Object>> route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Params p = readParams(ex);
            Map<String, Object> reply;
            synchronized (state) {
                try {
                    reply = route.apply(p);
                } catch (Params.Fail f) {
                    reply = failure(1, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = failure(2, "服务器繁忙，请稍后再试");
                }
            }
            if (verbose) System.out.println("[REQ] " + path + " " + p + " -> " + reply.get("status") + " " + reply.get("message"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> failure(int status, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        return r;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] bytes = state.uploads.get(name);
        // For a name that starts with b_, this stub returns the very bytes stored under the name
        // without the prefix, so the compressed copy the path names is not smaller than the
        // original.
        if (bytes == null && name.startsWith("b_")) bytes = state.uploads.get(name.substring(2)); // compressed copy
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query string and body: form-urlencoded, or multipart (fields and files). */
    private static Params readParams(HttpExchange ex) throws IOException {
        Params p = new Params();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), p);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Params p) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.fields.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Params p) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + blank.length);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int from = headerEnd + blank.length;
            byte[] content = Arrays.copyOfRange(body, from, Math.max(from, next - 2)); // drop the CRLF before the delimiter
            Matcher name = PART_NAME.matcher(headers);
            String key = name.find() ? name.group(1) : "file";
            boolean isFile = PART_FILE.matcher(headers).find()
                    || (headers.toLowerCase().contains("content-type:") && !headers.toLowerCase().contains("text/plain"));
            if (isFile) p.files.put(key, content);
            else p.fields.put(key, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
