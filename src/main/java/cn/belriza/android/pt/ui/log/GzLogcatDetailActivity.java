/*
 * Displays one recorded network request in detail: the URL, the request and response headers, the
 * response code and the body, all taken from a GzLogcatListBean in the launching Intent. initViews
 * binds the views, styles the title bar dark with a white back arrow, then calls showLogDetail to
 * fill the three text views and pretty-print JSON. The bean is kept in a field so the long-press
 * listener can copy the same URL later, and the back button finishes through the click method the
 * binding wires up.
 */
package cn.belriza.android.pt.ui.log;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.GzLogcatListBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.SysUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GzLogcatDetailActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.agld_tv_domain)
    TextView agldTvDomain;
    @BindView(R.id.agld_tv_header)
    TextView agldTvHeader;
    @BindView(R.id.agld_tv_body)
    TextView agldTvBody;

    /**
     * Set only by showLogDetail. It stays null when the Intent has no extra under the expected
     * key, and then every text view keeps its layout text.
     */
    private GzLogcatListBean logBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gz_logcat_detail;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bg_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bg_black));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);

        showLogDetail();
    }

    private void showLogDetail() {
        // The key must match the one GzLogcatListActivity uses when it puts the bean into the
        // Intent.
        logBean = getIntent().getParcelableExtra("belriza_coach.debug_logcat_detail");
        if (null != logBean) {
            layoutTitleTvTitle.setText(logBean.tip);

            //请求 URL
            agldTvDomain.setText(String.format(Locale.CHINESE, "请求Url:\n%s?%s", logBean.path, logBean.params));

            //请求头
            try {
                // Text starting with { or [ is reparsed and printed with four-space indentation,
                // so {"a":1} becomes a multi-line object; any other text is shown unchanged.
                if (!TextUtils.isEmpty(logBean.reqHeader)) {
                    String reqHeader = logBean.reqHeader;
                    if (reqHeader.startsWith("{")) {
                        reqHeader = new JSONObject(logBean.reqHeader).toString(4);
                    } else if (reqHeader.startsWith("[")) {
                        reqHeader = new JSONArray(logBean.reqHeader).toString(4);
                    }
                    agldTvHeader.setText(String.format(Locale.CHINESE, "请求头: \n[%s]\n响应头: \n%s",
                            reqHeader, logBean.respHeader));
                }
            } catch (JSONException js) {
                agldTvHeader.setText(logBean.reqHeader);
                GzLog.e("GzLogcatDetailActivity", "data: 格式化JSON异常\n" + js.getMessage());
            }

            //响应体
            try {
                // An empty body leaves the body view untouched, so the response code is not shown
                // either. Otherwise a code of 200 appears as [200].
                if (!TextUtils.isEmpty(logBean.respBody)) {
                    String respData = logBean.respBody;
                    if (respData.startsWith("{")) {
                        respData = new JSONObject(logBean.respBody).toString(4);
                    } else if (respData.startsWith("[")) {
                        respData = new JSONArray(logBean.respBody).toString(4);
                    }
                    agldTvBody.setText(String.format(Locale.CHINESE, "响应码: [%d]\n响应体: \n%s",
                            logBean.respCode, respData));
                }
            } catch (JSONException js) {
                agldTvBody.setText(logBean.respBody);
                GzLog.e("GzLogcatDetailActivity", "data: 格式化JSON异常\n" + js.getMessage());
            }

            agldTvDomain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (SysUtils.copy2Clipboard(GzLogcatDetailActivity.this, logBean.path + "?" + logBean.params)) {
                        GzToast.instance(GzLogcatDetailActivity.this).show("请求Url已复制到剪贴板");
                    }
                    // Returning false leaves the long press unconsumed, so other handling of it
                    // can still run.
                    return false;
                }
            });
        }
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }
}
