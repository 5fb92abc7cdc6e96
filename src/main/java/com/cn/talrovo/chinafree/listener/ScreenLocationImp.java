/*
 * Callback through which one DrawEntity is handed to the implementer.
 */
package com.cn.talrovo.chinafree.listener;

import com.cn.talrovo.chinafree.entity.DrawEntity;

public interface ScreenLocationImp {

     public void getScreenLocation(DrawEntity drawEntity);

}
