package cn.belriza.android.pt.bean.training;

/**
 * Plain holder for one training calendar entry. Start, end and other times are kept as strings and
 * are not parsed or checked here.
 */
public class TrainingCalendarBean {

    private String chnname;
    private String coachtype;
    private String endtime;
    private String expendId;
    private String expendstatus;
    /**
     * Stays 0 until set, since it is a primitive int. Every other field stays null until set.
     */
    private int flagEmpty;
    private String memberId;
    private String pic;
    private String productname;
    private String starttime;

    /**
     * Separate from starttime and endtime, and set on its own; no setter keeps them consistent.
     */
    private String time;

    public int getFlagEmpty() {
        return flagEmpty;
    }

    public void setFlagEmpty(int flagEmpty) {

        this.flagEmpty = flagEmpty;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCoachtype() {
        return coachtype;
    }

    public void setCoachtype(String coachtype) {
        this.coachtype = coachtype;
    }

    public String getChnname() {
        return chnname;
    }

    public void setChnname(String chnname) {
        this.chnname = chnname;
    }

    public String getExpendstatus() {
        return expendstatus;
    }

    public void setExpendstatus(String expendstatus) {
        this.expendstatus = expendstatus;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getExpendId() {
        return expendId;
    }

    public void setExpendId(String expendId) {
        this.expendId = expendId;
    }

    /**
     * 会员ID
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
