/*
 * Shows and hides a spinner ProgressDialog that is indeterminate, non-cancelable and carries a
 * default loading message. attach or the constructor builds the dialog, and cancelable and style
 * return this so they can be chained before start shows it. cancel dismisses at once or after a
 * delay through a main-looper Handler. Both showing and dismissing do nothing when the dialog's
 * Activity is finishing or destroyed.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.belriza.android.pt.R;

/**
 * <pre>
 * Description : 定制进度窗口
 *      Sample:
 *      private GzLoadingDialog loadingDialog;
 *      if ( loadingDialog == null ) {
 *          loadingDialog = GzLoadingDialog.attach( this );
 *      }
 *      loadingDialog.start();

 *      loadingDialog.cancel( 2000 );
 *                          或
 *      loadingDialog.cancel();
 * </pre>
 */

public class GzLoadingDialog
{
    private static final String TAG = "GzLoadingDialog";
    private static Context context;
    private final ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so a delayed dismissal runs on the UI thread whatever thread
     * called cancel.
     */
    private Handler handler = new Handler( Looper.getMainLooper() );


    public static GzLoadingDialog attach( Context mContext )
    {
        return new GzLoadingDialog( mContext );
    }

    public GzLoadingDialog( Context context )
    {
        progressDialog = new ProgressDialog( context );
        progressDialog.setCancelable( false );//设置进度条是否可以按退回键取消
        progressDialog.setIndeterminate( true );//设置进度条是否不明确
        progressDialog.setMessage( context.getResources().getString( R.string.loading_dialog_def_msg ) );//设置默认提示文字
        progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );//它也影响用户界面的外观


    }

    public void setMessage( CharSequence msg )
    {
        if ( progressDialog != null )progressDialog.setMessage( msg );
    }

    public GzLoadingDialog cancelable( boolean isCancel )
    {
        progressDialog.setCancelable( isCancel );
        return this;
    }

    public GzLoadingDialog style( int style )
    {
        progressDialog.setProgressStyle( style );
        // Only the spinner style is indeterminate; for example, STYLE_HORIZONTAL switches to a
        // determinate bar.
        progressDialog.setIndeterminate( style == ProgressDialog.STYLE_SPINNER );
        return this;
    }

    public ProgressDialog instance(){
        return progressDialog;
    }


    public void start()
    {
        if ( progressDialog == null ) { return; }
        Context mContext = progressDialog.getContext();
        // Skips showing when the owning Activity is finishing or destroyed. The isShowing test
        // keeps a second start() from calling show() again.
        if ( mContext instanceof Activity ) {
            Activity activity = ( Activity ) mContext;
            if ( activity.isFinishing() || activity.isDestroyed() )return;
        }

        if ( !progressDialog.isShowing() ) {
            progressDialog.show();
        }
    }

    public void cancel()
    {
        cancel( 0 );
    }

    public void cancel( long delay )
    {
        // A delay of 0 dismisses straight away on the calling thread. Any other value posts the
        // dismissal that many milliseconds later on the main thread.
        if ( handler != null && delay != 0 ) {
            handler.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    dismissDialog();
                }
            }, delay );
        } else {
            dismissDialog();
        }
    }

    void dismissDialog()
    {
        if ( progressDialog == null )return;
        // Also run from the posted Runnable, so the Activity state is checked when the dismissal
        // actually happens, not when cancel was called.
        Context context = progressDialog.getContext();
        if ( context instanceof Activity ) {
            Activity activity = ( Activity ) context;
            if ( activity.isFinishing() || activity.isDestroyed() ) return;
        }
        if ( progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
    }
}
