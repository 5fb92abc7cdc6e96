/*
 * Shows a list of images in a horizontal RecyclerView, with a position counter, the current
 * image's name and a close button. create packs the start position and the list into the
 * arguments, and initParam unpacks them into mImageList. initView binds that list to an adapter,
 * attaches GalleryScalableHelper with a page-change callback and scrolls to the start position.
 * The callback keeps the counter and name text in step with the selected position.
 */
package com.vincent.abcl.library_core.player.widget

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.R
import com.vincent.abcl.library_core.player.data.PreImageEntity
import com.vincent.abcl.library_core.util.image.ImageLoaderUtils
import com.vincent.abcl.librarybase.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_gallery_image.*

class GalleryFragment : BaseFragment() {

    /*position*/
    private var mPosition: Int = 0
    // Filled once from the arguments; both the adapter and the page callback read it.
    private val mImageList = mutableListOf<PreImageEntity>()

    companion object {
        /**
         * create
         *
         * @param position  当前预览的图片
         * @param imageList 图片list
         * @return GalleryFragment
         */
        fun create(position: Int = 0, imageList: ArrayList<PreImageEntity>): GalleryFragment {
            val fragment = GalleryFragment()
            val bundle = Bundle()
            // These keys must match the ones initParam reads back.
            bundle.putInt("position", position)
            bundle.putParcelableArrayList("data", imageList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gallery_image
    }

    override fun initParam() {
        super.initParam()
        // Arguments are required here; a fragment not built through create, or without the "data"
        // list, throws NullPointerException.
        mPosition = arguments!!.getInt("position")
        val list = arguments!!.getParcelableArrayList<PreImageEntity>("data")!!
        if (!list.isEmpty()) {
            mImageList.addAll(list)
        }
    }

    override fun initView() {
        gallery_image_rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        //设置adapter
        val adapter = object : BaseQuickAdapter<PreImageEntity, BaseViewHolder>(R.layout.item_gallery_image, mImageList) {
            override fun convert(helper: BaseViewHolder, item: PreImageEntity) {
                // Items with no path are not loaded into the view.
                if (item.path != null) {
                    ImageLoaderUtils.display(context, helper.getView<ImageView>(R.id.item_gallery_image), item.path)
                }
            }
        }.apply {
            addChildClickViewIds(R.id.item_gallery_image)
            // Tapping an image scrolls it smoothly into place.
            setOnItemChildClickListener { _, _, position ->
                gallery_image_rv.smoothScrollToPosition(position)
            }
        }
        gallery_image_rv.adapter = adapter
        GalleryScalableHelper(gallery_image_rv, object : GalleryScalableHelper.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Shown 1-based: position 0 of 5 images reads 1/5.
                gallery_image_position.text = "${position + 1}/${mImageList.size}"
                gallery_image_name.text = mImageList[position].name
            }

        }).build()
        // Done after the adapter and helper are set, so the gallery opens on the requested image.
        gallery_image_rv.scrollToPosition(mPosition)

        // Closing finishes the hosting activity, not just this fragment.
        gallery_image_close.setOnClickListener { activity?.finish() }
    }
}
