/*
 * Feeds a RecyclerView with a member's track list, where each entry's flagEmpty picks one of three
 * row kinds: a track card, a month heading or an empty-list placeholder. getItemViewType passes
 * that flag to onCreateViewHolder, which inflates the card layout or builds the heading TextView
 * or empty view in code. onBindViewHolder then fills the heading or card from the entry at the
 * same position. Every date string is parsed with dateTimePattern and reformatted in
 * Asia/Shanghai.
 */
package cn.belriza.android.pt.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.belriza.android.pt.R
import cn.belriza.android.pt.bean.member.MemberTrackListBean
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzImgLoader
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.round_img.CornerImageView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * fm-member
 */
class MemberTrackAdapter(
  /*上下文*/private val context: Context,
  /*数据集*/private val datas: ArrayList<MemberTrackListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val inflater: LayoutInflater = LayoutInflater.from(context)
  
  /**
   * Shared by all heading binds; its output always contains "/", which onBindViewHolder uses to
   * split the month part from the year.
   */
  private val monthFormat = SimpleDateFormat("M月/yyyy", Locale.CHINESE)
  /**
   * Input pattern used to parse every date field of the bean; each place that shows a date formats
   * it with its own output pattern.
   */
  private val dateTimePattern = "yyyy-MM-dd HH:mm"

  init {
    // Month headings are formatted in Asia/Shanghai, like the row dates below.
    monthFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
  }
  
  override fun onCreateViewHolder(
  parent: ViewGroup,
  i: Int
 ): RecyclerView.ViewHolder {
    
    // i is the value from getItemViewType, the entry's flagEmpty: 0 builds a track card, 1 a month
    // heading, and any other value the empty-list view.
    when (i) {
      // item track
      0 -> {
        val v: View =
         inflater.inflate(R.layout.item_fm_member_track_list, parent, false)
        return TrackViewHolder(v)
      }
      // month tip
      1 -> {
        // The heading view is built in code with MarginLayoutParams so onBindViewHolder can later
        // change its top margin; the sides get 25dp each.
        val layoutParams = ViewGroup.MarginLayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT,
         ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = ViewUtils.dp2px(context, 25f)
        layoutParams.rightMargin = ViewUtils.dp2px(context, 25f)
        val view = TextView(context)
        view.layoutParams = layoutParams
        view.setTextColor(context.resources.getColor(R.color.color_grey_75))
        view.textSize = 12F
        return TipViewHolder(view)
      }
      else       -> {
        val string = context.getResources().getString(R.string.tip_list_non_data)
        val emptyView: View = ViewUtils.addListEmptyView(context, R.mipmap.icon_empty_list_normal, string)
        return EmptyViewHolder(emptyView)
      }
    }
    
  }
  
  override fun getItemCount(): Int {
    return datas.size
  }
  
  override fun onBindViewHolder(
  holder: RecyclerView.ViewHolder,
  i: Int
 ) {
    
    // Only the heading and card branches use this entry; an EmptyViewHolder matches neither branch
    // and keeps what onCreateViewHolder gave it.
    val bean: MemberTrackListBean? = datas[i]
    
    when {
      holder is TipViewHolder -> {
        // bind data
        val tip: CharSequence = monthFormat.format(
         //          格式化日期
         GzCharTool.parsedDateFromStr(
          dateTimePattern,
          bean?.regdate ?: ""
         )
        )
        val stringBuilder = SpannableString(tip)
        // monthFormat always emits "/", so this span normally applies: for a "12月/..." heading
        // indexOf("/") is 3, so characters 0 to 2 get 24sp while the slash and year keep the
        // view's 12sp.
        if (tip.contains("/")) {
          stringBuilder.setSpan(
           AbsoluteSizeSpan(ViewUtils.sp2px(context, 24f)),
           0,
           tip.indexOf("/"),
           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
        
        if (holder.itemView is TextView) {
          (holder.itemView as TextView).text = stringBuilder
        }
        if (holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
          val layoutParams: ViewGroup.MarginLayoutParams =
           holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
          // Only the heading at position 0 sits flush at the top, and later headings get 40dp
          // above them. Both cases are set because a recycled holder keeps its old margin.
          layoutParams.topMargin = when (i) {
            0    ->   0
            else -> ViewUtils.dp2px(context, 40f)
          }
          holder.itemView.layoutParams = layoutParams
        }
      }
      //      item track
      holder is TrackViewHolder     -> {
        // bind data
        // 年卡||月卡 图片加载
        if (bean?.type == 0) {
          // Visibility is set in both branches because a recycled holder may have shown the other
          // kind of cover. memberShipType "1" to "4" each pick their own card background, and any
          // other value or null falls to the default.
          holder.coverView.visibility = View.GONE
          holder.membershipCoverView.visibility = View.VISIBLE
          holder.membershipCoverView.setImageResource(
            when (bean.memberShipType) {
              "1"    -> R.mipmap.bg_membership_card_type_monthly
              "2"    -> R.mipmap.bg_membership_card_type_quarterly
              "3"    -> R.mipmap.bg_membership_card_type_semi_annually
              "4"    -> R.mipmap.bg_membership_card_type_annually
              else /*暂无*/                        -> R.mipmap.bg_membership_card_type_def
            }
          )
        } else {
          /*兜底||*/
          holder.coverView.visibility = View.VISIBLE
          holder.membershipCoverView.visibility = View.GONE
          GzImgLoader.instance().displayPortable(context, bean?.pic, holder.coverView)
        }
        holder.infoView?.text = bean?.productName
        
        // visible starts as GONE on every bind so a flag from a previous row never lingers; the
        // flag shows only for type 0 with isExpiry "1", or type 1 with no sessions left.
        holder.flagView?.let { view: ImageView ->
          var visible = View.GONE
          if (bean?.type == 0) {
            if (bean.isExpiry == "1") {
              holder.flagView.setImageResource(R.mipmap.icon_belriza_track_mc_expiry)
              visible = View.VISIBLE
            }
            
          } else if (bean?.type == 1) {
            // A null surplusnum counts as 0, so "0" or a negative count shows the flag while "3"
            // does not.
            if ((bean.surplusnum?.toInt() ?: 0) <= 0) {
              holder.flagView.setImageResource(R.mipmap.icon_belriza_track_coach_clean)
              visible = View.VISIBLE
            }
            
          }
          view.visibility = visible
        }
        
        // The registration time is shown with full date and minutes, in the same zone as the
        // headings; a null regdate is passed on as an empty string.
        val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE)
        formatter.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        holder.dateView?.text = formatter.format(
         //          格式化日期
         GzCharTool.parsedDateFromStr(
          dateTimePattern,
          bean?.regdate ?: ""
         )
        )
        
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        
        // The text is split at the first newline. The first line is the product name, and for type
        // 1 also a "/" and a label chosen by productType ("0", "1" or any other value). Non-zero
        // types then show remaining and bought counts, adding an expiry line unless productType is
        // "0" or "1". Type 0 or a null type show one activation date when isExpiry is "1",
        // otherwise start and expiry lines, all as yyyy.MM.dd.
        val text = StringBuilder()
          .append(
           if (bean?.type != 1) bean?.productName ?: ""
           else "${bean.productName ?: ""}/" + when (bean.productType) {
            "0"->"综合私教"
            "1"->"私教体验课"
            else->"精品私教"
           }
          )
          .append("\n")
          .append(
           if ((bean?.type ?: 0) != 0)
            "可预约数:${bean?.surplusnum ?: "0"}(购买节数:${bean?.buynum ?: "0"})".let { desc: String ->
              if (bean?.productType != "0" && bean?.productType != "1")
               desc.plus("\n到期时间:${sdf.format(
                GzCharTool.parsedDateFromStr(
                 dateTimePattern,
                 bean?.expirydate ?: ""
                )
               )}")
              else desc
            }
           else
             if (bean?.isExpiry == "1")
              "有效期:${sdf.format(
               GzCharTool.parsedDateFromStr(
                dateTimePattern,
                bean.activatedate ?: ""
               )
              )}"
             else "开始时间:${sdf.format(
              GzCharTool.parsedDateFromStr(
               dateTimePattern,
               bean?.activatedate ?: ""
              )
             )}\n到期时间:${sdf.format(
              GzCharTool.parsedDateFromStr(
               dateTimePattern,
               bean?.expirydate ?: ""
              )
             )}"
          )
          .toString()
        
        // The appended "\n" makes indexOf non-negative, so the spans below are valid: everything
        // from the newline on is 14sp in the tip color, and the first line is white.
        val infoBuilder = SpannableString(text)
        //小字体
        infoBuilder.setSpan(
         AbsoluteSizeSpan(ViewUtils.sp2px(context, 14F)),
         text.indexOf("\n"),
         infoBuilder.length,
         Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //字体颜色
        infoBuilder.setSpan(
         ForegroundColorSpan(context.resources.getColor(R.color.color_fm_card_value_tip_text)),
         text.indexOf("\n"),
         infoBuilder.length,
         Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //字体颜色
        infoBuilder.setSpan(
         ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
         0,
         text.indexOf("\n"),
         Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // This replaces the plain productName set earlier in the same bind.
        holder.infoView?.text = infoBuilder
      }
    }
    
  }
  
  override fun getItemViewType(position: Int): Int {
    // The flag stored on each entry decides its row kind, so headings and cards are separate
    // entries of datas and are not derived from dates here.
    return datas[position].flagEmpty
  }
  
  inner class EmptyViewHolder(v: View) :
   RecyclerView.ViewHolder(v) {
  
  }
  
  inner class TipViewHolder(v: TextView) :
   RecyclerView.ViewHolder(v) {
  
  }
  
  /**
   * Holds the card's views, looked up once per inflated layout; the two cover views let the bind
   * swap between a fixed card image and a loaded picture.
   */
  inner class TrackViewHolder(v: View) :
   RecyclerView.ViewHolder(v) {
    val dateView = v.findViewById<TextView>(R.id.item_fm_member_track_tv_date)
    val infoView = v.findViewById<TextView>(R.id.item_fm_member_track_tv_info)
    val flagView = v.findViewById<ImageView>(R.id.item_fm_member_track_flag_mc_expiry)
    val coverView = v.findViewById<CornerImageView>(R.id.item_fm_member_track_iv_cover)
    val membershipCoverView = v.findViewById<CornerImageView>(R.id.item_fm_member_track_mc_cover)
  }
  
}
