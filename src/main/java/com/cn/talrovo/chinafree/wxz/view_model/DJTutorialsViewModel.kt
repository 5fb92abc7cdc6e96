/*
 * Feeds the list base class a fixed set of three tutorial entries, one for each type code "0", "1"
 * and "2". The base class's getData drives loading. loadDate ignores its page argument, so every
 * load returns the same three items.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Tutorials

class DJTutorialsViewModel : BaseListViewModel<Tutorials>() {
    private var page = 1
    override suspend fun loadDate(page: Int): List<Tutorials> {
        val tutorialsList=ArrayList<Tutorials>()
        tutorialsList.add(Tutorials(url = "https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/7ec30a00-02a7-11ef-9c93-a92fef76828f.mp4", mc = "警情处置教程", type = "0"))
        tutorialsList.add(Tutorials(url = "https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/62fc17d0-02b1-11ef-9c93-a92fef76828f.pdf", mc = "值排班教程", type = "1"))
        tutorialsList.add(Tutorials(url = "https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/31eb0ed0-02b1-11ef-9c93-a92fef76828f.doc", mc = "警情处置教程", type = "2"))
        return tutorialsList
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        // The counter is reset before requesting, so a reload starts from page 1.
        page = 1
        getData(page)
    }
}
