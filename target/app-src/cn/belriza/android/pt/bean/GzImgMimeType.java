package cn.belriza.android.pt.bean;

/**
 * Picture categories. ImgBean holds one but never writes it to a Parcel.
 */
public enum GzImgMimeType {

    /**
     * gif图
     */
    GIF,

    /**
     * 普通图
     */
    NOR,

    /**
     * 长图
     */
    LONG
}
