package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadMessageBinding

/*
* 消息Fragment*/
class PadMessageFragment : PadBaseFragment<FragmentPadMessageBinding>() {

}
