/*
 * Screen that hosts two MineRankingFragment pages in one container and switches between them with
 * a two-button radio group. The ranking_is_coach_mode extra, true when absent, picks the title
 * text, the right title button and the mode given to both fragments. In coach mode the right
 * button opens a second copy of this screen in store mode. In store mode it closes the screen. All
 * setup runs in initPresenter.
 */
package cn.belriza.android.pt.ui.ranking

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import cn.belriza.android.pt.R
import cn.belriza.android.pt.fragment.mine.ranking.MineRankingFragment
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.utils.StatusBarUtil

/**
 * 销售排名
 */
class SalesRankingActivity : BaseActivityKotWrapper() {
    override fun initPresenter() {
        StatusBarUtil.setColorAndDarkFontInFragment(this, findViewById<FrameLayout>(R.id.layout_title_root), loadColor(R.color.home_color_bottom_black), false)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(loadColor(R.color.home_color_bottom_black))
        findViewById<TextView>(R.id.layout_title_btn_right).setTextColor(loadColor(R.color.color_fm_card_val_primary))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener {
            this@SalesRankingActivity.finish()
        }

        val froCoach = intent.getBooleanExtra("ranking_is_coach_mode", true)
        findViewById<TextView>(R.id.layout_title_tv_title).text = loadString(if (froCoach) R.string.ac_sales_ranking_title_0 else R.string.ac_sales_ranking_title_1)
        // In store mode the right button shows no text, but it is still clickable and finishes the
        // activity.
        findViewById<TextView>(R.id.layout_title_btn_right).text = if (froCoach) loadString(R.string.ac_sales_ranking_title_right_1) else ""
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            when (froCoach) {
                // Since froCoach is true on this branch, the new screen always starts with the
                // extra set to false.
                true -> startActivity(Intent(this, SalesRankingActivity::class.java).putExtra("ranking_is_coach_mode", !froCoach))
                false -> finish()
            }
        }

        // The second argument separates the left page (true) from the right page (false).
        val leftFragment = MineRankingFragment.newInstance(froCoach, true)
        val rightFragment = MineRankingFragment.newInstance(froCoach, false)
        supportFragmentManager.beginTransaction().add(R.id.asr_fm_container, leftFragment).add(R.id.asr_fm_container, rightFragment).commit()
        // Both fragments are added and then hidden, so neither shows until the radio group selects
        // one.
        supportFragmentManager.beginTransaction().hide(leftFragment).hide(rightFragment).commit()

        findViewById<RadioGroup>(R.id.asr_title_rb_container).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.asr_title_rb_left -> {
                        supportFragmentManager.beginTransaction().show(leftFragment).hide(rightFragment).commit()
                    }
                    R.id.asr_title_rb_right -> {
                        supportFragmentManager.beginTransaction().show(rightFragment).hide(leftFragment).commit()
                    }
                }
            }
        })

        // The check is posted after the listener is set, so it runs later on the view's queue,
        // fires the listener and shows the left fragment first.
        findViewById<RadioGroup>(R.id.asr_title_rb_container).post(object : Runnable {
            override fun run() {
                findViewById<RadioGroup>(R.id.asr_title_rb_container).check(R.id.asr_title_rb_left)
            }
        })

    }

    override fun getLayoutId(): Int = R.layout.activity_sales_ranking


}
