/*
 * Builds and sends OkGo requests against AppConfig's base URL. instance() gives a fresh builder
 * that collects string params and file lists in insertion order, plus an optional client, tag and
 * multipart flag. post or get checks the relative url, copies that state onto an OkGo request and
 * passes it to execute. execute adds device and app headers and logs the params. In debug mode it
 * also wraps the caller's callback, forwarding each event and adding a GzLogcatListBean to
 * AppConfig's logcatList when the request finishes. A builder keeps its params after sending.
 */
package cn.belriza.android.pt.utils;

import android.os.Build;
import android.text.TextUtils;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.bean.GzLogcatListBean;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * <pre>
 * Description : OkGo框架封装
 *      GzOkgo.instance()
 *              .params(String k, double v)
 *              .params(String k, String v)
 *              .params(String k, File f)
 *              .params(String k, List<File> list)
 *              .multipart( false )
 *              .tips( "" )
 *              .tag("" )
 *              .client( client)
 *              .post( String url, StringCallback callback );
 *
 *   拦截器：
 *              默认加 请求参数打印
 *                      请求头设置
 *
 *   1. 只需设置需要的参数，建议最后不用单独的请求头
 *   2. 不在需要，手动拼接Url，以及加baseUrl
 * </pre>
 */
public class GzOkgo
{
    private static final String TAG = "GzOkgo";

    /**
     * Read only by post; get ignores it.
     */
    private boolean isMultipart = false; // default  false
    private OkHttpClient client;

    private String tag;

    /**
     * LinkedHashMap keeps params in insertion order. Putting the same key again overwrites the
     * earlier value.
     */
    private Map<String, String> maps = new LinkedHashMap<>();
    private Map<String, List<File>> fileMaps = new LinkedHashMap<>();

    /**
     * Label passed to GzCharTool.printParams alongside the request's url and params.
     */
    private String tip = "";


    public static GzOkgo instance(){
        return new GzOkgo();
    }


    GzOkgo(){

    }

    public GzOkgo params( String k, double v ){
        // The double is stored as text; for example, 2.5 becomes "2.5" and 3.0 becomes "3.0".
        return params( k, String.valueOf(v) );
    }

    public GzOkgo params( String k, int v ){
        return params( k, String.valueOf(v) );
    }

    public GzOkgo params( String k, String v ){
        // A null or empty value is skipped and leaves any earlier value for that key in place, so
        // optional params can be passed without checks.
        if ( TextUtils.isEmpty(v) )return this;
        maps.put( k, v );
        return this;
    }

    public GzOkgo params( String k, File... v )
    {
        if ( v == null || v.length == 0 ) return this;
        // Arrays.asList gives a fixed-size list view of the varargs array.
        List<File> files = Arrays.asList( v );
        fileMaps.put( k, files );
        return this;
    }

    public GzOkgo params( String k, List<File> v )
    {
        if ( v == null || v.isEmpty() ) return this;
        fileMaps.put( k, v );
        return this;
    }

    public GzOkgo tips( String tip ){
        this.tip = tip;
        return this;
    }

    public GzOkgo tag( String tag ){
        this.tag = tag;
        return this;
    }

    public GzOkgo client( OkHttpClient c ){
        this.client = c;
        return this;
    }

    public GzOkgo multipart( boolean isMultipart ){
        this.isMultipart = isMultipart;
        return this;
    }


    /**
     * POST request
     *
     * @param absUrl   不刻加域名及端口
     * @param callback 请求回调
     */
    public void post( String absUrl, StringCallback callback)
    {
        // absUrl must be relative. An empty one throws NullPointerException, and one containing
        // "http" anywhere, even inside a path, throws IllegalArgumentException.
        if ( TextUtils.isEmpty(absUrl ) ) throw new NullPointerException( "url 为空" );
        if ( absUrl.contains( "http" ) ) throw new IllegalArgumentException( "url 不必加域名" );

        // The base url and absUrl are joined with no separator added, so the slash must come from
        // one of them.
        PostRequest request = com.lzy.okgo.OkGo.post( AppConfig.getInstance().baseUrl + absUrl );
        if ( isMultipart ) request.isMultipart( true );
        if ( client != null ) request.client( client );
        if (!TextUtils.isEmpty( tag )) request.tag( tag );

        // The true flag tells OkGo to replace existing values for the same keys.
        request.params( maps, true );

        // to send
        if ( fileMaps != null && !fileMaps.isEmpty() ) {
            // 1. put file
            for ( String key_ : fileMaps.keySet() ) {
                List<File> fileList = fileMaps.get( key_ );
                // A single file is sent as a plain file param. Two or more go through
                // addFileParams under the same key.
                if ( fileList.size() == 1 ) {
                    request.params( key_, fileList.get( 0 ) );
                } else
                    request.addFileParams( key_, fileList );
            }
        }
        execute( request, callback );
    }


    /**
     * GET request
     *
     * @param absUrl   不刻加域名及端口
     * @param callback 请求回调
     */
    public void get( String absUrl, StringCallback callback )
    {
        if ( TextUtils.isEmpty(absUrl ) ) throw new NullPointerException( "url 为空" );
        if ( absUrl.contains( "http" ) ) throw new IllegalArgumentException( "url 不必加域名" );

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get( AppConfig.getInstance().baseUrl + absUrl );
        if ( client != null ) request.client( client );
        if ( !TextUtils.isEmpty( tag ) ) request.tag( tag );

        // GET sends only the string params; file params and the multipart flag are not used.
        request.params( maps, true );
        execute( request, callback );
    }


    private void execute( Request request, StringCallback simpleCallback ) // 默认Log打印 ****
    {
        // add requestInfo
        try {
            // Headers are set inside one try block. An exception, for example from getRomInfo, is
            // logged, the headers after it are skipped, and the request is still sent.
            String[] romInfo = SysUtils.getRomInfo();
            request.headers( "userProduct", Build.MODEL ); //手机型号
            request.headers( "userRomVer", romInfo[ 0 ] + "_" + romInfo[ 1 ] );//手机系统版本
            request.headers( "userSysVer", "Android_" + Build.VERSION.RELEASE );//系统版本
            request.headers( "userNetworkType", AppConfig.getInstance().networkType );//手机网络类型
            request.headers( "appVersion", AppConfig.getInstance().versionName );
        } catch ( Exception ex ) {
            GzLog.e(TAG, "execute: 设置请求头异常\n"+ex.getMessage() );
        }
        // log params
        GzCharTool.printParams( tip, request.getUrl(), request.getParams() );
        // In debug mode the caller's callback is wrapped so each response is also recorded.
        // Otherwise it is passed straight to OkGo.
        if ( AppConfig.getInstance().debugMode ) {
            request.execute( new StringCallback()
            {
                // Filled by onSuccess or onError, then added to the front of AppConfig's
                // logcatList in onFinish, so the newest entry comes first.
                GzLogcatListBean logcat;

                @Override
                public void onSuccess( Response<String> response )
                {
                    // The caller's callback runs first. Any exception while building the log entry
                    // is caught and logged, so recording does not affect the caller.
                    if ( simpleCallback != null )simpleCallback.onSuccess( response );
                    try {
                        logcat = GzCharTool.printParams( tip, request.getUrl(), request.getParams(), false );
                        if ( logcat != null ) {
                            logcat.reqHeader = request.getHeaders().toJSONString();
                            logcat.respHeader = response.headers().toString();
                            logcat.respCode = response.code();
                            logcat.respBody = response.body();
                        }
                    } catch ( Exception exception ) {
                        GzLog.e( TAG, "onError: \n" + exception.getMessage() );
                    }
                }

                @Override
                public void onError( Response<String> response )
                {
                    if ( simpleCallback != null )simpleCallback.onError( response );
                    try {
                        logcat = GzCharTool.printParams( tip, request.getUrl(), request.getParams(), false );
                        if ( logcat != null ) {
                            logcat.reqHeader = request.getHeaders().toJSONString();
                            logcat.respHeader = response.headers().toString();
                            logcat.respCode = response.code();
                            logcat.respBody = response.body();
                        }
                    } catch ( Exception exception ) {
                        GzLog.e( TAG, "onError: \n" + exception.getMessage() );
                    }
                }

                @Override
                public void uploadProgress( com.lzy.okgo.model.Progress response )
                {
                    if ( simpleCallback != null )simpleCallback.uploadProgress( response );
                }

                @Override
                public void onStart( Request<String, ? extends Request> request )
                {
                    if ( simpleCallback != null )simpleCallback.onStart( request );
                }

                @Override
                public void onCacheSuccess( Response<String> response )
                {
                    if ( simpleCallback != null )simpleCallback.onCacheSuccess( response );
                }

                @Override
                public void onFinish()
                {
                    if ( simpleCallback != null )simpleCallback.onFinish();
                    // OkGo calls onFinish after onSuccess or onError, so the entry built there is
                    // the one added here.
                    AppConfig.getInstance().logcatList.addFirst( logcat );
                }
            } );
        } else {
            request.execute( simpleCallback );
        }

    }


    // 根据标签取消相应的请求
    public void cancelWithTag( String tag )
    {
        // An empty tag cancels nothing. The tag must match the one given to tag().
        if ( TextUtils.isEmpty( tag ) )return;
        // Cancels every OkGo request whose tag equals this one.
        com.lzy.okgo.OkGo.getInstance().cancelTag( tag );
    }


}
