/*
 * Empty abstract subclass of `BaseActivity` that web-page screens share as their supertype.
 */
package cn.belriza.android.pt.ui.web;

import cn.belriza.android.pt.ui.BaseActivity;

public abstract class BaseWebActivity extends BaseActivity {
}
