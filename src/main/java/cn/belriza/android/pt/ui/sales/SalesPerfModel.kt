/*
 * Builds and posts the sales performance requests, each carrying the store id and user id from
 * GzSpUtil and the model's tag. The overview request takes dates already formatted as strings. The
 * three list fetches pass a type code into requestList. requestList converts millisecond times to
 * formatted dates and uses the type code to choose both the log tip and the posting path. List
 * requests also send the page number and a fixed page size of 15.
 */
package cn.belriza.android.pt.ui.sales

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

class SalesPerfModel : BaseModel() {
    /**
     * start and end arrive as formatted strings, unlike the list fetches, which take milliseconds.
     */
    fun fetchOverview(start: String, end: String, responseCallback:StringResponseCallback){
        GzOkgo.instance()
                .tips("[业绩] 总览")
                .tag(tag)
                .params("depId", GzSpUtil.instance().storeId())
                .params("empId", GzSpUtil.instance().userId())
                .params("startTime", start)
                .params("endTime", end)
                .post(AppConfig.getInstance().myPerformanceDetailPath, responseCallback)
    }

    /**
     * The three list wrappers differ only in the type code they hand to requestList.
     */
    fun fetchMemberSales(page:Int,startTime:Long,endTime:Long,responseCallback:StringResponseCallback){
        requestList(0,page,startTime,endTime,responseCallback)
    }

    fun fetchPrivateSales(page:Int,startTime:Long,endTime:Long,responseCallback:StringResponseCallback){
        requestList(1,page,startTime,endTime,responseCallback)
    }

    fun fetchPrivateClasses(page:Int,startTime:Long,endTime:Long,responseCallback:StringResponseCallback){
        requestList(2,page,startTime,endTime,responseCallback)
    }

    // apiType: 0 member sales, 1 private coach sales, 2 private coach classes; times are in milliseconds
    private fun requestList(apiType:Int,page:Int,startTime:Long,endTime:Long,responseCallback:StringResponseCallback){
        // Milliseconds to seconds before formatting: 1,500 ms times .001 is 1.5, and toLong
        // truncates that to 1.
        val start=GzCharTool.formatSeconds2YMD((startTime*.001).toLong())
        val end=GzCharTool.formatSeconds2YMD((endTime*.001).toLong())
        // Each list request asks for 15 rows per page, and the type code picks both this tip text
        // and the path below.
        GzOkgo.instance()
                .tips("[业绩] "+when(apiType){
                    0->"会籍销售"
                    1->"私教销售"
                    2->"私教消课"
                    else -> ""
                })
                .tag(tag)
                .params("depId", GzSpUtil.instance().storeId())
                .params("empId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num",15)
                .params("startTime", start)
                .params("endTime", end)
                .post(when(apiType){
                    0->AppConfig.getInstance().listByMemberShipPath
                    1->AppConfig.getInstance().listBySellCoachPath
                    2->AppConfig.getInstance().listByCleanCoachPath
                    else -> ""
                }, responseCallback)
    }
}
