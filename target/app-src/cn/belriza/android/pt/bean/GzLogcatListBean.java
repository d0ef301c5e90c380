package cn.belriza.android.pt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络请求的日志打印单体Bean
 */

public class GzLogcatListBean implements Parcelable {
    public String tip;
    public String path;
    public String params;

    public String reqHeader;

    public String respBody;
    public String respHeader;
    public int respCode;



    public GzLogcatListBean() {
    }

    /**
     * Both headers stay null and respCode stays 0 with this constructor.
     */
    public GzLogcatListBean(String tip,String path,String params){
        this.tip = tip;
        this.path = path;
        this.params = params;
    }

    /**
     * The reqHeader and respHeader fields stay null with this constructor.
     */
    public GzLogcatListBean(String tip, String path, String params, int code, String body) {
        this.tip = tip;
        this.path = path;
        this.params = params;
        this.respCode = code;
        this.respBody = body;
    }


    /**
     * Reads in exactly the order writeToParcel writes, with respCode before respBody. A new field
     * must go into both methods at the same position.
     */
    protected GzLogcatListBean(Parcel in) {
        tip = in.readString();
        path = in.readString();
        params = in.readString();
        reqHeader = in.readString();
        respHeader = in.readString();
        respCode = in.readInt();
        respBody = in.readString();
    }

    public static final Creator<GzLogcatListBean> CREATOR = new Creator<GzLogcatListBean>() {
        @Override
        public GzLogcatListBean createFromParcel(Parcel source) {
            return new GzLogcatListBean(source);
        }

        @Override
        public GzLogcatListBean[] newArray(int size) {
            return new GzLogcatListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor above, or fields will be
     * read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tip);
        dest.writeString(path);
        dest.writeString(params);
        dest.writeString(reqHeader);
        dest.writeString(respHeader);
        dest.writeInt(respCode);
        dest.writeString(respBody);
    }
}
