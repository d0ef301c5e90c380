package cn.belriza.android.pt.fragment.training

import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.training.TrainingCalendarBean
import com.google.gson.reflect.TypeToken

// 课程的集合
class TrainingListToken : TypeToken<BaseListWithDataResponse<TrainingCalendarBean>>()
