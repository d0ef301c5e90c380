package cn.belriza.android.pt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片信息，imgMimeType 不写入 Parcel
 */
public class ImgBean implements Parcelable {


    private String picUrl;
    /**
     * Width and height are strings, not numbers, so callers must parse them before any layout
     * arithmetic.
     */
    private String picWidth;
    private String picHeight;
    /**
     * Never written to the Parcel, so a copy rebuilt from a Parcel always has null here.
     */
    private GzImgMimeType imgMimeType;

    public ImgBean() {
    }

    public ImgBean(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Read order must match writeToParcel: url, then width, then height.
     */
    protected ImgBean(Parcel in) {
        picUrl = in.readString();
        picWidth = in.readString();
        picHeight = in.readString();
    }

    public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
        @Override
        public ImgBean createFromParcel(Parcel in) {
            return new ImgBean(in);
        }

        @Override
        public ImgBean[] newArray(int size) {
            return new ImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(picWidth);
        dest.writeString(picHeight);
    }


    public GzImgMimeType getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(GzImgMimeType imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }
}
