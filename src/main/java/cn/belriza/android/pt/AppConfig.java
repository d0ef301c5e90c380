/*
 * Holds app-wide settings in one shared instance: server base addresses, relative request paths
 * grouped by feature, date constants, and runtime values such as network type, version name, an
 * in-memory log list and a debug flag. GzApp.onCreate creates the instance through init and then
 * fills networkType and versionName. Other code reads the fields through getInstance. The debug
 * flag is read from GzSpUtil once, when the instance is built, so GzSpUtil must be initialised
 * before init runs. Later changes to the stored flag do not reach an instance that already exists.
 */
package cn.belriza.android.pt;

import android.app.Application;

import cn.belriza.android.pt.bean.GzLogcatListBean;
import cn.belriza.android.pt.utils.GzSpUtil;

import java.util.LinkedList;

public class AppConfig {
    /**
     * A date pattern accurate to the minute; HH is the 24-hour hour field, so 1 pm is written as
     * 13.
     */
    public static String dateFormat = "yyyy-MM-dd HH:mm";
    /**
     * The number of milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. It is a boxed Long,
     * not a primitive.
     */
    public static Long oneDayMillis = 86400000L;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private Application application;

    private static AppConfig instance;

    /**
     * Double-checked creation. The lock is taken only while no instance exists, and only the first
     * call builds one. Later calls, even with a different Application, return without changing the
     * stored instance.
     */
    public static void init(Application application) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(application);
                }
            }
        }
    }

    /**
     * Returns null until init has run, so callers must not use it before GzApp.onCreate reaches
     * AppConfig.init.
     */
    public static AppConfig getInstance() {
        return instance;
    }

    public AppConfig(Application application) {
        this.application = application;
    }

    /**
     * An object built here has a null application and is not the shared instance returned by
     * getInstance.
     */
    public AppConfig() {
    }

    //域名url
    public String baseUrl = "http://coach.example:8775";
    public String h5Url = "http://h5.example";
    public String extraUrl = "";


    //登录
    public String loginPath = "/employee/login";
    /**
     * Each path field below is a string that starts with "/" and holds no scheme or host.
     */
    public String identifyCodePath = "/employee/getIdentifyingCode";
    public String sessionValidatePath = "/code/sessionValidate";

    public String myDepartmentDetailPath = "/coachPerformance/getMyDepartmentDetail";
    public String rankBySellPath = "/coachPerformance/getRankBySell";
    public String rankByCleanPath = "/coachPerformance/getRankByClean";
    public String departmentRankBySellPath = "/departmentDetail/getRankBySell";
    public String departmentRankByCleanPath = "/departmentDetail/getRankByClean";
    //我的业绩详情
    public String myPerformanceDetailPath = "/coachPerformance/getMyPerformanceDetail";
    public String listByMemberShipPath = "/coachPerformance/getListByMemberShip";
    public String listBySellCoachPath = "/coachPerformance/getListBySellCoach";
    public String listByCleanCoachPath = "/coachPerformance/getListByCleanCoach";
    public String coachStatusPath = "/employee/getCoachStatus";
    public String emptyPath = "";

    //会员
    //客户中心
    public String myCoachMemberPath = "/membercenter/getMyCoachMember";
    public String myMembershipPath = "/membercenter/getMyMembership";
    public String myHistoricalMemberPath = "/membercenter/getMyHistoricalMember";

    //会员详情
    public String memberToStorePath = "/member/getMemberToStore";
    public String memberDetailPath = "/member/getMemberDetail";
    public String updMemberPicPath = "/member/updMemberPic";
    public String historyByTestPath = "/synTestInfo/getHistoryByTest";

    //会员运动
    public String sportsOverviewPath = "/memberSports/getSportsOverview";
    public String aerobicListPath = "/memberSports/getAerobicList";
    public String anaerobicListPath = "/memberSports/getAnaerobicList";
    public String groupExerciseListPath = "/memberSports/getGroupExerciseList";
    public String privateClassListPath = "/memberSports/getPrivateClassList";

    //跟进记录
    public String followUpRecordListPath = "/followUp/getRecordList";
    public String deleteFollowUpRecordPath = "/followUp/deleteRecord";
    public String saveFollowUpRecordPath = "/followUp/saveRecord";
    public String followUpLabelListPath = "/followUp/getLabelList";
    public String addFollowUpLabelPath = "/followUp/addLabel";
    public String deleteFollowUpLabelPath = "/followUp/deleteLabel";

    //会员分层
    public String memberLayerHomePath = "/memberLayer/getLayerHome";
    public String memberLayerListPath = "/memberLayer/getLayerMemberList";
    public String myLayerMemberPath = "/membercenter/getMyLayerMember";

    //会员购买
    public String membershipTypePath = "/memberPromotion/getMembershipType";
    public String coachByProductAllPath = "/memberPromotion/getCoachByProductAll";
    public String payMemberPromotionPath = "/memberPromotion/paymemberPromotion";
    public String coachPricePath = "/employee/getCoachPrice";
    public String memberOrderListPath = "/member/getMemberOrderList";

    //会员体验课购买
    public String saveExperienceCoachPath = "/coachbuy/saveExperienceCoach";

    public String appByCoachAllPath = "/memberPromotion/getAppByCoachAll";

    //工作台
    public String listByCoachExpendingPath = "/coachWorkbench/getListByCoachExpending";
    public String listByNoCleanCoursePath = "/coachWorkbench/getListByNoCleanCourse";
    public String listAppraiseCoachExpendPath = "/coachWorkbench/getListAppraiseCoachExpend";
    public String remindMemberAppraisePath = "/coachWorkbench/remindMemberAppraise";
    public String cleanCourseByExpendIdPath = "/coachWorkbench/cleanCourseByExpendId";
    public String confirmOrderCoursePath = "/coachWorkbench/confirmOrderCourse";
    public String cancelCoachExpendingPath = "/coachWorkbench/cancelCoachexpending";

    public String coachExpendByMemberPath = "/coachexpend/getCoachExpendByMember";

    //课程表
    public String coachExpendCalendarPath = "/coachexpend/getCoachExpendCalendar";

    //消息中心
    public String messageListPath = "/messageCenter/getMessageList";
    public String listByOrderCoursePath = "/messageCenter/getListByOrderCourse";
    public String listByCourseRemindPath = "/messageCenter/getListByCourseRemind";
    public String listCourseChangePath = "/messageCenter/getListCourseChange";
    public String listByPayVoucherPath = "/messageCenter/getListByPayVoucher";
    public String listSystemMessagePath = "/messageCenter/getListSystemMessage";

    //h5网页
    //体测详情
    public String inbodyDetailsPagePath = "/testDetails/inbodyDetails.html";
    /**
     * Unlike the request paths above, these two name static .html pages.
     */
    public String tongfangDetailsPagePath = "/testDetails/tongfangDetails.html";
    //通用规则
    public String ruleHtmlUrl = "http://rules.example/coach_app/rule/rule.html";

    /**
     * These hold "unknown" until GzApp.onCreate replaces them with the SysUtils results. Code that
     * reads them earlier sees that text.
     */
    public String networkType = "unknown";
    public String versionName = "unknown";

    //日志列表
    public LinkedList<GzLogcatListBean> logcatList = new LinkedList<>();

    //接口测试环境
    public boolean debugMode = GzSpUtil.instance().debug();
}
