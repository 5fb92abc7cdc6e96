/*
 * Base activity that fixes subclass setup order: onCreate sets the layout from getLayoutId, then
 * runs the views, services, list refresh, adapter and listener hooks in that order; each hook does
 * nothing by default.
 */
package accessory.connector;

import android.app.Activity;
import android.os.Bundle;

/**
 * 功能描述: 项目基类
 */

public abstract class BaseActivity extends Activity {

  public abstract int getLayoutId();

  protected void initViews() {
  }

  protected void bindServices() {
  }

  protected void initAdapter() {
  }

  protected void refreshList() {
  }

  protected void initListeners() {
  }

  @Override
  protected void onCreate(final Bundle icicle) {
    super.onCreate(icicle);

    setContentView(getLayoutId());
    initViews();
    bindServices();
    refreshList();
    initAdapter();
    initListeners();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
