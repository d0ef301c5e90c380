package cn.belriza.android.pt.utils.base.mvp;

/**
 * Holds the simple class name of the attached view, set by BasePresenter.attach. It is null before
 * attach.
 */
public class BaseModel {

    private String tag;

    public void attachTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
