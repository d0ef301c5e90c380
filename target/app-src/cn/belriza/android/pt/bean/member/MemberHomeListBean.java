package cn.belriza.android.pt.bean.member;

public class MemberHomeListBean {

    /**
     * Defaults to 0 unless it is set.
     */
    private int flag_empty;
    private String name;

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
