package cn.belriza.android.pt.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * <pre>
 * Description : 统计工具
 * </pre>
 */

public class GzJAnalysisHelper
{
    public static final void init( Context context, boolean debug ){

    }

    /**
     * fragment must not be null. Its context is null while it is not attached, and that null is
     * passed on as is.
     */
    public static void pageStart( Fragment fragment )
    {
        pageStart( fragment.getContext() );
    }

    public static void pageEnd( Fragment fragment )
    {
        pageEnd( fragment.getContext() );
    }

    public static void pageStart( Context mContext )
    {

    }

    public static void pageEnd( Context mContext )
    {

    }

    public static void eventLogin( Context mContext, boolean isSuc, boolean isNew )
    {

    }


}
