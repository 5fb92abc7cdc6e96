/*
 * Binds the rows of view type 1. It indents each row by its level, shows an expand arrow when the
 * row has children, and shows a select box whose clicks enforce single or multiple choice across
 * the adapter's data. Each selection change is published into the static currentDwStr, currentDwId
 * and souceData of SelectJigouPopupView, and both constructors reset those, so building a provider
 * clears the earlier choice. Row clicks expand or collapse through the adapter with
 * EXPAND_COLLAPSE_PAYLOAD, which comes back into the payload convert to animate the arrow.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.librarybase.base.BaseApplication;
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * First node tag provider
 */
public class RootNodeProvider extends BaseNodeProvider {
    private boolean isMultipleChoice = false;
    /**
     * Parallel lists used only in multiple choice: index i of selectList holds the source data of
     * the node whose id is at index i of selectIdList, so both must be added to and removed from
     * together.
     */
    private List<Object> selectList = new ArrayList<>();
    private List<String> selectIdList = new ArrayList<>();


    public RootNodeProvider(boolean selectable) {
        canSelectFirst = selectable;
        isMultipleChoice = false;
        SelectJigouPopupView.currentDwStr = "";
        SelectJigouPopupView.currentDwId = "";
        SelectJigouPopupView.souceData = null;


    }

    public RootNodeProvider(boolean canSelectFirst, boolean isMultipleChoice) {

        this.canSelectFirst = canSelectFirst;
        this.isMultipleChoice = isMultipleChoice;
        SelectJigouPopupView.currentDwStr = "";
        SelectJigouPopupView.currentDwId = "";
        SelectJigouPopupView.souceData = null;



    }
    /**
     * When false, level-0 rows (jjtype 0) hide their select box, so only deeper rows can be
     * chosen.
     */
    private boolean canSelectFirst;

    @Override
    public int getItemViewType() {
        // Must match the 1 that NodeAdapter.getItemType returns for SecondNode, so those rows are
        // drawn here.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jgxx;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RootNode entity = (RootNode) data;
        helper.setText(R.id.stv_equipment_item, entity.getDept_name());
        ConstraintLayout cl_select_info = helper.getView(R.id.cl_info_select);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Indent grows linearly with level; getDimension gives pixels as a float, so jjtype 2 with
        // 15.5px gives 31.0, cast to 31.
        layoutParams.setMarginStart((int) (entity.getJjtype() * BaseApplication.getInstance().getResources().getDimension(R.dimen.jigou_jj)));
        cl_select_info.setLayoutParams(layoutParams);

        // The arrow starts visible only for rows with a non-empty child list; the branches below
        // only swap its image or hide it.
        helper.setVisible(R.id.iv_arrow, entity.getChildNode() != null && entity.getChildNode().size() > 0);

        if (entity.getJjtype() == 0) {
            helper.setImageResource(R.id.iv_arrow,R.mipmap.dropdown);
        } else if (entity.getJjtype() == 1 || (entity.getChildNode() != null && !entity.getChildNode().isEmpty())) {
            helper.setImageResource(R.id.iv_arrow,R.mipmap.dropdown);
        } else {
            helper.setVisible(R.id.iv_arrow, false);
        }

        if (entity.getJjtype() == 0 && !canSelectFirst){
            helper.setGone(R.id.cb_equipment,true);
        }else{
            helper.setGone(R.id.cb_equipment,false);
        }

        // Sets the rotation to match the expand state, because a recycled view may still carry the
        // angle of an earlier row or animation.
        if(entity.isExpanded()){
            helper.getView(R.id.iv_arrow).setRotation(0F);
        }else{
            helper.getView(R.id.iv_arrow).setRotation(-90F);
        }

        ImageView cb_equipment = helper.getView(R.id.cb_equipment);
        cb_equipment.setSelected(entity.isSelect);
        cb_equipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle first, so the scan below and the published state both see the new value.
                entity.isSelect = !entity.isSelect;
                int item = -1;
                BaseNodeAdapter adapter = getAdapter();
                List<BaseNode> root = adapter.getData();
                // Each entry is cast to SecondNode; its direct children are checked only when the
                // entry itself is not another selected node. In single choice every other selected
                // node found is cleared. For example, with A selected the user taps B: A turns
                // false, item gets A's position, and the whole list refreshes.
                for (int i = 0; i < root.size(); i++) {
                    SecondNode rootNode = (SecondNode) root.get(i);
                    if (rootNode.isSelect && !TextUtils.equals(rootNode.id, entity.id)) {
                        if (!isMultipleChoice)
                            rootNode.isSelect = false;
                        int itemPosition = adapter.getItemPosition(root.get(i));
                        item = itemPosition;
                    } else {
                        List<BaseNode> childNode = rootNode.getChildNode();
                        if (childNode == null || childNode.size() == 0) {
                            continue;
                        }
                        for (int k = 0; k < childNode.size(); k++) {
                            SecondNode childNode1 = (SecondNode) childNode.get(k);
                            if (childNode1.isSelect && !TextUtils.equals(childNode1.id, entity.id)) {
                                if (!isMultipleChoice)
                                    childNode1.isSelect = false;
                                // Records the parent entry's position, not the child's; only
                                // whether item left -1 matters afterwards.
                                int itemPosition = adapter.getItemPosition(root.get(i));
                                item = itemPosition;

                            }
                        }

                    }

                }
                // Full refresh only when another node may have changed; the tapped row is
                // refreshed either way.
                if (item != -1) {
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyItemChanged(helper.getAdapterPosition());

                if(!entity.isSelect){
                    if(!isMultipleChoice){
                        SelectJigouPopupView.currentDwStr = "";
                        SelectJigouPopupView.currentDwId = "";
                        SelectJigouPopupView.souceData = null;
                        return;
                    }
                    // Multiple choice removes the matching id and the source data at the same
                    // index, keeping both lists aligned; the shared strings keep their last value.
                    for (int i = 0; i <selectIdList.size() ; i++) {
                        if(selectIdList.get(i).equals(entity.id)){
                            selectIdList.remove(i);
                            selectList.remove(i);
                            return;
                        }
                    }
                    return;
                }
                // In multiple choice the strings hold only the latest pick, while souceData refers
                // to the whole growing selectList.
                if(isMultipleChoice){
                    SelectJigouPopupView.currentDwStr = entity.dept_name;
                    SelectJigouPopupView.currentDwId = entity.id;
                    selectList.add(entity.getSourceData());
                    selectIdList.add(entity.id);
                    SelectJigouPopupView.souceData = selectList;
                }else {
                    SelectJigouPopupView.currentDwStr = entity.dept_name;
                    SelectJigouPopupView.currentDwId = entity.id;
                    SelectJigouPopupView.souceData = entity.getSourceData();
                }





            }
        });




    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        RootNode bean = (RootNode) data;
        // Childless rows have no arrow to animate, so payload binds do nothing for them.
        if (bean.getChildNode() == null || bean.getChildNode().size() == 0) {
            return;
        }

        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == NodeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);


    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Passing the payload sends the rebind through the payload convert, which animates the
        // arrow instead of rebinding the whole row.
        getAdapter().expandOrCollapse(position, true, true, NodeAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    /**
     * Turns the arrow to 0 degrees when expanded or -90 when collapsed, the same angles convert
     * sets, over 200 ms with deceleration when animated.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RootNode bean = (RootNode) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        if (bean.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
            } else {
                imageView.setRotation(-90f);
            }
        }
    }
}
