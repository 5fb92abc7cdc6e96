/*
 * Supplies the shared list view model with a fixed set of three tutorial entries, whatever page is
 * asked for. loadData resets the page counter before delegating to getData; loadMore passes the
 * counter as it stands.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.Tutorials

class DJTutorialsViewModel: BaseListViewModel<Tutorials?>()  {
    private var page = 1

    /**
     * The list is built locally with no network call, so each load yields the same three entries.
     * Each entry takes a file link, a title and a third string that runs from "0" to "2".
     */
    override suspend fun loadDate(page: Int): ArrayList<Tutorials> {
        var list = arrayListOf<Tutorials>()
        list.apply {
            add(Tutorials("https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/7ec30a00-02a7-11ef-9c93-a92fef76828f.mp4","警情处置教程","0"))
            add(Tutorials("https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/62fc17d0-02b1-11ef-9c93-a92fef76828f.pdf","值排班教程","1"))
            add(Tutorials("https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/31eb0ed0-02b1-11ef-9c93-a92fef76828f.doc","警情处置教程","2"))
        }
        return list
    }

    fun loadMore(){
        getData(page)
    }

    fun loadData(){
        page = 1
        getData(page)
    }

}
