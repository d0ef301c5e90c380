/*
 * Wraps Glide to load images into ImageViews, to preload them into Glide's cache, and to pause or
 * resume the requests tied to a context. instance() returns one lazily created shared object that
 * keeps no other state, so each call builds its own request from the context it is given. The
 * bitmap and preload paths first check that an Activity context is neither finishing nor
 * destroyed, and return silently if it is. display only returns early on a null context. release
 * runs pause, which logs through GzLog when the context is null.
 */
package cn.belriza.android.pt.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

public class GzImgLoader
{
    private static final String TAG = "GzImgLoader";
    /**
     * Shared instance, created on the first call to instance().
     */
    private static GzImgLoader imgLoader;


    public static GzImgLoader instance()
    {
        // The outer null test avoids taking the lock once the instance exists. The inner test
        // stops two threads that both passed the outer test from each creating an instance.
        if ( imgLoader == null ) {
            synchronized ( GzImgLoader.class ) {
                if ( imgLoader == null ) {
                    imgLoader = new GzImgLoader();
                }
            }
        }
        return imgLoader;
    }

    public void display( Context context, String url, ImageView imageView, @DrawableRes int defId, @DrawableRes int errId )
    {
        // A defId or errId of -1 means that image is not set. Any other value goes to Glide as the
        // placeholder or error drawable.
        if ( context == null )return;
        RequestOptions requestOptions = new RequestOptions();
        if ( defId != -1 )requestOptions.placeholder( defId );
        if ( errId != -1 )requestOptions.error( errId );
        Glide.with( context ).load( url ).apply( requestOptions ).into( imageView );
    }

    public void displayPortable( Context context, String url, ImageView imageView )
    {
        // Passing -1 twice loads the url with neither a placeholder nor an error drawable.
        display( context, url, imageView, -1, -1 );
    }


    public void cacheImg2Local(Context context, String url){
        if (!checkContextValid(context)){
            return;
        }
        // preload() fetches into Glide's cache without a target view, so a later display of the
        // same url can be served from the cache.
        Glide.with(context).load(url).preload();
    }

    public void pause( Context context )
    {
        if ( context == null )GzLog.e( TAG, "Glide [pause]: Context is null now\n" );
        Glide.with( context ).pauseRequests();
    }

    public void resume( Context context )
    {
        if ( context == null )GzLog.e( TAG, "Glide [resume]: Context is null now\n" );
        Glide.with( context ).resumeRequests();

    }

    public void release( Activity context )
    {
        // The activity must not be null. Pause runs only while it is not finishing and Util.isOnMainThread()
        // holds.
        if ( Util.isOnMainThread() && !context.isFinishing() ) {
            pause( context );
        }
    }

    /**
     * 判断context是否 Activity类型，且是否存活
     * @param context
     * @return true   存活
     *          false  销毁
     */
    private boolean checkContextValid(Context context){
        if (context == null){
            return false;
        }
        // Any non-Activity context, such as an application context, counts as valid. Only an
        // Activity is checked for being finishing or destroyed.
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }else return true;
    }



    @SuppressLint("CheckResult")
    public void displayImgAsBitmap( Context cotext, String url, ImageView iv, int defaultIdRes )
    {
        // A null url is turned into an empty string, so load() never receives null.
        if ( TextUtils.isEmpty( url ) ) {
            url = "";
        }

        if (!checkContextValid(cotext)){
            return;
        }

        // defaultIdRes is both the placeholder and the error image, so the view shows the same
        // drawable while loading and on failure.
        Glide.with( cotext ).asBitmap().load( url )
                .apply( new RequestOptions()
                        .error( defaultIdRes )
                        .placeholder( defaultIdRes ) )
                .into( iv );
    }

    /**
     * 内部自定义加载完成监听
     *
     * @param cotext         上下文环境
     * @param url            图片链接
     * @param iv             显示视图
     * @param defaultIdRes   默认图片ID
     * @param loadImgListener 图片加载完成回调
     */
    @SuppressLint("CheckResult")
    public void displayImgAsBitmap( Context cotext, String url, ImageView iv, int defaultIdRes, RequestListener<Bitmap> loadImgListener )
    {
        if ( TextUtils.isEmpty( url ) ){
            url = "";
        }

        if (!checkContextValid(cotext)){
            return;
        }

        // Same request as the four-argument overload, plus loadImgListener, which Glide calls with
        // the Bitmap result or with the load failure.
        Glide.with( cotext ).asBitmap().load( url )
                .apply( new RequestOptions()
                        .error( defaultIdRes )
                        .placeholder( defaultIdRes ) )
                .listener( loadImgListener )
                .into( iv );
    }


}
