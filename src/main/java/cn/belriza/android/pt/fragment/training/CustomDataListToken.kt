package cn.belriza.android.pt.fragment.training

import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.base.custom.CustomData
import com.google.gson.reflect.TypeToken

// 预订课程的集合
class CustomDataListToken : TypeToken<BaseListWithDataResponse<CustomData>>()
