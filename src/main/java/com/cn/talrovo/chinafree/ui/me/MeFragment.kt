/*
 * Builds the personal "me" screen: initView wires each row to start an activity, and three of them
 * pass an integer "type" extra to ManagementActivity. The tvInformationMaintenance row opens an
 * XPopup list of the ITEM_FLAG labels, and MeInformationSelectListener routes the chosen label by
 * comparing it with these same fields. Profile rows are filled once from a UserEntity loaded
 * through EasySharedPreferences. The environment row is filled in onResume instead, so it is read
 * again every time the fragment returns to the foreground. initView calls requireView()
 * throughout, so it must run after the fragment's view exists, or requireView() throws
 * IllegalStateException.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.BindAccountActivity
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.UserEntity

class MeFragment : CoreBaseFragment() {


    /**
     * These strings serve both as popup text and as routing keys: the listener tests the selected
     * text for equality with these fields, so changing a value here changes the display and the
     * match together.
     */
    val ITEM_FLAG_FKMB = "反馈模板"                // 反馈模板
    val ITEM_FLAG_ZBBB = "值班报备"                // 值班报备
    val ITEM_FLAG_JJB = "交接班"                  // 交接班
    val ITEM_FLAG_ZPP = "值排班"                  // 值排班
    val ITEM_FLAG_ZBHZ = "值排汇总"                // 值排汇总
    val ITEM_FLAG_RYXXWH = "人员信息维护"            // 人员信息维护
    val ITEM_FLAG_CLXXWH = "车辆信息维护"            // 车辆信息维护
    val ITEM_FLAG_QCXXWH = "器材信息维护"            // 器材信息维护


    /**
     * viewModels() creates the MeViewModel lazily, on first access, and scopes it to this
     * fragment; here that first access is the logout click.
     */
    val viewModel by viewModels<MeViewModel>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_me
    }

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        requireView().findViewById<Toolbar>(R.id.title_toolbar).apply {
            // An empty title stops the action bar from showing the activity's default label.
            title = ""
        }
        requireView().findViewById<TextView>(R.id.tv_password).setOnClickListener {
            startActivity(Intent(context, PasswordActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tvInformationMaintenance)
            .setOnClickListener {
                // The order of the array is the order on screen; the null passed after it supplies
                // no icons.
                XPopup.Builder(context)
                    .hasShadowBg(false)
                    .atView(requireView().findViewById<TextView>(R.id.tvInformationMaintenance)) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .asAttachList(
                        arrayOf(
                            ITEM_FLAG_FKMB,
                            ITEM_FLAG_JJB,
                            ITEM_FLAG_ZPP,
                            ITEM_FLAG_ZBHZ,
                            ITEM_FLAG_RYXXWH,
                            ITEM_FLAG_CLXXWH,
                            ITEM_FLAG_QCXXWH
                        ),
                        null,
                        MeInformationSelectListener(this)
                    )
                    .show()
            }
        requireView().findViewById<TextView>(R.id.tv_handover).setOnClickListener {
            startActivity(Intent(context, HandoverActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_personInfo)
            .setOnClickListener {
                // The "type" extra picks the ManagementActivity variant: 2 here, 0 for car info, 1
                // for equipment info. The popup listener sends the same numbers, so both paths
                // open the same variant.
                startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 2))
            }
        requireView().findViewById<TextView>(R.id.tv_template)
            .setOnClickListener {
                startActivity(Intent(context, TemplateActivity::class.java))
            }
        requireView().findViewById<TextView>(R.id.tv_CarInfo)
            .setOnClickListener {
                startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 0))
            }

        requireView().findViewById<TextView>(R.id.tv_CarEquipmentEInfo)
            .setOnClickListener {
                startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 1))
            }
        requireView().findViewById<TextView>(R.id.tv_logout)
            .setOnClickListener {
                // The view model logs out before the login screen starts, and finishing the host
                // activity afterwards keeps Back from returning here.
                viewModel.logout()
                startActivity(Intent(context, LoginActivity::class.java))
                activity?.finish()
            }
        requireView().findViewById<SuperTextView>(R.id.stv_version).setOnClickListener {
            startActivity(Intent(context, VersionActivity::class.java))
        }

        requireView().findViewById<TextView>(R.id.tv_bind_account).setOnClickListener {
            startActivity(Intent(context, BindAccountActivity::class.java))
        }


        // If the fragment is detached, context is null and the row gets null. getVerName returns
        // an empty string when the package lookup fails.
        requireView().findViewById<SuperTextView>(R.id.stv_version)
            .setRightString(context?.let { getVerName(it) })

        //我的信息--StartUserEntity
        val userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)
        // Name and unit are shown as stored, while role and phone below fall back to "无" when
        // null.
        requireView().findViewById<SuperTextView>(R.id.stv_name)
            .setRightString(userEntity.real_name)
        requireView().findViewById<SuperTextView>(R.id.stv_unit)
            .setRightString(userEntity.dept_name)
        requireView().findViewById<SuperTextView>(R.id.stv_role).setRightString(
            if (userEntity.zwmc == null) {
                "无"
            } else {
                userEntity.zwmc
            }
        )
        requireView().findViewById<SuperTextView>(R.id.stv_phone).setRightString(
            if (userEntity.yddh == null) {
                "无"
            } else {
                userEntity.yddh
            }
        )
        //我的信息--EndUserEntity
    }

    override fun onResume() {
        super.onResume()
        // Because this is read on every resume, a change to "devSystem" made elsewhere shows when
        // the user returns; the default false shows "测试环境".
        val devSystem = EasySharedPreferences.getSPValue(
            "devSystem",
            false
        )
        requireView().findViewById<SuperTextView>(R.id.stv_change).setRightString(
            if (devSystem) {
                "开发环境"
            } else {
                "测试环境"
            }
        )
    }

    /**
     * Looks up this app's own PackageInfo by its package name. On NameNotFoundException it only
     * prints the trace and returns the empty initial value.
     */
    private fun getVerName(context: Context): String {
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

}
